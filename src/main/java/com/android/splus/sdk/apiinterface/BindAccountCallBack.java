/*
 * Reports whether binding the account of the given type succeeded, giving the type back in either
 * case.
 */
package com.android.splus.sdk.apiinterface;

public interface BindAccountCallBack {
	void successCallback(String type);

	void failCallback(String type);
}
