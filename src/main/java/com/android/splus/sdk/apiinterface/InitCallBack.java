/*
 * Reports the end of SDK init: success with a code and a JSON object, or failure with a code and a
 * message.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

public interface InitCallBack {
	void initSuccess(int code, JSONObject apkverJson);

	void initFaile(int code, String msg);
}
