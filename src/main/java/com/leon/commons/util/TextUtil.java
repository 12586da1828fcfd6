package com.leon.commons.util;

/**
 * Text checks for form input.
 */
public class TextUtil {
	private static final TextUtil instance = new TextUtil();

	public static TextUtil getInstance() {
		return instance;
	}

	/** True for null or empty text. */
	public boolean isEmpty(String text) {
		// Text of only spaces counts as not empty.
		return text == null || text.length() == 0;
	}
}
