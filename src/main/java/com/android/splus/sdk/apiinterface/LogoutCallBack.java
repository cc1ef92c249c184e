/*
 * Tells the game a logout happened; no details are passed.
 */
package com.android.splus.sdk.apiinterface;

public interface LogoutCallBack {
	void logoutCallBack();
}
