/*
 * Copies the channel id, label and name from the SDK settings once, at construction; a missing key
 * makes its getter return null.
 */
package com.android.splus.sdk.apiinterface;

import java.util.Properties;

public class SdkChanelInfo {
	private final String channelId;
	private final String channelLable;
	private final String channelName;

	public SdkChanelInfo(Properties properties) {
		channelId = properties.getProperty("channel_id");
		channelLable = properties.getProperty("channel_lable");
		channelName = properties.getProperty("channel_name");
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelLable() {
		return channelLable;
	}

	public String getChannelName() {
		return channelName;
	}
}
