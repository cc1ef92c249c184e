package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public interface PayListener {
	void OnPayNotify(PayRet ret);
}
