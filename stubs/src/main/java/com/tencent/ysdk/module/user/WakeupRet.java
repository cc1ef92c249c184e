package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class WakeupRet {
	public int flag;
	public int platform;
	public String open_id;

	@Override
	public String toString() {
		return "WakeupRet flag=" + flag + " platform=" + platform + " open_id=" + open_id;
	}
}
