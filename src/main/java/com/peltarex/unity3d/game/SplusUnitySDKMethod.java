/*
 * Connects a Unity game to the SDK reached through the PayManager singleton. Static methods called
 * from the Unity side forward each request to PayManager, and each SDK callback is sent back to a
 * Unity game object through UnitySendMessage under an event name such as on_login_success; most
 * payloads are JSON strings carrying sysType "2". The methods share static state: isInitSDK gates
 * login, uid remembers the last logged-in account so an account switch can be flagged, and
 * mActivity holds the activity used for the float button. _splusInit must succeed before login; a
 * login call made earlier is not forwarded and instead posts ACTIVATE_SPLUS to the activity's
 * handler after 500 ms.
 */
package com.peltarex.unity3d.game;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.android.splus.sdk.apiinterface.BindAccountCallBack;
import com.android.splus.sdk.apiinterface.FuctionManager;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.ShareSdkCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class SplusUnitySDKMethod {
	/**
	 * Set to true only when the init callback reports code 6001; it is reset to false at the start
	 * of every init and on init failure, and both login overloads check it.
	 */
	private static boolean isInitSDK = false;
	private static String TAG= "SplusUnitySDKMethod";
	/**
	 * Fetched lazily by getHandler; once it is non-null it is cached and never fetched again.
	 */
	static Handler handler = null;
	/**
	 * Counts successful logins with a non-null account and is used only in log output.
	 */
	static int num = 0;
	/**
	 * Uid of the last successful login; it starts empty, so the first login never reports an
	 * account change.
	 */
	private static String uid = "";
	public static Handler getHandler() {
		if(handler == null ) {
			handler = SplusUnityPlayerActivity.getHander();
		}
		return handler;
	}

	
		/**
		 * Initializes the SDK. An orient value of 1 is passed to the SDK as 2, anything else as 1.
		 */
		public static void _splusInit(Activity activity ,int mGameid,String mAppkey,int orient){
			// Reset before init starts, so login calls keep being deferred until this new init
			// reports success.
			isInitSDK = false;
			 
	        // Sends the on_init_sdk feature flags before init is even started, and only if the SDK
	        // returns a non-null function manager.
	        _functionSDK();
			int mOritation = 1;
			if ( orient == 1) {
				mOritation = 2;
			} else {
				mOritation = 1;
			}

			SDKLog.d(TAG, "_splusInit");
			// The two trailing arguments passed to init are the literal true and the mapped
			// orientation value.
			PayManager.getInstance().init(activity, mGameid, mAppkey, new InitCallBack() {
				@Override
				public void initSuccess(int code , JSONObject apkverJson) {
					SDKLog.d(TAG, "initSuccess:code" + code );
					// Only 6001 counts as success; initSuccess with any other code changes nothing
					// and sends nothing, so isInitSDK stays false and login keeps being deferred.
					if ( code == 6001) {
						isInitSDK = true;
						Log.d(TAG, "SDLActivity.onActiveSuccess");
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("code", String.valueOf(6001));
							jsonObject.put("msg", "Successfully initialized");
							jsonObject.put("sysType", "2");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						UnitySendMessage("on_init_success", jsonObject.toString() );
					}
				}
				@Override
				public void initFaile(int code , String msg) {
					isInitSDK = false;
					String message  = "Initialization of the exception";
					SDKLog.d(TAG, "initFaile:code" + code );
					// Only 6002 and 6003 get their own text; 6004, 6005 and any other code share
					// the generic text, while the raw code is still sent in "code".
					switch (code) {
						case 6005:
							message  = "Initialization of the exception";
							break;
						case 6002:
							message  = "Initialization failed";
							break;
						case 6003:
							message  = "Initialization cancelled";
							break;
						case 6004:
							message  = "Initialization of the exception";
							break;
						default:
                            message  = "Initialization of the exception";
							break;
					}
					
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("code", String.valueOf(code));
						jsonObject.put("msg", message);
						jsonObject.put("sysType", "2");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					UnitySendMessage("on_init_failed", jsonObject.toString() );
					SDKLog.d(TAG, "initFaile :code = " +code + "   message:"+message);
				}
	        },true,mOritation);
		}
		

		/**
		 * Targets the Unity object named by SplusUnityPlayerActivity.getGameName(); MethodNames is
		 * the receiving method on that object and msg its single string argument.
		 */
		public static void UnitySendMessage(String MethodNames,String msg) {
			UnityPlayer.UnitySendMessage(SplusUnityPlayerActivity.getGameName(), MethodNames, msg);
		}
		
		/**
		 * Set by both login overloads; loginSuccess uses it for the float button, so a success
		 * arriving through _switchAccountSDK uses whichever activity the last login call stored,
		 * or null if none did.
		 */
		static Activity mActivity = null;
		public static void _splusLogin(Activity activity) {
			SDKLog.d(TAG, "isInitSDK :  " + isInitSDK );
			mActivity = activity;
			if ( isInitSDK) {
				SDKLog.d(TAG, "_splusLogin");
				PayManager.getInstance().login(activity, loginCallBack);
			} else {
				// Before init succeeds, login is not called here. Instead, ACTIVATE_SPLUS is posted to
				// the activity's handler after 500 ms.
				getHandler().sendEmptyMessageDelayed(SplusUnityPlayerActivity.ACTIVATE_SPLUS, 500);
			}
		}
		
		/**
		 * A logintype of "0" means reuse the type the SDK already has; if that stored type is also
		 * "0", no login happens and nothing is sent to Unity. Any other value is stored with
		 * setLoginType before login.
		 */
		public static void _splusLogin(Activity activity,String logintype) {
			SDKLog.d(TAG, "isInitSDK :  " + isInitSDK + "   logintype = " + logintype);
			mActivity = activity;
			if ( isInitSDK) {
				SDKLog.d(TAG, "_splusLogin  ");
				if ("0".equals(logintype)) {
	                String type = PayManager.getInstance().getLoginType();
	                SDKLog.d(TAG, "_splusLogin  type = " + type);
					if(!"0".equals(type)) {
	                	PayManager.getInstance().setLoginType(type);
						PayManager.getInstance().login(activity, loginCallBack);
	                }
				} else {
					PayManager.getInstance().setLoginType(logintype);
					PayManager.getInstance().login(activity, loginCallBack);
				}
			} else {
				getHandler().sendEmptyMessageDelayed(SplusUnityPlayerActivity.ACTIVATE_SPLUS, 500);
			}
		}
		
		/**
		 * Shared by both login overloads and _switchAccountSDK, so every login path goes through
		 * the same uid comparison.
		 */
		static LoginCallBack  loginCallBack  = new LoginCallBack() {
			@Override
			public void loginSuccess(UserAccount account) {
				SDKLog.d(TAG, "--------------------------isFlag :loginSuccess " );
				// With a null account nothing is sent to Unity and uid stays unchanged.
				if (account != null) {
					boolean changed = false;
					String mUid = account.getUserUid();
					num++;
					// Example: uid "" gives false; uid "a" with mUid "a" gives false; uid "a" with
					// mUid "b" gives true. If mUid is null while uid is set, uid.equals(null) is
					// false, so changed is true.
					if (uid == null || "".equals(uid) ) {
						changed = false;
					} else if (uid.equals(mUid)) {
						changed = false;
					} else if (!uid.equals(mUid)) {
						changed = true;
					}
					
					SDKLog.d(TAG, "SDLActivity.changed:"+changed+"   num:"+num+"  uid: = "+ uid+ "  mUid:" +mUid);
					
					// Overwritten only after the comparison, so the next login is compared against
					// this account.
					uid = mUid;
					String sessionid = account.getSession();
					String p_id = account.getPartner_Uid();
					String sign = account.getSign();
					String timeTamp = account.getTimestamp();
					String channelId = account.getChannelId();
					String channelLable = account.getChannelLable();
					String isNewUser = account.getIsNewUser();
					
					SDKLog.d(TAG, "SDLActivity.onLoginSuccess---------------start p_uid:" 
						+ p_id + " uid:" + mUid + "  changed:" + changed + "  isNewUser:" + isNewUser);
					JSONObject mJsonObject = new JSONObject();
					try {
						// Sent as the string "true" or "false", not as a JSON boolean.
						mJsonObject.put("ischangeAccount", String.valueOf(changed));
						mJsonObject.put("p_uid", p_id);
						mJsonObject.put("uid", mUid);
						mJsonObject.put("sign", sign);
						mJsonObject.put("timestamp", timeTamp);
						mJsonObject.put("channelId", channelId);
						mJsonObject.put("channelLable", channelLable);
						mJsonObject.put("sysType", "2");
						mJsonObject.put("isNewUser", isNewUser);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The float button is created on every successful login, before Unity is
					// notified.
					PayManager.getInstance().creatFloatButton(mActivity,false,0,0.0f);
					UnitySendMessage("on_login_success", mJsonObject.toString() );
				}
			}
			@Override
			public void loginFaile(int code, String errorMsg) {
				SDKLog.d(TAG, "--------------------------isFlag :loginFaile code" + code);
				String message  = "Login of the exception";
				// 8002 and 8003 get their own text; every other code, 8004 included, gets the
				// generic text.
				switch (code) {
					case 8002:
						message  = "Login failed";
						break;
					case 8003:
						message  = "Login cancelled";
						break;
					case 8004:
						message  = "Login of the exception";
						break;
					default:
                          message  = "Login of the exception";
						break;
				}
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("code", String.valueOf(code));
					jsonObject.put("msg", message);
					jsonObject.put("sysType", "2");
				} catch (JSONException e) {
					e.printStackTrace();
				}
                SDKLog.d(TAG, jsonObject.toString());
				UnitySendMessage("on_login_failed", jsonObject.toString() );
			}

		};
		
		
		/**
		 * A logout started from the user center is reported as on_logout "ok", exactly like
		 * _logout.
		 */
		public static void _enterUser(Activity activity) {
			PayManager.getInstance().enterUserCenter(activity,new LogoutCallBack(){
				@Override
				public void logoutCallBack() {
					UnitySendMessage("on_logout", "ok");
				}
			});
		}
		
		public static void _enterBBS(Activity activity) {
			PayManager.getInstance().enterBBS(activity);
		}
		
		public static void _logout(Activity activity) {
			PayManager.getInstance().logout(activity,new LogoutCallBack(){
				@Override
				public void logoutCallBack() {
					UnitySendMessage("on_logout", "ok");
				}
			});
		}

		public static void _exitGame(Activity activity) {
			// exitSDK takes no arguments, so the activity parameter is not used.
			PayManager.getInstance().exitSDK();
		}
		
		
		public static void _switchAccountSDK(Activity activity) {
			// Because this reuses loginCallBack, a switch to a different uid reaches Unity as
			// on_login_success with ischangeAccount "true".
			PayManager.getInstance().switchAccountSDK(activity, loginCallBack);
		}
		
		public static void _recharge(Activity activity , RechargeBean rechargeBean) {
			PayManager.getInstance().rechargeByQuota(activity,rechargeBean ,new RechargeCallBack() {
				
				@Override
				public void rechargeSuccess(UserAccount account) {
					JSONObject jsonObject = new JSONObject();
					try {
						// Success always reports code 1001; the account passed to the callback is
						// not read.
						jsonObject.put("code", String.valueOf(1001));
						jsonObject.put("msg", "pay successed");
						jsonObject.put("sysType", "2");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SDKLog.d(TAG, jsonObject.toString());
					UnitySendMessage("on_pay_success", jsonObject.toString() );
				}

				@Override
				public void rechargeFaile(int code, String errorMsg) {
					String msg = "pay of the exception";
					// 1002 and 1003 get their own text; any other code gets the generic text, with
					// the raw code kept in "code".
					switch (code) {
						case 1002:
							msg = "pay failed";
							break;
						case 1003:
							msg = "pay cancelled";
							break;	
						default:
							msg = "pay of the exception";
							break;	
					}
					
					JSONObject jsonObject = new JSONObject();
					try {
						jsonObject.put("code", String.valueOf(code));
						jsonObject.put("msg", msg);
						jsonObject.put("sysType", "2");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					SDKLog.d(TAG, jsonObject.toString());
					UnitySendMessage("on_pay_failed", jsonObject.toString() );				
				}

				@Override
				public void rechargeOrderId(String orderId) {
					SDKLog.d(TAG, "orderId=" + orderId);
					// The order id is sent as a raw string, not wrapped in JSON.
					UnitySendMessage("on_get_pay_order_id", orderId );
				}
			});
		
		}
		
		public static void _functionSDK(){
			FuctionManager fuctionManager = PayManager.getInstance().getFuctionManager();
			if ( fuctionManager != null ) {
				// Report which SDK features are available to the Unity side
				JSONObject jsonObject = new JSONObject();
				try {
					// These flags are stored as JSON booleans, unlike the string-valued fields in
					// the other payloads.
					jsonObject.put("isEnterUserCenter",fuctionManager.isEnterUserCenter());
					jsonObject.put("isEnterBBS", fuctionManager.isEnterBBS());
					jsonObject.put("isExitGame", fuctionManager.isExitGame());
					jsonObject.put("isLogout", fuctionManager.isLogout());
					jsonObject.put("isSwitchAccount", fuctionManager.isSwitchAccount());
					jsonObject.put("isShareSdk", fuctionManager.isShareSdk());
					jsonObject.put("sysType", "2");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SDKLog.d(TAG, jsonObject.toString());
				UnitySendMessage("on_init_sdk", jsonObject.toString() );
			}
		} 
		
		public static void _functionDoShareSDK(Activity activity,String title,String desc
				,String picture,String contentLinkUrl) {
			// Passes title, desc and picture, then two empty strings and false, the callback,
			// contentLinkUrl and one more empty string.
			PayManager.getInstance().doSdkShare(activity,title,desc,picture,"","",false,new ShareSdkCallBack() {
				@Override
				public void shareCallback(int code, String info, String extra) {
					SDKLog.d(TAG, "shareCallback = " +code);
					// Only the result code is sent, as a decimal string; info and extra are
					// dropped.
					UnitySendMessage("on_shareCallback", code +"" );
				}
			} ,contentLinkUrl,
			"");
		}
	
		public static void _on_TrackEvent(String event) {
			System.out.println(" _on_TrackEvent :AdjustGameLevelData START");
			// Passes the event string unchanged to the SDK.
			PayManager.getInstance().AdjustGameLevelData(event);
			System.out.println("_on_TrackEvent :AdjustGameLevelData END");
		}
		
		public static void _on_Resume() {
			System.out.println(" onResume :on_resume START");
			// Echoes the event name as both the Unity method and its argument, with no SDK call.
			UnitySendMessage("on_resume","on_resume");
			System.out.println("onResume :on_resume END");
		}
		
		public static void _on_Pause() {
			System.out.println("on_pause :on_pause STATE");
			// Echoes the event name as both the Unity method and its argument, with no SDK call.
			UnitySendMessage("on_pause","on_pause");
			System.out.println("on_pause :on_pause END");
		}
		
		public static void _on_getLoginType() { 
			System.out.println("_on_getLoginType :_on_getLoginType STATE");
			String loginType = PayManager.getInstance().getLoginType();
			// Sends the SDK's stored login type as a raw string; this Unity method name keeps the
			// leading underscore.
			UnitySendMessage("_on_getLoginType",loginType);
			System.out.println("_on_getLoginType :_on_getLoginType END loginType=" +loginType );
		}
		
		public static void _on_bindAccount(String type) {
			System.out.println("_on_bindAccount :_on_bindAccount STATE");
			PayManager.getInstance().bindAccount(type,new BindAccountCallBack(){
				public void successCallback(String type) {
					SDKLog.d(TAG, "successCallback = " +type);
					// String.valueOf turns a null type into the text "null" rather than passing
					// null to Unity.
					UnitySendMessage("on_bindaccount_succcallback", String.valueOf(type) );
				}
				public void failCallback(String type) {
					SDKLog.d(TAG, "failCallback = " +type);
					UnitySendMessage("on_bindaccount_failcallback", String.valueOf(type) );
				}
			});
			System.out.println("_on_bindAccount :_on_bindAccount END  ");
		}
}
