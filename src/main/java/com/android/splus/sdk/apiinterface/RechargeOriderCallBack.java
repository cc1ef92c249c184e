/*
 * The only hook for the payment reply; its text is passed on unparsed, whatever its format.
 */
package com.android.splus.sdk.apiinterface;

/** Gets the text of the server's reply to a continued payment. */
public interface RechargeOriderCallBack {
	void callBack(String data);
}
