package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public interface UserListener {
	void OnLoginNotify(UserLoginRet ret);

	void OnWakeupNotify(WakeupRet ret);

	void OnRelationNotify(UserRelationRet ret);
}
