/*
 * Receives a share result as a code plus two strings; the base share sends 0 with the title and
 * url.
 */
package com.android.splus.sdk.apiinterface;

public interface ShareSdkCallBack {
	void shareCallback(int code, String info, String extra);
}
