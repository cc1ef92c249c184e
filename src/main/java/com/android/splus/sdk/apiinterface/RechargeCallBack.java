/*
 * Reports a purchase: the order id once the server issues it, and separately a failure or a
 * success.
 */
package com.android.splus.sdk.apiinterface;

public interface RechargeCallBack {
	void rechargeSuccess(UserAccount userAccount);

	void rechargeFaile(int errorCode, String errorMsg);

	void rechargeOrderId(String orderId);
}
