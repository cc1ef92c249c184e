/*
 * Each post runs on a new thread: the map is form-encoded and sent over blocking HttpURLConnection
 * I/O, and the whole reply is read. The reply is parsed as JSON where possible, and text and JSON
 * go back to the activity's UI thread. Any I/O error becomes a null text, so callers tell failure
 * from success only by null checks.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Form posts to the SDK server, off the UI thread; the answer comes back on it. */
class SplusHttp {

	interface Answer {
		/** text and json are null when the server could not be reached; json is null when text is no JSON. */
		void answer(String text, JSONObject json);
	}

	/**
	 * activity must not be null; it is used only to get back onto its UI thread.
	 */
	static void post(final Activity activity, final String url, final Map<String, String> params,
			final Answer answer) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String text = post(url, params);
				JSONObject parsed = null;
				try {
					// A reply that isn't JSON keeps its text, so callers that need only the text
					// still get it.
					parsed = text == null ? null : new JSONObject(text);
				} catch (JSONException e) {
					SDKLog.d("SplusHttp", "no JSON from " + url + ": " + text);
				}
				final JSONObject json = parsed;
				// The answer runs on the UI thread, so callbacks can touch views.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						answer.answer(text, json);
					}
				});
			}
		}).start();
	}

	private static String post(String url, Map<String, String> params) {
		try {
			StringBuilder form = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Null values become empty fields; {a=null, b="x y"} gives a=&b=x+y, in the map's
				// iteration order.
				String value = param.getValue() == null ? "" : param.getValue();
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(value, "UTF-8"));
			}
			SDKLog.d("SplusHttp", url + " " + form);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Waits up to 5 s to connect and 10 s per read; a timeout is an IOException and so
			// returns null.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// getInputStream throws for error statuses, so a 4xx or 5xx reply also returns null.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (IOException e) {
			SDKLog.d("SplusHttp", url + " failed: " + e);
			return null;
		}
	}
}
