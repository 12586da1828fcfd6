package com.brinetec.android.plugin.crypto;

import android.util.Base64;

/**
 * Base64 text of binary data, on one line.
 */
public class Base64Encoder {

	private Base64Encoder() {
	}

	/**
	 * Returns null for null data, so a failed encryption passes through as "no value".
	 */
	public static String encode(byte[] data) {
		// NO_WRAP leaves out line breaks; e.g. 18 bytes give 24 characters.
		return data == null ? null : Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
