/*
 * Connects the YSDK login and payment SDK to the host's AbstractIPayManager contract through one
 * lazily created shared instance. setInitBean must run before init, login or recharge, and
 * onCreate registers YSDKCallback listeners before lifecycle calls are forwarded to YSDKApi. Login
 * reads the stored YSDK record, or shows a QQ/WX choice dialog whose result arrives in
 * OnLoginNotify. Both paths fill shared fields such as openId, pf and openToken and finish in
 * loginSplusServer. Recharge sends those fields to the host server, and when the reply says the
 * balance is short it starts a YSDK top-up and then repeats the purchase.
 */
package com.android.splus.sdk._tencent;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.AbstractIPayManager;
import com.android.splus.sdk.apiinterface.DialogLogo;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.LogoutCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.RechargeOriderCallBack;
import com.android.splus.sdk.apiinterface.SDKLog;
import com.example.tencent_sdk_libproject.R;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.bugly.impl.BuglyModule;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login state lives in instance fields that both the login methods and YSDKCallback write and
 * rechargeByQuota reads, so a recharge only carries real account data after a login has filled
 * openId and openToken.
 */
public class _Tencent extends AbstractIPayManager{

	private static final String TAG = "_TX" ;
	/**
	 * Static, so the login methods, the dialog click handlers and YSDKCallback all share one
	 * value. It selects partner_type 1 for QQ or 2 for WX, and while it stays at ePlatform.None no
	 * partner_type is sent at all.
	 */
	protected static int platform = ePlatform.None.val();
    private static _Tencent _mTx;
	private Activity mActivity;
	private Properties mProperties;
	private InitBean mInitBean;
	private InitCallBack mInitCallBack;
	private RechargeBean mRechargeBean;
	private RechargeCallBack mRechargeCallBack;
	String pf_key;
	String openId;
	private String wxAppId;
	private String wxAppKey;
	private String qqAppId;
	private String qqAppKey;
	String pf;
	private AlertDialog.Builder builder;
	String nickName;
	private String AccessToken;
	/**
	 * Passed to each RechargeBean through setmPayway before the order request is made.
	 */
	private String mPayway ="_TX";
	private byte[] appResData = null;
	
	String userId;
	/**
	 * Holds the pay token for QQ logins and the access token for WX logins; login() treats a null
	 * or empty value as not logged in.
	 */
	private String openToken;
	private BuglyModule seletedModule;
	private int resId = R.drawable.diamond;
	private String Env="test";  // 测试或者正式环境  test:测试环境   release:正式环境
	private boolean Log=true;  //是否要在控制台显示Log
	private ArrayList<BuglyModule> nameList;
	private String msdkKey;
	/**
	 * Nothing in this class sets it to true; it is passed as the third argument of
	 * YSDKApi.recharge.
	 */
	private boolean isCanChange = false;
	private String eToken_Pay;
	private String sessionId;	// 会话
	private String sessionType;
	/**
	 * Holds needBuyCurrency from the last server reply. _txRecharge only logs it and prices the
	 * top-up from the bean's money instead.
	 */
	String needBuyMoney = "0";
	
    private String mzonedid;
    /**
     * Role level copied from the RechargeBean and sent as roleLevel; it starts as "0".
     */
    String mLevel ="0";
    private String mPayurl;
    private String zoneId;
    private   String acctType;
    /**
     * Creates the instance on the first call and returns the same one afterwards. The second null
     * check inside the synchronized block keeps two threads that both saw null from each creating
     * an instance.
     */
    public static _Tencent getInstance() {
        if (_mTx == null) {
            synchronized (_Tencent.class) {
                if (_mTx == null) {
                	_mTx = new _Tencent() ;
                }
            }
        }
        return _mTx;
    }

    @Override
    public void setInitBean(InitBean initBean){
		this.mInitBean = initBean;
		this.mProperties = mInitBean.getProperties();
		
    }
    
    @Override
    public void onCreate(Activity activity) {
    	super.onCreate(activity);
    	mActivity = activity;
        // If YSDK reports a different activity, that activity is finished and YSDK is not set up
        // for it. Otherwise YSDK is created, and a new YSDKCallback is registered for user events
        // and a second one for Bugly events.
        if(YSDKApi.isDifferentActivity( mActivity)){
        	mActivity.finish();
        }else{
        	YSDKApi.onCreate(mActivity);
    		YSDKApi.setUserListener(new YSDKCallback(mActivity));
    		YSDKApi.setBuglyListener(new YSDKCallback(mActivity));
        }
    }
    
    /**
     * 初始化接口
     */
    @Override
    public void init(Activity activity, Integer gameid, String appkey,
    		InitCallBack initCallBack,boolean useUpdate, Integer orientation) {
    	super.init(activity, gameid, appkey, initCallBack, useUpdate, orientation);
        mInitCallBack = initCallBack;
    	mActivity = activity;
    	// The result arrives through the InitBeanSuccess callback, and initSuccess gets code 6001
    	// whatever status is passed in.
    	mInitBean.initSplus(activity, initCallBack, 
    			new InitBean.InitBeanSuccess() {
			@Override
			public void initBeaned(boolean status) {
				initCallBack.initSuccess(6001,null);
			}
		});
    }
    
    @Override
    public void login(Activity activity,  LoginCallBack loginCallBack) {
    	mActivity = activity;
    	setLoginCallBack(loginCallBack);
    	// Sets the inherited isSdkLoginCanle flag to true before entering the shared login flow,
    	// the same step switchAccount takes.
    	isSdkLoginCanle = true;
    	login();
    }
    
    /**统一登录方法**/
    public void login() {
    	SDKLog.d(TAG,  "login");
	    openId = null;
    	UserLoginRet ret = new UserLoginRet();
    	// Copies the stored YSDK login record into ret. The fields read from it next decide
    	// whether a new login is needed.
    	YSDKApi.getLoginRecord(ret);
    	
        openId = ret.open_id;
        nickName = ret.nick_name;
        pf = ret.pf;
        pf_key = ret.pf_key;
        AccessToken = ret.getAccessToken();
        String PayToken = ret.getPayToken(); 

        SDKLog.d(TAG, "openId = "+openId+"  nickName = " + nickName+
        		"  pf = "+pf+"  pf_key = "+pf_key);

    	platform = ret.platform;
    	SDKLog.d(TAG,  "platform = "+platform);
        // Picks the token by platform: the pay token for QQ and the access token for WX. For a
        // record on neither platform, openToken keeps whatever value it held before.
        if (platform == ePlatform.QQ.val()) {
            openToken = PayToken;
        }
        if (platform == ePlatform.WX.val()) {
            openToken = AccessToken;
        }
        // A missing open id or token shows the choice dialog. Each button records the platform,
        // starts YSDKApi.login and closes the dialog, and the result comes later in
        // YSDKCallback.OnLoginNotify. A usable record goes straight to loginSplusServer.
        if (openId == null||"".equals(openId)||openToken==null
        		||"".equals(openToken)) {

        	 View view = DialogLogo.showDialogchoice(mActivity, ResourceUtil.getStyleId(mActivity, "fullscrean_dialog"), 
         			ResourceUtil.getLayoutId(mActivity, "logo_dialog"));
         	// If no view comes back, neither button is wired, and this call ends without starting
         	// any login.
         	if(view != null){
         		View mQQImageView = view.findViewById(ResourceUtil.getId(mActivity, "dialog_qq_login"));
         		View mWXImageView = view.findViewById(ResourceUtil.getId(mActivity, "dialog_wx_login"));
         		mQQImageView.setOnClickListener(new View.OnClickListener() {
         			@Override
         			public void onClick(View view) {
         				System.out.println("qq登陆");
         				// Set before YSDKApi.login so the platform is already known here;
         				// OnLoginNotify later overwrites it from the login result.
         				platform = ePlatform.QQ.val();
         				YSDKApi.login(ePlatform.QQ);
         				DialogLogo.closeDialog();
         			}
         		});
         		mWXImageView.setOnClickListener(new View.OnClickListener() {
         			@Override
         			public void onClick(View view) {
         				System.out.println("微信登陆");
         				platform = ePlatform.WX.val();
         				YSDKApi.login(ePlatform.WX);
         				DialogLogo.closeDialog();
         			}
         		});
         	}
        } else {
        	loginSplusServer();
        }
    
    
    }

    @Override
    public void switchAccount(Activity activity, LoginCallBack loginCallBack) {
        super.switchAccount(activity, loginCallBack);
    	mActivity = activity;
        // Logs out of YSDK before calling login(), which then reads the login record again.
        YSDKApi.logout();
        SDKLog.d(TAG,  "switchAccount YSDKApi.logout()");
    	setLoginCallBack(loginCallBack);
    	isSdkLoginCanle = true;
        login();
    }
    
    @Override
	public void recharge(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
        // Every recharge is routed through the quota flow below.
        rechargeByQuota(activity, rechargeBean, rechargeCallBack);
    }
    
    
    /**充值弹窗方法**/
    interface AlertDialogCallBack {
		void callback(int index);
	}
    /**
     * The dialog is built inside runOnUiThread, so this can be called from any thread. A null or
     * empty label leaves that button out; with both labels missing, only the message is shown.
     */
    private void rechargeAlerDialog(final String msg, final String leftText,final String rightText,
    		final AlertDialogCallBack alertDialogCallBack) {
    	SDKLog.d(TAG, "rechargeAlerDialog msg =" + msg);
    	mActivity.runOnUiThread(new Runnable() {
			public void run() {
		    	AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
		    	builder.setMessage(msg);
		    	if(leftText!=null && !"".equals(leftText)){
		    		builder.setPositiveButton(leftText, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							if(alertDialogCallBack!= null){
								alertDialogCallBack.callback(-1);
							}
						}
					});
		    	}
		    	if(rightText!=null && !"".equals(rightText)){
		    		builder.setNeutralButton(rightText, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(alertDialogCallBack!= null){
							  alertDialogCallBack.callback(1);
							}
						}
					});
		    	}
		    	builder.show();
       }
      });
    }
    
	/**
	 * Stores the activity, bean and callback in fields so that the pay listener in _txRecharge can
	 * repeat this same call after a top-up.
	 */
	@Override
	public void rechargeByQuota(Activity activity, RechargeBean rechargeBean, RechargeCallBack rechargeCallBack) {
		mActivity = activity;
		mRechargeBean = rechargeBean;
		mRechargeCallBack = rechargeCallBack;
		mLevel = rechargeBean.getLevelRole();
        SDKLog.d(TAG,"   mLevel:"+mLevel);
		if (rechargeBean != null) {
			rechargeBean.setInitBean(this.mInitBean);
			rechargeBean.setmPayway(mPayway);
			// The .php path is used when APIConstants.SPLUS_URL contains the host name checked
			// below; every other base URL uses /yyb/buyGoods.
			String path = "/yyb/buyGoods";
			if(APIConstants.SPLUS_URL.contains("api.splusgame.com")){
				path = "/sdk/yyb_bug_goods.php";
			}
			setPexPayUrl(APIConstants.SPLUS_URL + path);

			// Login values come from the shared fields, so they are null when no login has
			// finished; partner_type is left out unless platform is QQ or WX.
			Map<String, String> rechargeMap = new HashMap<String, String>();
			
			if (platform == ePlatform.QQ.val()) {
				rechargeMap.put("partner_type", "1");
			} else if (platform == ePlatform.WX.val()) {
				rechargeMap.put("partner_type", "2");
			}
			rechargeMap.put("serverCode", "1");
			rechargeMap.put("partner_uid", openId);
			rechargeMap.put("partner_access_token", openToken);
			rechargeMap.put("partner_pf", pf);

			rechargeMap.put("roleLevel", mLevel);
			
			rechargeMap.put("partner_pfkey", pf_key);
			rechargeSetParams(rechargeMap);
			SDKLog.d(TAG, "rechargeMap keys = "+rechargeMap.keySet()+"   mLevel:"+mLevel);
			// In the server reply, ext.status 1 means the goods were paid from the Tencent
			// balance. Status -1 means the balance is short, so a top-up starts. A reply without ext,
			// or one that can't be parsed, gives 1002. Any other status leaves the caller without a callback.
			getSplusRecharge(activity, rechargeBean, rechargeCallBack,new RechargeOriderCallBack() {
				
				@Override
				public void callBack(String data) {
					try {
						JSONObject ojson = new JSONObject(data);
						String code = ojson.optString("code");
						SDKLog.d(TAG, "ojson = "+ojson);
						SDKLog.d(TAG, "code = "+code);
						String msg = ojson.optString("msg");
						JSONObject extJson = ojson.optJSONObject("ext");
						if (extJson == null) {
							rechargeCallBack.rechargeFaile(1002, msg);
							return;
						}
						String yuanbao = extJson.optString("balance");//账户余额
						needBuyMoney = extJson.optString("needBuyCurrency");//需要充值多少钱
						String status = extJson.optString("status");
						if("1".equals(status)){//状态（-1不足，1购买成功）
							// Reports success with the inherited mUserModel.
							rechargeCallBack.rechargeSuccess(mUserModel);
						}else if("-1".equals(status)){//腾讯账户余额不足,需要余额
						// Starts the YSDK top-up with the same bean and callback. The price
						// charged comes from the bean's money, not from needBuyMoney.
						_txRecharge(rechargeBean,needBuyMoney, rechargeCallBack);
						}	
					} catch (JSONException e) {
						e.printStackTrace();
						rechargeCallBack.rechargeFaile(1002, e.getMessage());
					}
				}
			});
		}
	}
	
	/**
	 * Starts a YSDK top-up for the order. When ret.ret is 0, payState 0 repeats rechargeByQuota
	 * with the stored bean and callback, payState 1 reports 1003, and the unknown (-1) and error
	 * (2) states only log, so the caller gets no callback for them. Any non-zero ret reports 1002
	 * first and is then logged by flag.
	 */
	private void _txRecharge(RechargeBean rechargeBean,String saveValue,final RechargeCallBack rechargeCallBack){
		mRechargeCallBack = rechargeCallBack;
		SDKLog.d(TAG, "_txRecharge success    needBuyMoney:"+needBuyMoney);
		// The sample_yuanbao drawable is encoded as PNG and passed to YSDK as the resource image;
		// PNG is lossless, so the quality value of 100 has no effect.
		Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.sample_yuanbao);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] appResData = baos.toByteArray() ;
		String gameOrider = rechargeBean.getOutOrderid();
		float money = rechargeBean.getMoney();
		// The price is in tenths of the money. For example, money 6.5 becomes 65.
		int price = Math.round(money * 10);
		SDKLog.d(TAG, "zoneid = "+rechargeBean.getServerId()
				+ "  saveValue = "+needBuyMoney+
				"  isCanChange = "+isCanChange+"  gameOrider = "+gameOrider+"   money:"+rechargeBean.getMoney().toString());
		// The first argument is fixed at "1" and the bean's server id is only logged. The price
		// goes in as a string, for example "65".
		YSDKApi.recharge(String.valueOf(1), String.valueOf(price), isCanChange, appResData, gameOrider, new PayListener(){
			@Override
			public void OnPayNotify(PayRet ret) {
				if (ret.ret == 0) {
					switch (ret.payState) {
					
					case 0:// 支付成功
						SDKLog.d(TAG, "用户支付成功，支付金额" + ret.realSaveNum +
				        		";使用渠道："+ret.payChannel+";发货状态："+ret.provideState+
				        		";业务类型："+ret.extendInfo+";建议查询余额：" + ret.toString());
						// Repeats the purchase with the fields stored by rechargeByQuota. If the
						// server reports status -1 again, another top-up starts, so the two
						// methods can run again in turn.
						rechargeByQuota(mActivity, mRechargeBean, mRechargeCallBack);
						break;

					case 1:// 支付取消
						SDKLog.d(TAG, "用户取消支付：" + ret.toString());
						mRechargeCallBack.rechargeFaile(1003, "");
						break;

					case -1:// 支付结果未知
						SDKLog.d(TAG, "用户支付结果未知，建议查询余额：" + ret.toString());
						break;
					case 2:// 支付异常
						SDKLog.d(TAG, "支付异常" + ret.toString());
						break;

					default:
						break;
					}
				}else {
                    mRechargeCallBack.rechargeFaile(1002, "");
					switch (ret.flag) {
                    case 3100:
                    	SDKLog.d(TAG, "登陆态过期，请重新登陆：" + ret.toString());
						break;
                    case 4001:
						SDKLog.d(TAG, "用户取消支付：" + ret.toString());
						break;
					case 4002:
						SDKLog.d(TAG, "支付失败，参数错误" + ret.toString());
					break;
                	default:
                		SDKLog.d(TAG, "支付异常" + ret.toString());
					}
				}
			}
		}
		);
	}
	@Override
	public void enterUserCenter(Activity activity, LogoutCallBack logoutCallBack) {
		super.enterUserCenter(activity, logoutCallBack);
		mActivity = activity;
	}

	/**
	 * Logs out of YSDK and reports completion at once, without waiting for any YSDK result.
	 */
	@Override
	public void logout(Activity activity, LogoutCallBack logoutCallBack) {
		super.logout(activity, logoutCallBack);
		YSDKApi.logout();
		logoutCallBack.logoutCallBack();
	}
    
    @Override
	public void sendGameStatics(Activity activity, String serverId,
			String serverName, String roleId, String roleName, String level,
			String stats, String extend1, String extend2) {
    	super.sendGameStatics(activity, serverId, serverName, roleId, roleName, level, stats, extend1, extend2);
    	mActivity = activity;
    	// The values passed in go only to the base class; this class just logs mLevel on the UI
    	// thread.
    	mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SDKLog.d(TAG,"_tx ---->统计接口mLevel:"+mLevel);
			}
		});
	}
    
    /**
     * This and each lifecycle hook after it lets the base class run first, keeps mActivity
     * current, and then calls the matching YSDKApi method.
     */
    @Override
    public void onRestart(Activity activity) {
    	super.onRestart(activity);
    	mActivity = activity;
    	YSDKApi.onRestart(mActivity);
    }

    @Override
	public void onResume(Activity activity) {
        super.onResume(activity);
    	mActivity = activity;
    	YSDKApi.onResume(mActivity);
    }
    
    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
    	mActivity = activity;
    	YSDKApi.onPause(mActivity);
    }
    
    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    	mActivity = activity;
    	YSDKApi.onStop(mActivity);

    }
    
    @Override
	public void onDestroy(Activity activity) {
        super.onDestroy(activity);
    	mActivity = activity;
    	YSDKApi.onDestroy(mActivity);
    }
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    	// Forwarded to YSDK after the base class has handled the result.
    	YSDKApi.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
	public void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
		SDKLog.d(TAG, "LoginPlatform is not Hall");
        // Passes every new intent to YSDK through handleIntent. The log line above is fixed text
        // and does not depend on the intent.
        YSDKApi.handleIntent(intent);
    }
    
    @Override
    public void exitSDK() {
    	super.exitSDK();
    }
    
    /**  YSDK Application Callback  **/
    public class YSDKCallback implements UserListener, BuglyListener,PayListener {
    	public Activity mainActivity;
        public YSDKCallback(Activity activity) {
        	mainActivity = activity;
        }
        
        @Override
        public void OnLoginNotify(UserLoginRet ret) {
	        SDKLog.d(TAG, "OnLoginNotify");
	        SDKLog.d(TAG, "ret.flag"+ret.flag+"  ==="+ret.toString());
            // Flag 0 copies the result into the shared login fields and continues with
            // loginSplusServer. Flag 2002 reports 8003, and the listed failure flags and any
            // unlisted flag report 8002. Flags 1003 and 2000 only show a toast, so mLoginCallBack
            // gets no call for them.
            switch (ret.flag) {
            	case 0 :{
	                SDKLog.d(TAG, "login success");
	                openId = ret.open_id;
                    nickName = ret.nick_name;
                	pf = ret.pf;
                    pf_key = ret.pf_key;
                    platform = ret.platform;
                    String accessToken = ret.getAccessToken();
                    String payToken = ret.getPayToken();
                	SDKLog.d(TAG, "platform = "+platform);
	                // Picks the token by platform, the same way login() does: the pay token for QQ
	                // and the access token for WX.
	                if (_Tencent.platform == ePlatform.QQ.val()) {
	                    openToken = payToken;
	                }
	                if (_Tencent.platform == ePlatform.WX.val()) {
	                    openToken = accessToken;
	                }
		    		loginSplusServer();
	                break;
                }
                case 1002:
                case 2001:
                case 2003:
                case 2004:{
	                SDKLog.d(TAG, "login fail");
	                mLoginCallBack.loginFaile(8002,"login fail");
	                break;
                }
                case 1003:// 客户端未安装
				case 2000:{
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(mActivity, "你没安装微信客户端,请先下载安装微信客户端", Toast.LENGTH_SHORT).show();
						}
					});
	                break;
				}
                case 2002:{
	                SDKLog.d(TAG, "login cancel");
	                mLoginCallBack.loginFaile(8003,"login cancel");
	                break;
                }
                case 3100:
                case 3101:
                default: {
                	SDKLog.d(TAG, "login fail");
                	mLoginCallBack.loginFaile(8002,"login fail");
                	break;
                }
            }
        }
        
		@Override
		public void OnWakeupNotify(WakeupRet ret) {
			SDKLog.d(TAG, "\nOnWakeupNotify");
			SDKLog.d(TAG, ret.toString()+":flag:"+ret.flag);
            int current_platform = ret.platform;
	        // Flag 0 or 3303 only logs. Flag 3301 shows the account choice dialog, 3302 does
	        // nothing, and any other flag logs out of YSDK.
	        if(ret.flag==0||3303 ==ret.flag){
	        	SDKLog.d(TAG, "login success flag:"+ret.flag);
	        }else if(3302 ==ret.flag){
	        }else if(3303 ==ret.flag){
	        	SDKLog.d(TAG, "diff account");
	        }else if(ret.flag ==3301){
	        	SDKLog.d(TAG, "need login");
	        	showDiffLogin();

	        }else{
	        	SDKLog.d(TAG, "logout");
	        	YSDKApi.logout();
	        }
		}

		@Override
		public void OnRelationNotify(UserRelationRet relationRet) {  //查询单条回调
			SDKLog.d(TAG, "OnRelationNotify");
			String result = "";
	        result += "flag:"+relationRet.flag+"\n";
	        result += "msg:"+relationRet.msg+"\n";
	        result += "platform:"+relationRet.platform+"\n";
        	if(relationRet.persons!=null&&relationRet.persons.size()>0){
				PersonInfo userInfo = relationRet.persons.firstElement();
	            String nick_name = "nick_name: " + userInfo.nickName + "\n";
	            String open_id = "open_id: " + userInfo.openId + "\n";
	            String userId = "userId: " + userInfo.userId + "\n";
	            String gender = "gender: " + userInfo.gender + "\n";
	            String picture_small = "picture_small: " + userInfo.pictureSmall + "\n";
	            String picture_middle = "picture_middle: " + userInfo.pictureMiddle + "\n";
	            String picture_large = "picture_large: " + userInfo.pictureLarge + "\n";
	            String provice = "provice: " + userInfo.province + "\n";
	            String city = "city: " + userInfo.city + "\n";
	            String country = "country: " + userInfo.country + "\n";
	            String is_yellow_vip = "is_yellow_vip: " + userInfo.is_yellow_vip + "\n";
	            String is_yellow_year_vip = "is_yellow_year_vip: " + userInfo.is_yellow_year_vip + "\n";
	            String yellow_vip_level = "yellow_vip_level: " + userInfo.yellow_vip_level + "\n";
	            String is_yellow_high_vip = "is_yellow_high_vip: " + userInfo.is_yellow_high_vip + "\n";
	            result += ("UserInfoResponse json: \n" + nick_name + open_id + userId + gender + picture_small
	                        + picture_middle + picture_large + provice + city + country + is_yellow_vip
	                        + is_yellow_year_vip + yellow_vip_level + is_yellow_high_vip);
	        } else {
	        	result += "relationRet.persons is bad";
	        }
        	SDKLog.d(TAG, "OnRelationNotify" + result);
		}

		@Override
		public String OnCrashExtMessageNotify() {
            // Returns extra text for Bugly crash reports, stamped with the current local time in
            // yyyy-MM-dd HH:mm:ss format.
            SDKLog.d(TAG, String.format(Locale.CHINA, "OnCrashExtMessageNotify called"));
            Date nowTime = new Date();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "new Upload extra crashing message for bugly on " + time.format(nowTime);
		}

		@Override
		public byte[] OnCrashExtDataNotify() {
			// Supplies no extra binary data for crash reports.
			return null;
		}

		@Override
		public void OnPayNotify(PayRet payRet) {
			
		}
		
    }
    
    /**
     * Shown when a wake-up reports flag 3301. The first button keeps the local account through
     * switchUser(false), and the second switches to the launching account through
     * switchUser(true). If either switch returns false, YSDK is logged out.
     */
    public void showDiffLogin() {  //异账号弹窗
    	mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		    	
		    	AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);
                builder.setTitle("异账号提示");
                builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");
                builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if(!YSDKApi.switchUser(false)){
							YSDKApi.logout();
						}
					}
				});
                builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(!YSDKApi.switchUser(true)){
							YSDKApi.logout();
						}
					}
				});
                builder.show();
			}
		});
        
    }
   
    /** 服务器验证接口 **/
    private void loginSplusServer() {
    	// The final step of both successful login paths, login() with a usable record and
    	// OnLoginNotify with flag 0. It sends partner_type and serverCode through loginSetParams,
    	// then passes the game id and openId to loginSuccessSplus with the other four strings left
    	// empty.
    	Map<String, String> loginMap = new HashMap<String, String>();
		if (platform == ePlatform.QQ.val()) {
			loginMap.put("partner_type", "1");
		} else if (platform == ePlatform.WX.val()) {
			loginMap.put("partner_type", "2");
		}
		loginMap.put("serverCode", "1");
		loginSetParams(loginMap);
    	loginSuccessSplus(mActivity, mInitBean, String.valueOf(mInitBean.getGameid()), openId, "", "", "", "");
	}

    void chongqi(){
        // Restarts the app in three steps: it finishes the activity, schedules the launch intent
        // 100 ms ahead through AlarmManager, and then ends the process with System.exit(0). The
        // alarm has to be set before that last call, or nothing would relaunch the app.
        mActivity.finish();
        Intent intent = mActivity.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage(mActivity.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TASK only exists from Honeycomb on, so older versions use
        // FLAG_ACTIVITY_CLEAR_TOP instead.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }else{
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        PendingIntent restartIntent = PendingIntent.getActivity(
                mActivity, 223344, intent,
                Intent.FLAG_ACTIVITY_NEW_TASK);
        AlarmManager manager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        //延迟100毫秒后重新启动Activity
        manager.set(AlarmManager.RTC, System.currentTimeMillis()+100, restartIntent);
        // 关闭应用
        System.exit(0);
    }

	
}
