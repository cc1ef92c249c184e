package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class PersonInfo {
	public String nickName, openId, userId, gender, pictureSmall, pictureMiddle, pictureLarge;
	public String province, city, country;
	public boolean is_yellow_vip, is_yellow_year_vip, is_yellow_high_vip;
	public int yellow_vip_level;
}
