/*
 * Reads one value from the private "share_data" preferences; the runtime type of the default
 * chooses which typed getter runs.
 */
package com.misara.kadashi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads one value of the app's shared preferences, typed by its default value.
 */
public class SharedPreferencesUtils {
	private static final String FILE_NAME = "share_data";

	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// Get 0 as the default and an Integer comes back; a value stored under another type throws
		// ClassCastException.
		if (defaultObject instanceof Integer) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if (defaultObject instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if (defaultObject instanceof Float) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		// Any other default, a String, null or a type such as Double, reads a string, with the
		// default turned to text.
		return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
	}
}
