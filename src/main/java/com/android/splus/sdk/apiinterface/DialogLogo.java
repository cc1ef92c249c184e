/*
 * Keeps at most one dialog open: showing a new one dismisses the previous one. The inflated view
 * is returned so the caller can wire up its buttons.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** The one choice dialog of the SDK (the login chooser). */
public class DialogLogo {
	/**
	 * The dialog on screen, or null; it is static, so it is shared across activities.
	 */
	private static Dialog dialog;

	public static View showDialogchoice(Activity activity, int styleId, int layoutId) {
		closeDialog();
		View view = activity.getLayoutInflater().inflate(layoutId, null);
		dialog = new Dialog(activity, styleId);
		dialog.setContentView(view);
		dialog.show();
		return view;
	}

	public static void closeDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
