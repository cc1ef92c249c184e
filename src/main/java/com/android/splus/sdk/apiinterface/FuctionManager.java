/*
 * Answers yes or no for each optional function, from boolean flags in the SDK settings.
 */
package com.android.splus.sdk.apiinterface;

import java.util.Properties;

/** Which SDK functions the game may offer, from the settings' flags. */
public class FuctionManager {
	private final Properties properties;

	public FuctionManager(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Only the text "true", in any case, gives true; a missing key or any other value gives false.
	 */
	private boolean flag(String name) {
		return Boolean.parseBoolean(properties.getProperty(name));
	}

	public boolean isEnterUserCenter() {
		return flag("isEnterUserCenter");
	}

	public boolean isEnterBBS() {
		return flag("isEnterBBS");
	}

	public boolean isExitGame() {
		return flag("isExitGame");
	}

	public boolean isLogout() {
		return flag("isLogout");
	}

	public boolean isSwitchAccount() {
		return flag("isSwitchAccount");
	}

	public boolean isShareSdk() {
		return flag("isShareSdk");
	}
}
