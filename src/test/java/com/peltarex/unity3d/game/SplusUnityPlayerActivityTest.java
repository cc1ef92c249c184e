package com.peltarex.unity3d.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.android.splus.sdk._tencent._Tencent;
import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.PayManager;
import com.lanbevex.hlxy.GameTestBase;
import com.tencent.ysdk.api.YSDKApi;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.SdkServer;

/** The bridge that Unity calls and the rules its answers rest on. */
public class SplusUnityPlayerActivityTest extends GameTestBase {

	private final ActivityController<SplusUnityPlayerActivity> controller =
			Robolectric.buildActivity(SplusUnityPlayerActivity.class);

	private SplusUnityPlayerActivity inited() throws InterruptedException {
		SplusUnityPlayerActivity activity = controller.setup().get();
		activity.setSplusGameConfig(1000001, "game-key");
		activity.splusLogout();
		activity.splusInit();
		unity("on_init_success");
		UnityPlayer.received.clear();
		return activity;
	}

	private SplusUnityPlayerActivity loggedIn() throws InterruptedException {
		SplusUnityPlayerActivity activity = inited();
		activity.splusLogin();
		choose(true);
		unity("on_login_success");
		return activity;
	}

	private static JSONObject answer(String method) throws Exception {
		String line = unity(method);
		return new JSONObject(line.substring(line.indexOf('(') + 1, line.length() - 1));
	}

	private SplusUnityPlayerActivity paying(int balance) throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		setBalance(balance);
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "ext");
		unity("on_get_pay_order_id");
		activity.splusContinuePay();
		return activity;
	}

	@Test
	public void initReportsTheFlagsThenSuccess() throws Exception {
		inited().splusInit();
		assertTrue(server("/activate").contains("appkey=game-key, gameid=1000001"));
		assertEquals(true, answer("on_init_sdk").get("isEnterBBS"));
		assertEquals("6001", answer("on_init_success").get("code"));
		assertTrue(copy(UnityPlayer.received).get(0).contains("on_init_sdk"));
	}

	@Test
	public void loginSendsTheServersAccount() throws Exception {
		loggedIn();
		JSONObject account = answer("on_login_success");
		assertTrue(server("/login").contains("\"uid\":\"" + account.get("uid") + "\""));
		assertTrue(account.getString("sign").matches("[0-9a-f]{32}"));
		assertEquals(openId(), account.get("p_uid"));
		assertEquals("10001", account.get("channelId"));
	}

	@Test
	public void switchAccountFlagsAnotherUidOnly() throws Exception {
		Field uid = SplusUnitySDKMethod.class.getDeclaredField("uid");
		uid.setAccessible(true);
		uid.set(null, "");
		SplusUnityPlayerActivity activity = loggedIn();
		assertEquals("false", answer("on_login_success").get("ischangeAccount"));
		UnityPlayer.received.clear();
		activity.splusLogin();
		assertEquals("false", answer("on_login_success").get("ischangeAccount"));
		UnityPlayer.received.clear();
		activity.splusSwitchAccount();
		choose(false);
		assertEquals("true", answer("on_login_success").get("ischangeAccount"));
		assertTrue(openId().startsWith("wx_"));
	}

	@Test
	public void rechargeBuysFromTheBalanceAfterContinue() throws Exception {
		paying(100);
		assertEquals("1001", answer("on_pay_success").get("code"));
		assertEquals(40, SdkServer.balance(openId()));
	}

	@Test
	public void aClosedOrderGivesNoAnswer() throws Exception {
		SplusUnityPlayerActivity activity = paying(100);
		unity("on_pay_success");
		activity.splusContinuePay();
		assertTrue(server("\"status\":\"0\"").contains("/yyb/buyGoods"));
		assertEquals(1, count("on_pay"));
	}

	@Test
	public void aReplyWithoutExtGivesPayFailed() throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "ext");
		unity("on_get_pay_order_id");
		_Tencent.getInstance().setPexPayUrl(APIConstants.SPLUS_URL + "/missing");
		activity.splusContinuePay();
		assertEquals("1002", answer("on_pay_failed").get("code"));
	}

	@Test
	public void topUpOutcomes() throws Exception {
		YSDKApi.payState = 0;
		SplusUnityPlayerActivity activity = paying(0);
		waitFor(UnityPlayer.received, "on_get_pay_order_id", 2);
		activity.splusContinuePay();
		unity("on_pay_success");
		UnityPlayer.received.clear();
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "ext");
		unity("on_get_pay_order_id");
		activity.splusContinuePay();
		assertEquals("pay cancelled", answer("on_pay_failed").get("msg"));
		for (int[] outcome : new int[][] { { 0, -1 }, { 0, 2 }, { 1, 0 } }) {
			UnityPlayer.received.clear();
			SdkServer.records.clear();
			YSDKApi.payRet = outcome[0];
			YSDKApi.payState = outcome[1];
			activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "ext");
			unity("on_get_pay_order_id");
			activity.splusContinuePay();
			server("/yyb/buyGoods");
			assertEquals(outcome[0] == 1 ? 1 : 0, count("on_pay_failed"));
		}
		assertEquals("1002", answer("on_pay_failed").get("code"));
	}

	@Test
	public void aChannelOrderIdReplacesTheGamesOnlyWhenGiven() throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "channel-order", "ext");
		assertTrue(server("/order").contains("outOrderid=channel-order"));
		SdkServer.records.clear();
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "", "ext");
		assertTrue(server("/order").contains("outOrderid=game-order"));
	}

	@Test
	public void staticsAndEventsReachTheServer() throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		activity.splusSendGameStatics("2", "S2", "r2", "mage", "9", "3", "e1", "e2");
		assertTrue(server("/statics").contains("extend1=e1, extend2=e2, gameid=1000001, level=9, roleId=r2"));
		activity.splusTrackEvent("level_up");
		assertTrue(server("event=level_up").contains("uid=1"));
	}

	@Test
	public void userCentreLogsOutAndBbsOpensTheForum() throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		activity.splusEnterUser();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("SdkAndroidCallbackEntry.on_logout(ok)", unity("on_logout"));
		activity.splusBBS();
		shadowOf(Looper.getMainLooper()).idle();
		Intent forum = shadowOf(activity).getNextStartedActivity();
		assertEquals(serverUrl + "/bbs", forum.getDataString());
	}

	@Test
	public void logoutAndExit() throws Exception {
		SplusUnityPlayerActivity activity = loggedIn();
		activity.splusLogout();
		unity("on_logout(ok)");
		assertEquals(null, openId());
		activity.splusExitGame();
		settle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void loginTypeAndBinding() throws Exception {
		SplusUnityPlayerActivity activity = inited();
		activity.splusBindAccount("2");
		assertEquals("SdkAndroidCallbackEntry.on_bindaccount_failcallback(2)", unity("on_bindaccount"));
		PayManager.getInstance().setLoginType("0");
		activity.splusLoginType();
		activity.splusBindAccount();
		assertEquals(2, count("_on_getLoginType(0)"));
		activity.splusLogin("0");
		assertEquals(0, count("on_login"));
		assertFalse(copy(SdkServer.records).toString().contains("/login"));
		activity.splusLogin("1");
		choose(true);
		unity("on_login_success");
		UnityPlayer.received.clear();
		activity.splusLogin("0");
		unity("on_login_success");
		activity.splusBindAccount("2");
		assertEquals("SdkAndroidCallbackEntry.on_bindaccount_succcallback(2)", unity("on_bindaccount"));
	}

	@Test
	public void shareOpensTheShareSheet() throws Exception {
		SplusUnityPlayerActivity activity = inited();
		activity.splusDoshare("title", "text", "pic.png", "http://example.invalid/x");
		assertEquals("SdkAndroidCallbackEntry.on_shareCallback(0)", unity("on_shareCallback"));
		Intent sheet = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
		Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://example.invalid/x"));
	}

	@Test
	public void functionPauseAndResume() throws Exception {
		SplusUnityPlayerActivity activity = inited();
		activity.splusFunction();
		unity("on_init_sdk");
		controller.pause();
		unity("on_pause(on_pause)");
		activity.onWindowFocusChanged(true);
		unity("on_resume(on_resume)");
		activity.onWindowFocusChanged(false);
		assertEquals(2, count("on_pause"));
	}

	@Test
	public void failureCodesAndMessagesAndLoginBeforeInit() throws Exception {
		SplusUnityPlayerActivity activity = inited();
		activity.splusRecharge(6, "1", "S1", "r1", "hero", "game-order", "7", "gem", "ext");
		assertEquals("pay failed", answer("on_pay_failed").get("msg"));
		YSDKApi.loginFlag = 2001;
		activity.splusLogin();
		choose(true);
		assertEquals("Login failed", answer("on_login_failed").get("msg"));
		UnityPlayer.received.clear();
		YSDKApi.loginFlag = 2002;
		activity.splusLogin();
		choose(true);
		assertEquals("8003", answer("on_login_failed").get("code"));
		UnityPlayer.received.clear();
		SdkServer.stop();
		try {
			activity.splusLogin();
			choose(true);
			assertEquals("Login of the exception", answer("on_login_failed").get("msg"));
			activity.splusInit();
			JSONObject failed = answer("on_init_failed");
			assertEquals("6004", failed.get("code"));
			assertEquals("Initialization of the exception", failed.get("msg"));
		} finally {
			SdkServer.start(serverUrl);
		}
		UnityPlayer.received.clear();
		activity.splusLogin();
		assertEquals(0, count("on_init_success"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		unity("on_init_success");
		assertFalse(copy(SdkServer.records).toString().contains("/login"));
	}
}
