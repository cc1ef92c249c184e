/*
 * Drives the channel's YSDK login callback directly while SdkServer answers activation and login,
 * and records each login result as 0 for success or as the failure code. The first test feeds raw
 * login flags and checks which become failure codes and which only show a toast. The second logs
 * in on every platform and checks the partner type sent to the server.
 */
package com.android.splus.sdk._tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.UserAccount;
import com.lanbevex.hlxy.GameTestBase;
import com.lanbevex.hlxy.yunqi.MainActivity;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** How the channel reads YSDK's login answers. */
public class TencentTest extends GameTestBase {

	/**
	 * One entry per login result, in arrival order: 0 for success, the code for a failure.
	 */
	private final List<Integer> results = new ArrayList<Integer>();

	private _Tencent.YSDKCallback callback() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits until the activate request has reached the server before the test goes on.
		server("/activate");
		_Tencent.getInstance().setLoginCallBack(new LoginCallBack() {
			@Override
			public void loginSuccess(UserAccount userAccount) {
				results.add(0);
			}

			@Override
			public void loginFaile(int code, String errorMsg) {
				results.add(code);
			}
		});
		// An inner-class instance bound to the shared channel singleton, so its results reach the
		// login callback set just above.
		return _Tencent.getInstance().new YSDKCallback(activity);
	}

	@Test
	public void loginFlagsGiveFailureCodesOrAToast() throws Exception {
		_Tencent.YSDKCallback callback = callback();
		UserLoginRet ret = new UserLoginRet();
		for (int flag : new int[] { 1002, 2001, 2003, 2004, 2002, 3100, 3101, 7 }) {
			ret.flag = flag;
			callback.OnLoginNotify(ret);
		}
		// These failures arrive without waiting: every flag except 2002 gives 8002, and 2002 gives
		// 8003, in the order the flags were fed.
		assertEquals(Arrays.asList(8002, 8002, 8002, 8002, 8003, 8002, 8002, 8002), results);
		for (int flag : new int[] { 1003, 2000 }) {
			ret.flag = flag;
			callback.OnLoginNotify(ret);
		}
		// settle lets the posted toasts run: 1003 and 2000 each give one toast and no login
		// result, so the count stays at 8.
		settle();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(8, results.size());
	}

	@Test
	public void partnerTypeFollowsThePlatform() throws Exception {
		_Tencent.YSDKCallback callback = callback();
		for (ePlatform platform : ePlatform.values()) {
			// Each platform logs in with its own partner uid, so the matching server record can be
			// picked out.
			callback.OnLoginNotify(new UserLoginRet(platform.val(), platform + "_partner"));
			String login = server("partner_uid=" + platform + "_partner");
			// partner_type is sent for every platform except None, carrying that platform's value.
			assertEquals(login, platform != ePlatform.None, login.contains("partner_type"));
			assertTrue(login, login.contains("partner_type=" + platform.val()) || platform == ePlatform.None);
		}
		settle();
		// Exactly three successful logins are expected across all the platforms.
		assertEquals(Arrays.asList(0, 0, 0), results);
		// A login through this callback sends no ON_LOGIN to Unity.
		assertFalse(copy(com.unity3d.player.UnityPlayer.received).toString().contains("ON_LOGIN"));
	}
}
