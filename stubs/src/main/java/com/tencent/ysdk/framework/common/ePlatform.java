package com.tencent.ysdk.framework.common;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public enum ePlatform {
	None(0), QQ(1), WX(2);

	private final int value;

	ePlatform(int value) {
		this.value = value;
	}

	public int val() {
		return value;
	}
}
