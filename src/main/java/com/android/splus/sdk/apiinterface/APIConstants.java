/*
 * Holds the two base addresses that every SDK request and the forum link are built from.
 */
package com.android.splus.sdk.apiinterface;

public class APIConstants {
	/** The SDK server's address and the forum's, set from the settings when an InitBean is made. */
	public static String SPLUS_URL = "";
	public static String BBS_URL = "";
}
