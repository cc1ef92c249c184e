/*
 * Sends messages to the Unity object named by RECEIVER by calling one of its methods by name with
 * a single string argument.
 */
package com.lanbevex.hlxy;

import com.unity3d.player.UnityPlayer;

/** Messages to the game's Unity receiver object. */
public class U3DInterface {

	/**
	 * Must match the name of the scene object that receives the calls.
	 */
	public static final String RECEIVER = "U3DInterface";

	/** The type names the receiver's method; a null text goes as empty. */
	public static void SendMessage(MessageType type, String msg) {
		Call(type.name(), msg == null ? "" : msg);
	}

	public static void Call(String method, String arg) {
		UnityPlayer.UnitySendMessage(RECEIVER, method, arg);
	}
}
