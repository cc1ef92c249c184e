package com.lanbevex.hlxy;

import com.lanbevex.hlxy.yunqi.MainActivity;
import com.peltarex.unity3d.game.SplusUnityPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: launches both activities with the stand-ins and plays Unity's part in a short
 * scene (init, login through the chooser, role info, a purchase, logout). Run it with
 * mvn -q test -Dtest=StartExample
 */
public class StartExample extends GameTestBase {

	@Test
	public void scene() throws Exception {
		System.out.println("== MainActivity");
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		server("/activate");
		game.Init();
		game.Login();
		choose(true);
		unity("ON_LOGIN");
		game.UpdatePlayerInfo("{\"zoneId\":\"1\",\"zoneName\":\"S1\",\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"3\"}");
		server("/statics");
		game.Pay("1 x S1 r1 hero 7 6 ext");
		server("\"status\":\"-1\"");
		game.LoginOut();
		settle();

		System.out.println("== SplusUnityPlayerActivity");
		SplusUnityPlayerActivity bridge = Robolectric.buildActivity(SplusUnityPlayerActivity.class).setup().get();
		bridge.setSplusGameConfig(1000001, "example-key");
		bridge.splusInit();
		unity("on_init_success");
		bridge.splusLogin();
		choose(false);
		unity("on_login_success");
		bridge.splusSendGameStatics("1", "S1", "r2", "mage", "4", "1", "", "");
		server("roleName=mage");
		bridge.splusRecharge(6, "1", "S1", "r2", "mage", "order-1", "7", "元宝", "ext");
		unity("on_get_pay_order_id");
		bridge.splusContinuePay();
		unity("on_pay_failed");
		bridge.splusLogout();
		unity("on_logout");
	}
}
