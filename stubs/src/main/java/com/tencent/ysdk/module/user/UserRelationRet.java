package com.tencent.ysdk.module.user;

import java.util.Vector;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class UserRelationRet {
	public int flag;
	public String msg;
	public int platform;
	public Vector<PersonInfo> persons = new Vector<PersonInfo>();
}
