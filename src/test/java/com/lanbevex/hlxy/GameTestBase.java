/*
 * Each test starts with SdkServer listening at the address in the app's settings, YSDK logged out,
 * and both the Unity and server records emptied. Tests then poll those shared lists with waitFor,
 * idling the main looper between checks so that answers SplusHttp posts to the UI thread get to
 * run. Both lists are written from other threads, so every read goes through copy, under the lock
 * that list's writers use.
 */
package com.lanbevex.hlxy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.example.tencent_sdk_libproject.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import stubs.SdkServer;

/** Starts the server stand-in at the settings' address and waits for what Unity and the server get. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	/**
	 * Read from the same settings asset the SDK loads, so the test and the app agree on the server
	 * address.
	 */
	protected static String serverUrl;

	@Before
	public void startScene() throws Exception {
		Properties settings = new Properties();
		settings.load(RuntimeEnvironment.getApplication().getAssets().open("splus_sdk.properties"));
		serverUrl = settings.getProperty("splus_url");
		SdkServer.start(serverUrl);
		// Clears any login record left by an earlier test, so openId starts at null.
		YSDKApi.logout();
		// Cleared under the same locks that copy takes.
		synchronized (UnityPlayer.received) {
			UnityPlayer.received.clear();
		}
		// The server records are guarded by the SdkServer class lock, not by the list itself.
		synchronized (SdkServer.class) {
			SdkServer.records.clear();
		}
	}

	/** Idles the main looper until the nth line of the list that contains text; fails after 10 s. */
	protected static String waitFor(List<String> lines, String text, int nth) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling first runs any posted UI work, such as HTTP answers, before the lists are
			// checked.
			shadowOf(Looper.getMainLooper()).idle();
			int found = 0;
			for (String line : copy(lines)) {
				// Counts matching lines: nth 2 returns the second line that contains the text.
				if (line.contains(text) && ++found == nth) {
					return line;
				}
			}
			// The deadline is checked only after a full scan, so a match found right at the
			// deadline still returns.
			if (System.currentTimeMillis() > end) {
				fail("never got " + text + " " + nth + " times in " + copy(lines));
			}
			Thread.sleep(20);
		}
	}

	protected static String unity(String text) throws InterruptedException {
		return waitFor(UnityPlayer.received, text, 1);
	}

	protected static String server(String text) throws InterruptedException {
		return waitFor(SdkServer.records, text, 1);
	}

	/** Idles the main looper for a while, for what should not come. */
	protected static List<String> settle() throws InterruptedException {
		// 25 rounds of 20 ms each, about half a second of looper idling.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return copy(UnityPlayer.received);
	}

	/** How many of Unity's messages contain text, after settling. */
	protected static int count(String text) throws InterruptedException {
		int count = 0;
		for (String line : settle()) {
			count += line.contains(text) ? 1 : 0;
		}
		return count;
	}

	protected static List<String> copy(List<String> lines) {
		// Takes the lock the list's writers use: the SdkServer class for its records, the list
		// itself otherwise.
		synchronized (lines == SdkServer.records ? SdkServer.class : lines) {
			return new ArrayList<String>(lines);
		}
	}

	/** The YSDK login record's open id, null when logged out. */
	protected static String openId() {
		UserLoginRet record = new UserLoginRet();
		YSDKApi.getLoginRecord(record);
		return record.open_id;
	}

	/** Sets the logged-in player's balance on the server stand-in. */
	protected static void setBalance(int balance) {
		// Adds the difference to the current balance: going from 30 to 100 adds 70.
		SdkServer.addBalance(openId(), balance - SdkServer.balance(openId()));
	}

	/** Taps QQ (true) or WeChat (false) in the login chooser. */
	protected static void choose(boolean qq) {
		shadowOf(Looper.getMainLooper()).idle();
		// Relies on the login chooser being the newest dialog.
		Dialog chooser = ShadowDialog.getLatestDialog();
		chooser.findViewById(qq ? R.id.dialog_qq_login : R.id.dialog_wx_login).performClick();
	}
}
