/*
 * Hashes the UTF-8 bytes of the text, or the platform default bytes if UTF-8 is refused, and
 * returns 32 lowercase hex characters.
 */
package com.leon.commons.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of text, in lowercase hex.
 */
public class MD5 {
	public static String MD5Encode(String text) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		byte[] bytes;
		try {
			bytes = digest.digest(text.getBytes("UTF-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			bytes = digest.digest(text.getBytes());
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Each byte gives its high then low nibble as one hex digit each, e.g. 0x0A becomes
			// "0a".
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return sb.toString();
	}
}
