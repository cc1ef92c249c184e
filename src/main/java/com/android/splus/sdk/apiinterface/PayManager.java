/*
 * A lazily created singleton the game talks to; each call goes straight to the one channel object
 * taken from _Tencent.getInstance when PayManager is built. init does more than pass the call on:
 * it loads the settings into an InitBean, builds the function flags and channel info from them,
 * and gives the bean to the channel before the channel's own init. Lifecycle calls are forwarded
 * so the channel can follow the current activity. Only the getters for the flags and channel info
 * hold state of their own.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Intent;

import com.android.splus.sdk._tencent._Tencent;

/** The game's entry to the SDK: hands each call on to the channel, _Tencent. */
public class PayManager {

	/**
	 * Created on the first getInstance; the method is synchronized, so two threads can't create
	 * two instances.
	 */
	private static PayManager mPayManager;
	/**
	 * Fixed at construction; every call goes to this one object.
	 */
	private final AbstractIPayManager mChannel = _Tencent.getInstance();
	/**
	 * Replaced on each init and read from the same settings the channel gets.
	 */
	private FuctionManager mFuctionManager;
	private SdkChanelInfo mSdkChanelInfo;

	public static synchronized PayManager getInstance() {
		if (mPayManager == null) {
			mPayManager = new PayManager();
		}
		return mPayManager;
	}

	/**
	 * Turns SDKLog output on or off for the whole SDK, including SplusHttp's request logs.
	 */
	public void setDBUG(boolean debug) {
		SDKLog.setDebug(debug);
	}

	/** Reads the settings into an InitBean for the channel, then has the channel init. */
	public void init(Activity activity, Integer gameid, String appkey, InitCallBack initCallBack,
			boolean useUpdate, Integer orientation) {
		// Throws IllegalStateException if the settings asset is missing, before any callback runs.
		InitBean initBean = new InitBean(activity, gameid, appkey);
		mFuctionManager = new FuctionManager(initBean.getProperties());
		mSdkChanelInfo = new SdkChanelInfo(initBean.getProperties());
		// Comes before the channel's init, so the channel already has the bean and the server
		// address while it initialises.
		mChannel.setInitBean(initBean);
		mChannel.init(activity, gameid, appkey, initCallBack, useUpdate, orientation);
	}

	/** null until the first init. */
	public FuctionManager getFuctionManager() {
		return mFuctionManager;
	}

	/** null until the first init. */
	public SdkChanelInfo getSdkChanelInfo() {
		return mSdkChanelInfo;
	}

	public void login(Activity activity, LoginCallBack loginCallBack) {
		mChannel.login(activity, loginCallBack);
	}

	public void switchAccountSDK(Activity activity, LoginCallBack loginCallBack) {
		mChannel.switchAccount(activity, loginCallBack);
	}

	/**
	 * Only the quota variant of recharge is passed on from here.
	 */
	public void rechargeByQuota(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
		mChannel.rechargeByQuota(activity, rechargeBean, rechargeCallBack);
	}

	/**
	 * Sends the order the channel last accepted; without a successful order before it, nothing
	 * happens.
	 */
	public void continuePay() {
		mChannel.continuePay();
	}

	public void sendEnterGameStatics(Activity activity, String serverId, String serverName, String roleId,
			String roleName, String level, String stats, String extend1, String extend2) {
		mChannel.sendGameStatics(activity, serverId, serverName, roleId, roleName, level, stats, extend1, extend2);
	}

	public void AdjustGameLevelData(String event) {
		mChannel.AdjustGameLevelData(event);
	}

	public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
		mChannel.enterUserCenter(activity, logoutCallBack);
	}

	public void enterBBS(Activity activity) {
		mChannel.enterBBS(activity);
	}

	public void creatFloatButton(Activity activity, boolean left, int x, float y) {
		mChannel.creatFloatButton(activity, left, x, y);
	}

	public void dismissFloatButton(Activity activity) {
		mChannel.dismissFloatButton(activity);
	}

	public void logout(Activity activity, LogoutCallBack logoutCallBack) {
		mChannel.logout(activity, logoutCallBack);
	}

	public void exitSDK() {
		mChannel.exitSDK();
	}

	public String getLoginType() {
		return mChannel.getLoginType();
	}

	public void setLoginType(String loginType) {
		mChannel.setLoginType(loginType);
	}

	/**
	 * The request goes through the channel's stored activity, so one must have been stored first.
	 */
	public void bindAccount(String type, BindAccountCallBack bindAccountCallBack) {
		mChannel.bindAccount(type, bindAccountCallBack);
	}

	public void doSdkShare(Activity activity, String title, String text, String picture, String imagePath,
			String site, boolean silent, ShareSdkCallBack shareSdkCallBack, String url, String comment) {
		mChannel.doSdkShare(activity, title, text, picture, imagePath, site, silent, shareSdkCallBack, url, comment);
	}

	/**
	 * The base channel stores the activity here and in onResume; the other lifecycle calls do
	 * nothing in the base.
	 */
	public void onCreate(Activity activity) {
		mChannel.onCreate(activity);
	}

	public void onStart(Activity activity) {
		mChannel.onStart(activity);
	}

	public void onRestart(Activity activity) {
		mChannel.onRestart(activity);
	}

	public void onResume(Activity activity) {
		mChannel.onResume(activity);
	}

	public void onPause(Activity activity) {
		mChannel.onPause(activity);
	}

	public void onStop(Activity activity) {
		mChannel.onStop(activity);
	}

	public void onDestroy(Activity activity) {
		mChannel.onDestroy(activity);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		mChannel.onWindowFocusChanged(hasFocus);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mChannel.onActivityResult(requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		mChannel.onNewIntent(intent);
	}
}
