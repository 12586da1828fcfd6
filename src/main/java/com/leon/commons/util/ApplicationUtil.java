package com.leon.commons.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App-wide switches and facts about the installed app.
 */
public class ApplicationUtil {
	/** Debug mode: off unless something switches it on. */
	public static boolean isDebug = false;

	/** The installed app's versionCode, or 0 when it cannot be read. */
	public static int getLocalVersionCode(Context context) {
		try {
			// Returning 0 lets callers compare versions without handling the exception.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
