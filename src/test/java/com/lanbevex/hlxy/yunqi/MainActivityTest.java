package com.lanbevex.hlxy.yunqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanbevex.hlxy.GameTestBase;
import com.tencent.ysdk.api.YSDKApi;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import stubs.SdkServer;

/** The game's own activity, as Unity calls it. */
public class MainActivityTest extends GameTestBase {

	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	private MainActivity started() throws InterruptedException {
		MainActivity activity = controller.setup().get();
		server("/activate");
		return activity;
	}

	private MainActivity loggedIn() throws InterruptedException {
		MainActivity activity = started();
		activity.Login();
		choose(true);
		unity("ON_LOGIN");
		return activity;
	}

	private static boolean floatButtonShows(MainActivity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return content.getChildCount() == 1 && content.getChildAt(0) instanceof Button;
	}

	@Test
	public void launchInitsTheSdkAndLogsTheChannel() throws Exception {
		started();
		assertTrue(server("/activate").contains("gameid=0"));
		settle();
		assertTrue(ShadowLog.getLogsForTag("MainActivity").toString().contains("chanelId:10001"));
	}

	@Test
	public void initTellsUnityToCheckLogout() throws Exception {
		started().Init();
		assertEquals("U3DInterface.CheckLoginOut(true)", unity("CheckLoginOut"));
	}

	@Test
	public void loginChoosesThenSkipsTheChooserWithARecord() throws Exception {
		MainActivity activity = loggedIn();
		assertTrue(server("/login").contains("partner_type=1"));
		assertTrue(unity("ON_LOGIN").matches(".*r=yunqi&uid=\\d+&appId=0&timestamp=\\d+&sign=[0-9a-f]{32}\\)"));
		assertTrue(floatButtonShows(activity));
		Dialog chooser = ShadowDialog.getLatestDialog();
		activity.Login();
		assertEquals("U3DInterface.ON_LOGOUT()", copy(UnityPlayer.received).get(1));
		waitFor(UnityPlayer.received, "ON_LOGIN", 2);
		assertSame(chooser, ShadowDialog.getLatestDialog());
	}

	@Test
	public void a8003RightAfter8002IsNotLogged() throws Exception {
		MainActivity activity = started();
		for (int flag : new int[] { 2002, 2001, 2002, 2002 }) {
			YSDKApi.loginFlag = flag;
			activity.Login();
			choose(true);
		}
		settle();
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
			if (item.msg.startsWith("loginFaile")) {
				logged.add(item.msg.substring(0, 15));
			}
		}
		assertEquals("[loginFaile:8003, loginFaile:8002, loginFaile:8003]", logged.toString());
	}

	@Test
	public void roleStatisticsCarryTheRole() throws Exception {
		MainActivity activity = loggedIn();
		activity.UpdatePlayerInfo("{zoneId:'3',zoneName:'S3',roleId:'r9',roleName:'hero',roleLevel:'5'}");
		assertTrue(server("stats=1").contains("level=5, roleId=r9, roleName=hero, serverId=3, serverName=S3"));
		activity.CreateRole("{zoneId:'3',zoneName:'S3',roleId:'r9',roleName:'hero',roleLevel:'1',roleCTime:'1700'}");
		assertTrue(server("stats=2").contains("extend1=1700"));
		activity.UpdateLevel(6);
		assertTrue(server("stats=3").contains("level=6, roleId=r9"));
	}

	@Test
	public void payBuysFromTheBalance() throws Exception {
		MainActivity activity = loggedIn();
		setBalance(500);
		activity.Pay("2 x S2 r9 hero 7 30 ext");
		String order = server("/order");
		assertTrue(order, order.contains("money=30.0") && order.contains("productDetail=购买30元宝"));
		assertTrue(order, order.matches(".*outOrderid=\\d{4,5},.*") && order.contains("productId=7, productName=元宝"));
		server("/yyb/buyGoods");
		assertEquals(200, SdkServer.balance(openId()));
	}

	@Test
	public void payTopsUpWhenShortAndStopsUnpaid() throws Exception {
		MainActivity activity = loggedIn();
		setBalance(0);
		activity.Pay("2 x S2 r9 hero 7 30 ext");
		server("/yyb/buyGoods");
		settle();
		assertEquals(1, copy(SdkServer.records).stream().filter(r -> r.startsWith("/yyb/buyGoods")).count());
		assertEquals(0, SdkServer.balance(openId()));
	}

	@Test
	public void showCenterOpensTheUserCentre() throws Exception {
		loggedIn().ShowCenter();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void loginOutTellsUnityTwice() throws Exception {
		loggedIn().LoginOut();
		assertEquals(2, count("ON_LOGOUT"));
		assertNull(openId());
	}

	@Test
	public void exitFinishesTheGame() throws Exception {
		MainActivity activity = started();
		activity.Exit();
		settle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesYsdkAndAWakeupForAnotherAccountAsks() throws Exception {
		MainActivity activity = loggedIn();
		controller.newIntent(new Intent().putExtra("open_id", openId()).putExtra("platform", 1));
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		controller.newIntent(new Intent().putExtra("open_id", "qq_someone_else").putExtra("platform", 1));
		settle();
		AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("异账号提示", shadowOf(choice).getTitle().toString());
		choice.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		settle();
		assertEquals("qq_someone_else", openId());
		YSDKApi.events.clear();
		controller.pause().stop().destroy();
		assertEquals("[onPause, onStop, onDestroy]", YSDKApi.events.toString());
		assertFalse(floatButtonShows(activity));
	}
}
