package com.tencent.ysdk.module.user;

/** Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls. */
public class UserLoginRet {
	public int flag;
	public int platform;
	public String open_id;
	public String nick_name;
	public String pf;
	public String pf_key;
	String accessToken;
	String payToken;

	public UserLoginRet() {
	}

	/** An identity of that platform, with fresh tokens. */
	public UserLoginRet(int platform, String openId) {
		this.platform = platform;
		this.open_id = openId;
		this.nick_name = "player_" + openId.substring(openId.length() - 4);
		this.pf = "desktop_m_" + platform;
		this.pf_key = java.util.UUID.randomUUID().toString();
		this.accessToken = java.util.UUID.randomUUID().toString();
		this.payToken = java.util.UUID.randomUUID().toString();
	}

	public void copyTo(UserLoginRet ret) {
		ret.platform = platform;
		ret.open_id = open_id;
		ret.nick_name = nick_name;
		ret.pf = pf;
		ret.pf_key = pf_key;
		ret.accessToken = accessToken;
		ret.payToken = payToken;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getPayToken() {
		return payToken;
	}

	@Override
	public String toString() {
		return "UserLoginRet flag=" + flag + " platform=" + platform + " open_id=" + open_id;
	}
}
