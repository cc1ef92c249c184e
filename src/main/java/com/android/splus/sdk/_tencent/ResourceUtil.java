/*
 * Maps a resource name to the integer id Android generated for it in this app's package, as a
 * style, a layout or an id. getIdentifier gives 0 when no resource of that name and type exists,
 * so callers should check for 0.
 */
package com.android.splus.sdk._tencent;

import android.content.Context;

/** Looks up the app's resource ids by name. */
public class ResourceUtil {

	public static int getStyleId(Context context, String name) {
		return context.getResources().getIdentifier(name, "style", context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
