/*
 * Each constant's name is the Unity method name that U3DInterface.SendMessage calls.
 */
package com.lanbevex.hlxy;

/** The messages the game's Unity receiver takes from the SDK side. */
public enum MessageType {
	ON_LOGIN, ON_LOGOUT
}
