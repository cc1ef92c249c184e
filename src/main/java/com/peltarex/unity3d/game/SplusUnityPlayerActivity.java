/*
 * Connects Unity script calls to an SDK for login, payment, account, sharing and tracking. Most
 * public methods turn a request into a Message on one static Handler, whose dispatchMessage passes
 * it to SplusUnitySDKMethod with the stored activity, so the SDK work runs on the handler's looper
 * thread and not the caller's. State is kept in static fields (the activity, game id and key,
 * login type, share content), and the handler reads them when the message is handled, not when it
 * is posted. onCreate must run first, since it stores the activity that every dispatched call and
 * PayManager use, and each lifecycle callback is passed on to PayManager.
 */
package com.peltarex.unity3d.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.unity3d.player.UnityPlayerActivity;

/**
 * A Unity activity whose public methods are the entry points called from the game scripts.
 */
public class SplusUnityPlayerActivity extends UnityPlayerActivity {

	private static final String TAG = "SplusUnityPlayerActivity";
	private static final int LD_LOG = 11;
	private static final int ON_PAUSE = 9;
	private static final int ON_RESUME = 10;
	private static final int lOGOUT_SPLUS = 4;
	private static final int SWITCHACCOUNT_SPLUS = 3;
	private static final int BINDACCOUNT = 14;
	public static final int ACTIVATE_SPLUS = 1;
	public static final int lOGIN_SPLUS = 2;
	private static final int USERCENTER_SPLUS = 5;
	private static final int ENTERBBS_SPLUS = 6;
	private static final int PAY_SPLUS = 7;
	private static final int EXIT_SPLUS = 8;
	private static final int TW_PAY_SPLUS = 10;
	private static final int TrackEvent =12;
	private static final int doShareSDK = 13;
	
	public static final int lOGIN_SPLUS2 = 22;

	/**
	 * Set in onCreate; until then the handler would pass null to every SDK call.
	 */
	static Activity splusActivity = null;

	static String gameName = "SdkAndroidCallbackEntry";

	public static Handler getHander() {
		return handler;
	}

	public static String getGameName() {
		return gameName;
	}

	/**
	 * Static, so setSplusGameConfig's values are shared by all instances and read only when
	 * ACTIVATE_SPLUS is handled.
	 */
	private static int mSplusGameid = 1000001;
	
	private static String mSplusGamekey = "";
	
	/**
	 * Call before splusInit, because the init message reads these fields at dispatch time.
	 */
	public void setSplusGameConfig(int mSplusGameid,String mSplusGamekey){
		this.mSplusGameid = mSplusGameid;
		this.mSplusGamekey = mSplusGamekey;
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stored before PayManager.onCreate so the handler and later lifecycle calls have the
		// activity.
		splusActivity = this;
		PayManager.getInstance().onCreate(splusActivity);
	}

	/*
	 * Dispatches the SDK calls queued by the Unity-facing methods
	 */

	private static Handler handler = new Handler() {
		// Routes each message by its what code; payloads come from msg.obj for pay, bind and track
		// requests, while login type and share content come from static fields.
		public void dispatchMessage(android.os.Message msg) {

			switch (msg.what) {

			case lOGIN_SPLUS2:
				SplusUnitySDKMethod._splusLogin(splusActivity ,logintype);
				break;
			case lOGIN_SPLUS:
				SplusUnitySDKMethod._splusLogin(splusActivity);
				break;

			case ACTIVATE_SPLUS:
				SplusUnitySDKMethod._splusInit(splusActivity, mSplusGameid,
						mSplusGamekey,1);
				break;
			case lOGOUT_SPLUS:
				SplusUnitySDKMethod._logout(splusActivity);
				break;
			case SWITCHACCOUNT_SPLUS:
				SplusUnitySDKMethod._switchAccountSDK(splusActivity);
				break;
			case PAY_SPLUS:
				// The cast relies on splusRecharge being the only sender of PAY_SPLUS, which
				// always puts a RechargeBean in obj.
				RechargeBean rb = (RechargeBean) msg.obj;
				
				SplusUnitySDKMethod._recharge(splusActivity, rb);

				
				break;
			case USERCENTER_SPLUS:
				SplusUnitySDKMethod._enterUser(splusActivity);
				break;
			case EXIT_SPLUS:
				SplusUnitySDKMethod._exitGame(splusActivity);
				break;
			case ENTERBBS_SPLUS:
				SplusUnitySDKMethod._enterBBS(splusActivity);
				break;
			case ON_PAUSE:
				SplusUnitySDKMethod._on_Pause();
				break;
			case ON_RESUME:
				SplusUnitySDKMethod._on_Resume();
				break;
			case LD_LOG:
				break;
			case BINDACCOUNT:
				SDKLog.d(TAG, "(String)msg.obj = " + msg.obj);
				SplusUnitySDKMethod._on_bindAccount((String) msg.obj);
				break;
			case TrackEvent:
				String data = (String) msg.obj;
				SplusUnitySDKMethod._on_TrackEvent(data);
				break;
			case doShareSDK:
				// The four share strings are read here, so a second splusDoshare call before this
				// runs replaces the first call's content.
				SplusUnitySDKMethod._functionDoShareSDK(splusActivity,contentTitle,contentDescription,contentImageUrl,contentLinkUrl);
				break;
			default:
				break;
			}
		}
	};

	public void splusInit() {

		SDKLog.d(TAG, "splusInit");

		handler.sendEmptyMessage(ACTIVATE_SPLUS);
	}

	public void splusFunction() {

		SDKLog.d(TAG, "splusFunction");
		
		// Called directly on the caller's thread, unlike the handler-posted requests.
		SplusUnitySDKMethod._functionSDK();

	}

	public void splusLogin() {

		SDKLog.d(TAG, "splusLogin");

		handler.sendEmptyMessage(lOGIN_SPLUS);
		
		

	}
	/**
	 * Static and read when lOGIN_SPLUS2 is handled, so the value from the latest call wins if two
	 * logins are queued.
	 */
	static String logintype = "0";
	public void splusLogin(String logintype) {
        this.logintype = "0";
        SDKLog.d(TAG, "splusLogin logintype="+logintype);
		this.logintype = logintype;
		handler.sendEmptyMessage(lOGIN_SPLUS2);
		
		
	}
	
	
	/**
	 * 登陆方式选择接口
	 */
	public void splusLoginType(){
		SplusUnitySDKMethod._on_getLoginType();
	}
	
	/**
	 * 绑定当前账号
	 */
	public void splusBindAccount(){
		
		SplusUnitySDKMethod._on_getLoginType();
		
		
	}
	
	/**
	 * 绑定账号接口
	 */
	public void splusBindAccount(String type){
		
		// The account type travels in obj and is cast back to String when BINDACCOUNT is handled.
		Message msg = new Message();
		msg.what = BINDACCOUNT;
		msg.obj = type;
		handler.sendMessage(msg);
		
		
	}

	

	public void splusEnterUser() {
		handler.sendEmptyMessage(USERCENTER_SPLUS);
	}

	public void splusBBS() {
		handler.sendEmptyMessage(ENTERBBS_SPLUS);
	}

	public void splusLogout() {
		handler.sendEmptyMessage(lOGOUT_SPLUS);
	}
	
	public void splusExitGame() {
		handler.sendEmptyMessage(EXIT_SPLUS);
	}
	

	public void splusSwitchAccount() {
		System.out.println("splusSwitchAccount");
		handler.sendEmptyMessage(SWITCHACCOUNT_SPLUS);
	}
	
	/**
	 * The data string is passed through unchanged to _on_TrackEvent on the handler thread.
	 */
	public void splusTrackEvent(String data) {
		Message msg = new Message();
		msg.what = TrackEvent;
		msg.obj = data;
		handler.sendMessage(msg);
	}
	
	/**
	 * 充值接口
	 * 
	 * @param money
	 *            充值金额
	 * @param productId
	 *            物品ID
	 * @param productName
	 *            物品名称
	 * @param pext
	 *            透传参数
	 */

	public void splusRecharge(int money, String serverId, String serverName,
			String roleId, String roleName, String outOrderid, String productId,
			String productName, String pext) {
		
		System.out.println("splusRecharge1 money = "+money+"  serverId = "+serverId+
				"  serverName ="+serverName+" roleId =" +roleId+"roleName = "+ roleName+" outOrderid="+outOrderid+
				" productId = "+productId+" productName = "+productName+" pext = "+pext);

		RechargeBean rechargeBean = new RechargeBean();
		// Integer.parseInt throws NumberFormatException for a non-numeric serverId or productId,
		// before any message is posted, so no payment is queued.
		rechargeBean.setServerId(Integer.parseInt(serverId));
		rechargeBean.setServerName(serverName);
		rechargeBean.setRoleId(roleId);
		rechargeBean.setRoleName(roleName);
		rechargeBean.setOutOrderid(outOrderid);
		rechargeBean.setProductId(Integer.parseInt(productId));
		rechargeBean.setProductName(productName);
		// The int amount goes through its decimal text into a float, e.g. 6 becomes "6" and then
		// 6.0f.
		rechargeBean.setMoney(Float.parseFloat(String.valueOf(money)));
		rechargeBean.setPext(pext);

		Message msg = new Message();
		msg.what = PAY_SPLUS;
		msg.obj = rechargeBean;
		// The filled bean is handed to the handler, which passes it to _recharge.
		handler.sendMessage(msg);
		
		System.out.println("rechargeBean1 productOrider = "+rechargeBean.getOutOrderid());
	}
	
	
	/**
	 * 充值接口
	 * 
	 * @param money
	 *            充值金额
	 * @param productId
	 *            物品ID
	 * @param productName
	 *            物品名称
	 * @param productOrider
	 *            物品渠道订单号
	 * @param pext
	 *            透传参数
	 */

	public void splusRecharge(int money, String serverId, String serverName,
			String roleId, String roleName, String outOrderid, String productId,
			String productName, String productOrider,String pext) {
		
		System.out.println("splusRecharge2 money = "+money+"  serverId = "+serverId+
				"  serverName ="+serverName+" roleId =" +roleId+"roleName = "+ roleName+" outOrderid="+outOrderid+
				" productId = "+productId+" productName = "+productName+" productOrider = "+productOrider+" pext = "+pext);

		RechargeBean rechargeBean = new RechargeBean();
		rechargeBean.setServerId(Integer.parseInt(serverId));
		rechargeBean.setServerName(serverName);
		rechargeBean.setRoleId(roleId);
		rechargeBean.setRoleName(roleName);
		rechargeBean.setOutOrderid(outOrderid);
		// A non-empty productOrider replaces outOrderid: "A" and "B" give "B", while "A" and "" or
		// null keep "A".
		if(productOrider != null && !"".equals(productOrider)){
			rechargeBean.setOutOrderid(productOrider);
		}
		rechargeBean.setProductId(Integer.parseInt(productId));
		rechargeBean.setProductName(productName);
		rechargeBean.setMoney(Float.parseFloat(String.valueOf(money)));
		rechargeBean.setPext(pext);
		System.out.println("rechargeBean2 productOrider = "+rechargeBean.getOutOrderid());
		Message msg = new Message();
		msg.what = PAY_SPLUS;
		msg.obj = rechargeBean;
		handler.sendMessage(msg);
	}

	public void splusContinuePay() {

		SDKLog.d(TAG, "Unity ---> splusContinuePay");

		// Called at once on the caller's thread, without the handler.
		PayManager.getInstance().continuePay();
	}
	
	public void splusSendGameStatics(final String serverId,final String serverName,final String roleId,final String roleName,final String level,
			final String stats,final String extend1,final String extend2){
		SDKLog.d(TAG,"splusSendGameStatics serverId = "+serverId+"  serverName = "+serverName+"  roleId = "+roleId+
				" roleName ="+roleName+"level = "+level+"  stats = "+ stats+"  extend1 = "+extend1+" extend2 = "+extend2);
		// Posted to the UI thread of the stored activity instead of the handler; the final
		// parameters let the Runnable capture them.
		splusActivity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	    
	        		PayManager.getInstance().sendEnterGameStatics(splusActivity, serverId, serverName, roleId, roleName, level, stats, extend1, extend2);
	            }
	    });

	}

	/*********************************************************************************
	 * 
	 * LDLOG
	 * 
	 */

	public void splusLdlog(String logData) {
		
		Message msg = new Message();
		msg.what = LD_LOG;
		msg.obj = logData;
		handler.sendMessage(msg);

	}

	/*
	 * 生命周期管理
	 */

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Passes the new intent to PayManager after the activity has processed it.
		PayManager.getInstance().onNewIntent(intent);

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// PayManager sees the result before the superclass handles it.
		PayManager.getInstance().onActivityResult(requestCode, resultCode, data);

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {

	    Log.d(TAG, "onResume");

		super.onResume();

		// PayManager resumes after the Unity superclass has resumed.
		PayManager.getInstance().onResume(splusActivity);

	}

	@Override
	protected void onRestart() {

		 Log.d(TAG, "onRestart");
		 
		super.onRestart();

		PayManager.getInstance().onRestart(splusActivity);

	}

	@Override
	protected void onStart() {

		super.onStart();
		 Log.d(TAG, "onStart");

		PayManager.getInstance().onStart(splusActivity);

	}

	@Override
	protected void onPause() {

		Log.d(TAG, "onPause");

		// ON_PAUSE is queued before PayManager and the superclass pause, so the SDK pause runs
		// after onPause returns.
		if (handler != null) {
			handler.sendEmptyMessage(ON_PAUSE);
		}

		PayManager.getInstance().onPause(splusActivity);

		super.onPause();

	}

	@Override
	protected void onStop() {

		Log.d(TAG, "onStop");

		PayManager.getInstance().onStop(splusActivity);

		super.onStop();

	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		PayManager.getInstance().onWindowFocusChanged(hasFocus);
		// Focus changes also queue pause and resume messages, so a pause can queue ON_PAUSE both
		// from onPause and from focus loss.
		if (hasFocus) {
			System.out.println("handler :on_resume");
			handler.sendEmptyMessage(ON_RESUME);
		} else {
			System.out.println("handler :on_resume");
			handler.sendEmptyMessage(ON_PAUSE);
		}
	}

	@Override
	protected void onDestroy() {

		Log.d(TAG, "onDestroy");

		// The float button is dismissed before PayManager.onDestroy, while the activity is still
		// valid.
		PayManager.getInstance().dismissFloatButton(splusActivity);

		PayManager.getInstance().onDestroy(splusActivity);

		super.onDestroy();

	}
	
	/**
	 * Held statically because the doShareSDK message carries no payload; the handler reads these
	 * when it runs.
	 */
	static String contentTitle = "";
	static String contentDescription = "";
	static String contentImageUrl = "";
	static String contentLinkUrl = "";
	/**
	 * 分享代码
	 */
    public void splusDoshare(String contentTitle,String contentDescription,String contentImageUrl,String contentLinkUrl){
    
    	// All four fields are set before posting, so the handler sees a complete set of share
    	// values.
    	SplusUnityPlayerActivity.contentTitle = contentTitle;
    	SplusUnityPlayerActivity.contentDescription = contentDescription;
    	SplusUnityPlayerActivity.contentImageUrl = contentImageUrl;
    	SplusUnityPlayerActivity.contentLinkUrl = contentLinkUrl;
    	
    	Message msg = new Message();
		msg.what = doShareSDK;
		handler.sendMessage(msg);
    	
    }
	

}
