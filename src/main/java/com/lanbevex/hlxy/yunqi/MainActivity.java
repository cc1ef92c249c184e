/*
 * Connects a Unity game to an account and payment SDK reached through the PayManager singleton.
 * Unity calls the overridden bridge methods (Init, Login, Pay, LoginOut, the role-statistics
 * methods). Most of them forward to PayManager inside a Runnable posted to
 * UnityPlayer.currentActivity's UI thread. Results come back through three callback objects, and
 * the login and logout ones report to Unity via U3DInterface.SendMessage. onCreate initialises the
 * SDK, and the Activity lifecycle hooks relay each event to PayManager.
 */
package com.lanbevex.hlxy.yunqi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.android.splus.sdk.apiinterface.SdkChanelInfo;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.unity3d.player.UnityPlayer;
import com.lanbevex.hlxy.CommonActivityWithJPush;
import com.lanbevex.hlxy.MessageType;
import com.lanbevex.hlxy.U3DInterface;

import org.json.JSONObject;

import java.security.SecureRandom;

public class MainActivity extends CommonActivityWithJPush {

	private static final String TAG = "MainActivity";
	/**
	 * Shared by every Pay call to produce the numeric outOrderid.
	 */
	private static final SecureRandom ORDER_RANDOM = new SecureRandom();
	/**
	 * 游戏的APPID和APPKEY
	 */
	private int appId = 0;
	private String appkey = "YOUR_APP_KEY";
	/**
	 * LoginOut resets this to 0, and Login sends ON_LOGOUT first whenever it is nonzero.
	 */
	private int loginFlag = 0;// 登录成功次数
	/**
	 * True from onStop until the next onResume.
	 */
	boolean isAfter = false;
	/**
	 * Carries state between two loginFaile calls; see the comment inside that method.
	 */
	private boolean isFailed = false;
	/**
	 * 登陆回调
	 */
	private LoginCallBack mLoginCallBackImp = new LoginCallBack() {

		// 登陆成功
		public void loginSuccess(UserAccount userAccount) {
			// A null account skips the Unity message and the counter, but the float button below
			// is still created.
			if (null != userAccount) {
				userAccount.getUserName(); // SDK的用户名
				String userID = userAccount.getUserUid(); // Uid
				userAccount.getSession(); // SDK的session
				userAccount.getChannelId(); // SDK平台编号
				userAccount.getChannelLable(); // SDK平台标识

				// Builds a query string such as "r=yunqi&uid=123&appId=0&timestamp=...&sign=...".
				// appId is concatenated in, and the other values are inserted as they are.
				String jsonMsg = String.format("r=yunqi&uid=%s&appId="
						+ appId + "&timestamp=%s&sign=%s", userID, userAccount.getTimestamp(),
						userAccount.getSign());
				// loginFlag is incremented only after Unity has been sent the login data.
				U3DInterface.SendMessage(MessageType.ON_LOGIN, jsonMsg);
				loginFlag++;
			}
			// Called on every success callback; onDestroy dismisses the button.
			PayManager.getInstance().creatFloatButton(MainActivity.this, true,
					0, 0.5f);
			Print("登录成功回调");
		}

		public void loginFaile(int status, String errorMsg) {
			// Status 8002 sets isFailed so that a following 8003 is not logged. Every 8003 clears
			// the flag, and other statuses are ignored.
			if (8002 == status){
				isFailed= true;
				Log.d(TAG, "loginFaile:"+status +" "+"errorMsg :"+errorMsg);

			}else if( 8003 == status){
				if (!isFailed){

					Log.d(TAG, "loginFaile:"+status +" "+"errorMsg :"+errorMsg);
				}
				isFailed = false;

			}
		}

	};

	/**
	 * 注销回调
	 */
	private LogoutCallBack mLogoutCallBackImp = new LogoutCallBack() {

		// Shared by ShowCenter and LoginOut, so a logout from either path reaches Unity as
		// ON_LOGOUT with no payload.
		public void logoutCallBack() {
			// 注销成功返回登陆界面
			U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
		}
	};

	/**
	 * 充值回调
	 */
	private RechargeCallBack mRechargeCallBackImp = new RechargeCallBack() {

		public void rechargeSuccess(UserAccount userAccount) {
		}

		public void rechargeFaile(int errorCode, String errorMsg) {
			switch (errorCode) {
			default:
				return;
			}
		}

		public void rechargeOrderId(final String orderId) {
			// When the SDK reports an order id, payment proceeds through continuePay.
			PayManager.getInstance().continuePay();
		}
	};

	/**
	 * 加载 Unity3D
	 */
	static {
		// Runs once when the class loads, before any instance is created, so these native
		// libraries are loaded before onCreate.
		System.loadLibrary("main");
		System.loadLibrary("mono");
		System.loadLibrary("unity");
		Print("end load library===========");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PayManager.getInstance().onCreate(this);
		// 打开调试模式
		PayManager.getInstance().setDBUG(true);

		// 初始化云启游戏SDK
		PayManager.getInstance().init(this, appId, appkey, new InitCallBack() {
			@Override
			public void initSuccess(int code, JSONObject jsonObject) {
				// Both branches log the init code; the JSON body is appended only when present.
				if (null != jsonObject) {
					SDKLog.d(TAG,
							"initSuccess: " + code + jsonObject.toString());
				} else {
					Log.d(TAG, "initSuccess: " + code);
				}

				SdkChanelInfo sdkChanelInfo = PayManager.getInstance()
						.getSdkChanelInfo();
				// Channel details are logged only when the SDK returns them.
				if (null != sdkChanelInfo) {
					SDKLog.d(
							TAG,
							"sdkChanelInfo: chanelId:"
									+ sdkChanelInfo.getChannelId()
									+ " chanelLable:"
									+ sdkChanelInfo.getChannelLable()
									+ "  chanelName:"
									+ sdkChanelInfo.getChannelName());
				}
			}

			@Override
			public void initFaile(int code, String msg) {

			}
		}, true, 2);

		PayManager.getInstance().getFuctionManager();

	}

	@Override
	public void Init() {
		super.Init();
		// Calls Unity's CheckLoginOut with the string "true" after the superclass initialisation.
		U3DInterface.Call("CheckLoginOut", "true");
	}

	@Override
	public void Login() {
		super.Login();
		// After one successful login loginFlag is 1, so a second Login first tells Unity the old
		// session ended before the SDK login is shown again.
		if (loginFlag != 0) {
			U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
		}
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayManager.getInstance().login(MainActivity.this,
						mLoginCallBackImp);
			}
		});
	}

	@Override
	public void ShowCenter() {
		super.ShowCenter();
		PayManager.getInstance().enterUserCenter(this, mLogoutCallBackImp);
	}

	@Override
	public void Pay(final String payInfo) {
		super.Pay(payInfo);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// payInfo is space-separated, with at least eight fields: [0] server id (int), [1]
				// not read, [2] server name, [3] role id, [4] role name, [5] product id (int), [6]
				// amount, [7] pext. Example: "12 x S1 r9 Hero 3 6 ext". A name containing a space
				// shifts every later index, and fewer than eight fields throws on the UI thread.
				String[] strArray = payInfo.split(" ");
				RechargeBean rechargeBean = new RechargeBean();
				rechargeBean.setServerId(Integer.parseInt(strArray[0]));
				rechargeBean.setServerName(strArray[2]);
				rechargeBean.setRoleId(strArray[3]);
				rechargeBean.setRoleName(strArray[4]);
				// nextInt(10000) is 0..9999, so the id ranges from 1000 to 10999; for example, 42
				// gives "1042".
				String outOrderid = "" + (ORDER_RANDOM.nextInt(10000) + 1000);// 订单号，随机数
				rechargeBean.setOutOrderid(outOrderid);
				rechargeBean.setProductId(Integer.parseInt(strArray[5]));
				rechargeBean.setProductName("元宝");
				rechargeBean.setMoney(Float.parseFloat(strArray[6]));
				rechargeBean.setPext(strArray[7]);
				rechargeBean.setLevelRole(roleLevel);
				// strArray[6] is parsed twice: "6" gives money 6.0 and a detail containing 6,
				// while "6.5" parses as money but makes Integer.parseInt throw
				// NumberFormatException.
				rechargeBean.setProductDetail("购买"
						+ Integer.parseInt(strArray[6]) + "元宝");
				PayManager.getInstance().rechargeByQuota(MainActivity.this,
						rechargeBean, mRechargeCallBackImp);
			}
		});
	}

	@Override
	public void UpdatePlayerInfo(String data) {
		super.UpdatePlayerInfo(data);

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The three statistics calls differ only in their type argument: "1" here, "2"
				// with roleCTime in CreateRole, "3" with the current time in milliseconds in
				// UpdateLevel. Each reads the inherited zone and role fields when the Runnable
				// runs.
				PayManager.getInstance().sendEnterGameStatics(
						MainActivity.this,
						zoneId,
						zoneName,
						roleId,
						roleName,
						roleLevel, "1", "", "");
			}
		});
	}
	
	@Override
	public void CreateRole(String data) {
		super.CreateRole(data);
		
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayManager.getInstance().sendEnterGameStatics(
						MainActivity.this,
						zoneId,
						zoneName,
						roleId,
						roleName,
						roleLevel, "2", roleCTime, "");
			}
		});
	}
	
	@Override
	public void UpdateLevel(int level) {
		super.UpdateLevel(level);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PayManager.getInstance().sendEnterGameStatics(
						MainActivity.this,
						zoneId,
						zoneName,
						roleId,
						roleName,
						roleLevel, "3","", System.currentTimeMillis()+"");
			}
		});
	}

	@Override
	public void LoginOut() {
		super.LoginOut();
		// Unity is told at once and the counter is reset before the SDK logout is queued, so the
		// logout callback can send ON_LOGOUT a second time.
		U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
		loginFlag = 0;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				PayManager.getInstance().logout(MainActivity.this,
						mLogoutCallBackImp);
			}
		});
	}

	@Override
	public void Exit() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				// The SDK exit call is posted to the UI thread like the other SDK calls.
				PayManager.getInstance().exitSDK();

			}
		});
	}

	@Override
	protected void onResume() {
		// Clears the flag that onStop sets, then notifies the SDK before the superclass.
		isAfter = false;
		System.out.println("onResume : onResume");
		PayManager.getInstance().onResume(this);
		super.onResume();
	}

	@Override
	protected void onRestart() {
		SDKLog.d("xiaojun", "onRestart");
		super.onRestart();
		PayManager.getInstance().onRestart(this);
	}

	@Override
	protected void onStart() {
		SDKLog.d("xiaojun", "onStart");
		super.onStart();
		PayManager.getInstance().onStart(this);
	}

	@Override
	protected void onPause() {
		SDKLog.d("xiaojun", "onPause");
		PayManager.getInstance().onPause(this);
		super.onPause();
	}

	@Override
	protected void onStop() {

		isAfter = true;
		PayManager.getInstance().onStop(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		SDKLog.d("xiaojun", "onDestroy");
		// Removes the float button created in loginSuccess before the SDK is destroyed.
		PayManager.getInstance().dismissFloatButton(this);
		PayManager.getInstance().onDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to PayManager first and then to the superclass.
		PayManager.getInstance().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The superclass handles the intent before the SDK sees it.
		PayManager.getInstance().onNewIntent(intent);
	}
}
