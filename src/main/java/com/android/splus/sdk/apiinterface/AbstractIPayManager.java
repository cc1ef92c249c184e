/*
 * A channel subclass supplies the settings, login and the two recharge entries, and this base
 * keeps the session they share. A login posts the channel's partner credentials to the SDK server
 * and stores the UserAccount that comes back. Later order, statistics and binding requests send
 * that account as uid and session. Paying takes two calls in order: getSplusRecharge gets an order
 * id and saves the request, then continuePay posts that saved request to the url set by
 * setPexPayUrl. Every answer arrives on the UI thread through SplusHttp, and calls that take no
 * activity use the last one stored by onCreate, init, login, recharge or onResume.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * What a channel builds on: the SDK server's login, orders, statistics and binding, the user
 * centre and its float button, and the defaults for what a channel leaves alone.
 */
public abstract class AbstractIPayManager {

	/**
	 * Receives the outcome of loginSuccessSplus, which calls it without a null check, so it must
	 * be set before a login answer arrives.
	 */
	protected LoginCallBack mLoginCallBack;
	protected boolean isSdkLoginCanle;
	/**
	 * The account from the last successful login; it is null before any login and after logout,
	 * and userParams then sends an empty uid and session.
	 */
	protected UserAccount mUserModel;

	private Activity mActivity;
	/**
	 * Set by init; before that, String.valueOf turns the null Integer into the text "null" for the
	 * gameid field.
	 */
	private Integer mGameid;
	/**
	 * Extra login fields; each login request copies them, and the partner fields then overwrite
	 * any key with the same name.
	 */
	private Map<String, String> mLoginParams = new HashMap<String, String>();
	/**
	 * Extra order fields, put in after the bean's values, so they win on a shared key; a "money"
	 * entry here replaces the bean's amount.
	 */
	private Map<String, String> mRechargeParams = new HashMap<String, String>();
	private String mPexPayUrl;
	/**
	 * The last accepted order's request (with its orderid) and its two callbacks; getSplusRecharge
	 * stores all three together, continuePay reads them, and a newer order replaces them.
	 */
	private Map<String, String> mPayParams;
	private RechargeCallBack mPayCallBack;
	private RechargeOriderCallBack mPayOrderCallBack;
	private String mLoginType = "0";
	/**
	 * Starts as a no-op, so the float button has a callback to pass even before enterUserCenter
	 * has been called.
	 */
	private LogoutCallBack mLogoutCallBack = new LogoutCallBack() {
		@Override
		public void logoutCallBack() {
		}
	};
	/**
	 * The button on screen, or null; creatFloatButton removes the previous one first, so there is
	 * never more than one.
	 */
	private Button mFloatButton;

	public abstract void setInitBean(InitBean initBean);

	public abstract void login(Activity activity, LoginCallBack loginCallBack);

	public abstract void recharge(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack);

	public abstract void rechargeByQuota(Activity activity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack);

	public void onCreate(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Only the activity and the game id are kept; the other arguments are not used here.
	 */
	public void init(Activity activity, Integer gameid, String appkey, InitCallBack initCallBack,
			boolean useUpdate, Integer orientation) {
		mActivity = activity;
		mGameid = gameid;
	}

	public void switchAccount(Activity activity, LoginCallBack loginCallBack) {
		mActivity = activity;
	}

	public void setLoginCallBack(LoginCallBack loginCallBack) {
		mLoginCallBack = loginCallBack;
	}

	public void loginSetParams(Map<String, String> params) {
		mLoginParams = params;
	}

	/** Has the SDK server check the channel's login; 8002 when it refuses, 8004 when it can't be reached. */
	public void loginSuccessSplus(Activity activity, InitBean initBean, String gameid, String partnerUid,
			String partnerToken, String partnerNickname, String partnerSessionid, String partnerUsername) {
		mActivity = activity;
		// Read now and captured by the answer, so the account carries the channel of the settings
		// used for this login.
		final String channelId = initBean.getProperties().getProperty("channel_id");
		final String channelLable = initBean.getProperties().getProperty("channel_lable");
		// A copy, so the partner fields added below don't end up in mLoginParams for later logins.
		Map<String, String> params = new HashMap<String, String>(mLoginParams);
		params.put("gameid", gameid);
		params.put("partner_uid", partnerUid);
		params.put("partner_token", partnerToken);
		params.put("partner_nickname", partnerNickname);
		params.put("partner_sessionid", partnerSessionid);
		params.put("partner_username", partnerUsername);
		SplusHttp.post(activity, APIConstants.SPLUS_URL + "/login", params, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				// json is null both when the server can't be reached and when its reply isn't
				// JSON, so both cases report 8004.
				if (json == null) {
					mLoginCallBack.loginFaile(8004, "no answer");
				} else if (json.optInt("code") != 1) {
					mLoginCallBack.loginFaile(8002, json.optString("msg"));
				} else {
					// The account is stored before the callback runs, so the callback can already
					// make requests that need uid and session.
					mUserModel = new UserAccount(json.optJSONObject("data"), channelId, channelLable);
					mLoginCallBack.loginSuccess(mUserModel);
				}
			}
		});
	}

	public void rechargeSetParams(Map<String, String> params) {
		mRechargeParams = params;
	}

	public void setPexPayUrl(String url) {
		mPexPayUrl = url;
	}

	/** The logged-in user's id and session, empty before a login. */
	private Map<String, String> userParams() {
		Map<String, String> params = new HashMap<String, String>();
		// A gameid set by init is sent as its decimal text.
		params.put("gameid", String.valueOf(mGameid));
		params.put("uid", mUserModel == null ? "" : mUserModel.getUserUid());
		params.put("session", mUserModel == null ? "" : mUserModel.getSession());
		return params;
	}

	/**
	 * Gets an order id from the SDK server and reports it; the payment waits for continuePay, whose
	 * reply goes to orderCallBack. A failed request gives 1002.
	 */
	public void getSplusRecharge(Activity activity, RechargeBean rechargeBean,
			final RechargeCallBack rechargeCallBack, final RechargeOriderCallBack orderCallBack) {
		mActivity = activity;
		// Fill order is user fields, then the bean's, then the extras, so each later step
		// overwrites earlier keys.
		final Map<String, String> params = userParams();
		rechargeBean.putParams(params);
		params.putAll(mRechargeParams);
		SplusHttp.post(activity, APIConstants.SPLUS_URL + "/order", params, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				// The order is saved only on code 1; after a failure any earlier saved order
				// stays, and continuePay would send that one.
				if (json == null || json.optInt("code") != 1) {
					rechargeCallBack.rechargeFaile(1002, json == null ? "no answer" : json.optString("msg"));
					return;
				}
				String orderId = json.optJSONObject("data").optString("orderid");
				// The same map, now with orderid added, becomes the payment request, so
				// continuePay sends every order field again plus the id.
				params.put("orderid", orderId);
				mPayParams = params;
				mPayCallBack = rechargeCallBack;
				mPayOrderCallBack = orderCallBack;
				// The game gets the id here, and the payment happens only when it then calls
				// continuePay.
				rechargeCallBack.rechargeOrderId(orderId);
			}
		});
	}

	/** Sends the last order's payment to the pay url. */
	public void continuePay() {
		// Does nothing until an order has succeeded; mPayParams is kept afterwards, so a second
		// call sends the same order again.
		if (mPayParams == null) {
			return;
		}
		// Kept in locals so the answer goes to the callbacks of the order actually sent, even if a
		// new order replaces the fields meanwhile.
		final RechargeCallBack rechargeCallBack = mPayCallBack;
		final RechargeOriderCallBack orderCallBack = mPayOrderCallBack;
		SplusHttp.post(mActivity, mPexPayUrl, mPayParams, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				// Only an unreachable server counts as failure; any reply text, JSON or not, goes
				// to the order callback unparsed.
				if (text == null) {
					rechargeCallBack.rechargeFaile(1002, "no answer");
				} else {
					orderCallBack.callBack(text);
				}
			}
		});
	}

	/**
	 * Sends the role details with the user fields; the reply is only logged, so a failure never
	 * reaches the game.
	 */
	public void sendGameStatics(Activity activity, String serverId, String serverName, String roleId,
			String roleName, String level, String stats, String extend1, String extend2) {
		Map<String, String> params = userParams();
		params.put("serverId", serverId);
		params.put("serverName", serverName);
		params.put("roleId", roleId);
		params.put("roleName", roleName);
		params.put("level", level);
		params.put("stats", stats);
		params.put("extend1", extend1);
		params.put("extend2", extend2);
		postStatics(activity, params);
	}

	/**
	 * Sends only the event name with the user fields, through the last stored activity, which must
	 * already be set.
	 */
	public void AdjustGameLevelData(String event) {
		Map<String, String> params = userParams();
		params.put("event", event);
		postStatics(mActivity, params);
	}

	private void postStatics(Activity activity, Map<String, String> params) {
		SplusHttp.post(activity, APIConstants.SPLUS_URL + "/statics", params, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				SDKLog.d("SplusStatics", String.valueOf(text));
			}
		});
	}

	/**
	 * Anything other than a JSON reply with code 1, including no answer at all, is reported as
	 * failure for the same type.
	 */
	public void bindAccount(final String type, final BindAccountCallBack bindAccountCallBack) {
		Map<String, String> params = userParams();
		params.put("type", type);
		SplusHttp.post(mActivity, APIConstants.SPLUS_URL + "/bind", params, new SplusHttp.Answer() {
			@Override
			public void answer(String text, JSONObject json) {
				if (json != null && json.optInt("code") == 1) {
					bindAccountCallBack.successCallback(type);
				} else {
					bindAccountCallBack.failCallback(type);
				}
			}
		});
	}

	/** A plain dialog with the account and a logout button. */
	public void enterUserCenter(final Activity activity, final LogoutCallBack logoutCallBack) {
		// Kept so a later tap on the float button opens the centre with this callback.
		mLogoutCallBack = logoutCallBack;
		new AlertDialog.Builder(activity).setTitle("用户中心")
				.setMessage(mUserModel == null ? "未登录" : "帐号: " + mUserModel.getUserName())
				.setPositiveButton("注销", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The base logout clears the stored account and doesn't call the callback.
						logout(activity, logoutCallBack);
					}
				}).setNegativeButton("关闭", null).show();
	}

	/** A small button over the activity, at the left or right edge, y a share of the height down. */
	public void creatFloatButton(final Activity activity, boolean left, int x, float y) {
		// Any earlier button is removed first, so repeated calls don't stack buttons.
		dismissFloatButton(activity);
		mFloatButton = new Button(activity);
		mFloatButton.setText("用户中心");
		mFloatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The field is read at tap time, so the tap uses the latest callback given to
				// enterUserCenter.
				enterUserCenter(activity, mLogoutCallBack);
			}
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, (left ? Gravity.LEFT : Gravity.RIGHT) | Gravity.TOP);
		// x is the gap from whichever edge the gravity picks; setting both margins makes it apply
		// on either side.
		params.leftMargin = params.rightMargin = x;
		// y is a fraction of the screen height in pixels: 0.25 on a display 1920 px tall puts the
		// top 480 px down.
		params.topMargin = (int) (y * activity.getResources().getDisplayMetrics().heightPixels);
		activity.addContentView(mFloatButton, params);
	}

	/**
	 * The button is detached from whatever parent holds it, so the activity argument isn't needed;
	 * with no button the call only clears the field.
	 */
	public void dismissFloatButton(Activity activity) {
		if (mFloatButton != null && mFloatButton.getParent() != null) {
			((ViewGroup) mFloatButton.getParent()).removeView(mFloatButton);
		}
		mFloatButton = null;
	}

	/**
	 * Later requests then carry an empty uid and session; the callback is not called here.
	 */
	public void logout(Activity activity, LogoutCallBack logoutCallBack) {
		mUserModel = null;
	}

	/**
	 * Finishes the last stored activity, so an activity must have been stored before this is
	 * called.
	 */
	public void exitSDK() {
		mActivity.finish();
	}

	public String getLoginType() {
		return mLoginType;
	}

	public void setLoginType(String loginType) {
		mLoginType = loginType;
	}

	public void enterBBS(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APIConstants.BBS_URL)));
	}

	/** Opens Android's share sheet; the callback gets 0 once it is open. */
	public void doSdkShare(Activity activity, String title, String text, String picture, String imagePath,
			String site, boolean silent, ShareSdkCallBack shareSdkCallBack, String url, String comment) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		// picture and url are added as extra text lines; imagePath, site, silent and comment
		// aren't used here.
		send.putExtra(Intent.EXTRA_TEXT, text + "\n" + picture + "\n" + url);
		activity.startActivity(Intent.createChooser(send, title));
		shareSdkCallBack.shareCallback(0, title, url);
	}

	public void onStart(Activity activity) {
	}

	public void onRestart(Activity activity) {
	}

	/**
	 * Keeps mActivity on the foreground activity for requests that take none.
	 */
	public void onResume(Activity activity) {
		mActivity = activity;
	}

	public void onPause(Activity activity) {
	}

	public void onStop(Activity activity) {
	}

	public void onDestroy(Activity activity) {
	}

	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}
}
