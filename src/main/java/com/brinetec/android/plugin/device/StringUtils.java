package com.brinetec.android.plugin.device;

import java.util.Map;

/**
 * Empty checks used by the plugin.
 */
public class StringUtils {

	private StringUtils() {
	}

	/**
	 * True for null, "" and blanks.
	 */
	public static boolean isEmpty(String s) {
		// Trimmed, so a string of only blanks counts as empty.
		return s == null || s.trim().length() == 0;
	}

	public static boolean isEmptyMap(Map<?, ?> map) {
		return map == null || map.isEmpty();
	}
}
