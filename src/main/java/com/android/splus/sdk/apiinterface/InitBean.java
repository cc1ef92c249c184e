/*
 * Built once per init. The constructor loads the settings asset and also points APIConstants at
 * the server and forum addresses it names, so it must run before any request. initSplus then posts
 * the game id and key to the server's activate path. A missing answer goes to the init callback;
 * any JSON reply goes to initBeanSuccess as true or false.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** The game's id and key with the SDK settings, read from the app's assets. */
public class InitBean {

	/**
	 * Gets whether activation returned code 1.
	 */
	public interface InitBeanSuccess {
		void initBeaned(boolean status);
	}

	static final String SETTINGS = "splus_sdk.properties";

	private final Integer gameid;
	private final String appkey;
	private final Properties properties = new Properties();

	public InitBean(Context context, Integer gameid, String appkey) {
		this.gameid = gameid;
		this.appkey = appkey;
		try {
			InputStream in = context.getAssets().open(SETTINGS);
			properties.load(in);
			in.close();
		} catch (IOException e) {
			// A missing settings file stops construction, so no request is ever built without the
			// address step below.
			throw new IllegalStateException("no SDK settings " + SETTINGS, e);
		}
		APIConstants.SPLUS_URL = properties.getProperty("splus_url", "");
		APIConstants.BBS_URL = properties.getProperty("bbs_url", "");
	}

	public Integer getGameid() {
		return gameid;
	}

	public Properties getProperties() {
		return properties;
	}

	/** Activates the game on the SDK server; with no answer, init fails with 6004. */
	public void initSplus(Activity activity, final InitCallBack initCallBack, final InitBeanSuccess initBeanSuccess) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("gameid", String.valueOf(gameid));
		params.put("appkey", appkey);
		SplusHttp.post(activity, APIConstants.SPLUS_URL + "/activate", params, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				// A reply that isn't JSON also lands here, so it too is reported as 6004 rather
				// than as a false activation.
				if (json == null) {
					initCallBack.initFaile(6004, "no answer from " + APIConstants.SPLUS_URL);
				} else {
					initBeanSuccess.initBeaned(json.optInt("code") == 1);
				}
			}
		});
	}
}
