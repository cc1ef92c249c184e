/*
 * Unity calls these public methods by name on the player activity; most are left empty here. Role
 * reports are parsed into the protected fields, where subclasses can read the last known zone and
 * role.
 */
package com.lanbevex.hlxy;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's base activity: the entry points that Unity calls by name, and the role that Unity
 * last reported.
 */
public class CommonActivityWithJPush extends UnityPlayerActivity {

	/**
	 * The last reported role; all are null until Unity first reports one.
	 */
	protected String zoneId;
	protected String zoneName;
	protected String roleId;
	protected String roleName;
	protected String roleLevel;
	protected String roleCTime;

	public static void Print(String msg) {
		Log.d("Unity", msg);
	}

	public void Init() {
	}

	public void Login() {
	}

	public void ShowCenter() {
	}

	public void Pay(String payInfo) {
	}

	/** data: JSON with zoneId, zoneName, roleId, roleName, roleLevel, roleCTime. */
	public void UpdatePlayerInfo(String data) {
		setRole(data);
	}

	public void CreateRole(String data) {
		setRole(data);
	}

	/**
	 * Changes only the level; the other role fields keep their last values.
	 */
	public void UpdateLevel(int level) {
		roleLevel = String.valueOf(level);
	}

	public void LoginOut() {
	}

	public void Exit() {
	}

	private void setRole(String data) {
		try {
			JSONObject role = new JSONObject(data);
			// A missing key keeps the previous value, so a partial update such as
			// {"roleLevel":"12"} changes only the level.
			zoneId = role.optString("zoneId", zoneId);
			zoneName = role.optString("zoneName", zoneName);
			roleId = role.optString("roleId", roleId);
			roleName = role.optString("roleName", roleName);
			roleLevel = role.optString("roleLevel", roleLevel);
			roleCTime = role.optString("roleCTime", roleCTime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
