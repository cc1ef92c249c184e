/*
 * Receives the login outcome: the account the server confirmed, or a failure code and message.
 */
package com.android.splus.sdk.apiinterface;

public interface LoginCallBack {
	void loginSuccess(UserAccount userAccount);

	void loginFaile(int code, String errorMsg);
}
