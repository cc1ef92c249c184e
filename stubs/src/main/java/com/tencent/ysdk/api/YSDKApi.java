// Stand-in for Tencent's YSDK (sign-in and billing service).
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.SdkServer;

/**
 * Stand-in for Tencent's YSDK (sign-in and billing service): only the members the game calls.
 * A login gives one identity per platform for this process and keeps it as the login record until
 * logout. A top-up answers unpaid (cancelled) unless a test sets {@link #payState} to 0 before it;
 * a paid top-up adds its amount to the player's balance on the SDK server stand-in. A test may set
 * {@link #loginFlag} to another outcome (2002 cancel, 1003 not installed); both are used once.
 * Lifecycle calls are kept in {@link #events}.
 */
public class YSDKApi {

	public static int loginFlag = 0;
	public static int payRet = 0;
	public static int payState = 1;
	public static final List<String> events = new ArrayList<String>();

	private static final Map<Integer, String> openIds = new HashMap<Integer, String>();
	private static UserListener userListener;
	private static UserLoginRet record;
	private static UserLoginRet wakeup;

	public static boolean isDifferentActivity(Activity activity) {
		return false;
	}

	public static void onCreate(Activity activity) {
		events.add("onCreate");
	}

	public static void onRestart(Activity activity) {
		events.add("onRestart");
	}

	public static void onResume(Activity activity) {
		events.add("onResume");
	}

	public static void onPause(Activity activity) {
		events.add("onPause");
	}

	public static void onStop(Activity activity) {
		events.add("onStop");
	}

	public static void onDestroy(Activity activity) {
		events.add("onDestroy");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		events.add("onActivityResult");
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void setBuglyListener(BuglyListener listener) {
	}

	public static void getLoginRecord(UserLoginRet ret) {
		if (record != null) {
			record.copyTo(ret);
		}
	}

	public static void login(ePlatform platform) {
		UserLoginRet ret = new UserLoginRet();
		ret.flag = loginFlag;
		loginFlag = 0;
		if (ret.flag == 0) {
			if (!openIds.containsKey(platform.val())) {
				openIds.put(platform.val(), platform.name().toLowerCase() + "_" + UUID.randomUUID());
			}
			record = new UserLoginRet(platform.val(), openIds.get(platform.val()));
			record.copyTo(ret);
		}
		ret.platform = platform.val();
		userListener.OnLoginNotify(ret);
	}

	public static void logout() {
		record = null;
	}

	/** A wake-up intent carries "open_id" and "platform"; another account than the record's gives 3301. */
	public static void handleIntent(Intent intent) {
		String openId = intent.getStringExtra("open_id");
		if (openId == null) {
			return;
		}
		WakeupRet ret = new WakeupRet();
		ret.platform = intent.getIntExtra("platform", ePlatform.None.val());
		ret.open_id = openId;
		wakeup = new UserLoginRet(ret.platform, openId);
		ret.flag = record != null && !openId.equals(record.open_id) ? 3301 : 0;
		userListener.OnWakeupNotify(ret);
	}

	/** true takes the wake-up's account, false keeps the local one; false when there is none to take. */
	public static boolean switchUser(boolean useWakeupAccount) {
		if (useWakeupAccount && wakeup != null) {
			record = wakeup;
		}
		wakeup = null;
		return record != null;
	}

	public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] appResData,
			String ljAppMetaData, PayListener listener) {
		PayRet ret = new PayRet();
		ret.ret = payRet;
		ret.payState = payState;
		payRet = 0;
		payState = 1;
		if (ret.ret == 0 && ret.payState == 0) {
			ret.realSaveNum = Integer.parseInt(saveValue);
			SdkServer.addBalance(record.open_id, ret.realSaveNum);
		}
		listener.OnPayNotify(ret);
	}
}
