package com.brinetec.android.plugin.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with the server's public keys (PKCS#1 padding, Base64 output). Failures give
 * null, which the callers report as an encryption error.
 */
public class CryptoUtils {

	private static final String RSA = "RSA/ECB/PKCS1Padding";

	private CryptoUtils() {
	}

	/**
	 * Reads a Base64 X.509 public key; null when it is empty or not a valid key.
	 */
	public static PublicKey toPublicKey(String base64Key) {
		// Blank keys count as no key, so getKey gives null for a key the server never sent.
		if (base64Key == null || base64Key.trim().length() == 0) {
			return null;
		}
		try {
			// Surrounding blanks are trimmed before decoding; a bad key falls into the catch below
			// and gives null.
			byte[] encoded = Base64.decode(base64Key.trim(), Base64.DEFAULT);
			return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Encrypts the text (UTF-8) with the key; e.g. the PIN block with the PIN key.
	 */
	public static String encrypt(PublicKey key, String data) {
		if (key == null || data == null) {
			return null;
		}
		try {
			// PKCS#1 padding takes 11 bytes of the block, so a 2048-bit key encrypts at most 245
			// bytes of UTF-8; longer text fails and gives null.
			Cipher cipher = Cipher.getInstance(RSA);
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return Base64Encoder.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Encrypts the text with a Base64 public key; used to hand the session key to the server.
	 */
	public static String encryptByPublicKey(String data, String base64Key) {
		// An unreadable key makes toPublicKey return null, which encrypt turns into null.
		return encrypt(toPublicKey(base64Key), data);
	}
}
