package com.tencent.ysdk.module.bugly.impl;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class BuglyModule {
}
