// Stand-in for the Unity engine.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's player: only what the game's Java side calls. Messages meant for
 * Unity's scripts are printed and kept in {@link #received}, in the form "object.method(text)".
 */
public class UnityPlayer {

	public static Activity currentActivity;

	public static final List<String> received = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		String line = gameObject + "." + method + "(" + message + ")";
		synchronized (received) {
			received.add(line);
		}
		System.out.println("Unity <- " + line);
	}
}
