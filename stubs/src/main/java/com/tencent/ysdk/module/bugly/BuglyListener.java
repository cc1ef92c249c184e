package com.tencent.ysdk.module.bugly;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public interface BuglyListener {
	String OnCrashExtMessageNotify();

	byte[] OnCrashExtDataNotify();
}
