/*
 * Wraps the data object from the login reply and reads each field from it on demand with
 * optString, so a missing field gives an empty string rather than an error. The channel id and
 * label come from the settings instead. The data object must not be null for the getters to work.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/** The account that the SDK server confirmed at login. */
public class UserAccount {
	private final JSONObject data;
	private final String channelId;
	private final String channelLable;

	public UserAccount(JSONObject data, String channelId, String channelLable) {
		this.data = data;
		this.channelId = channelId;
		this.channelLable = channelLable;
	}

	public String getUserName() {
		return data.optString("username");
	}

	public String getUserUid() {
		return data.optString("uid");
	}

	public String getSession() {
		return data.optString("session");
	}

	public String getPartner_Uid() {
		return data.optString("partner_uid");
	}

	public String getSign() {
		return data.optString("sign");
	}

	public String getTimestamp() {
		return data.optString("timestamp");
	}

	public String getIsNewUser() {
		return data.optString("isNewUser");
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelLable() {
		return channelLable;
	}
}
