package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class PayRet {
	public int ret;
	public int flag;
	public int payState;
	public int realSaveNum;
	public int payChannel;
	public int provideState;
	public String extendInfo = "";

	@Override
	public String toString() {
		return "PayRet ret=" + ret + " flag=" + flag + " payState=" + payState + " realSaveNum=" + realSaveNum;
	}
}
