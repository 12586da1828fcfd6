package com.ralbevex.utils;

/**
 * Text checks for card and form fields.
 */
public class StringUtil {
	/** True for null, empty or blank text. */
	public static boolean isEmpty(String text) {
		// trim() makes whitespace-only text count as empty, e.g. "  ".
		return text == null || text.trim().length() == 0;
	}
}
