package com.brinetec.android.plugin.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Symmetric encryption with the session key: DES for an 8-character key, triple DES for a 16- or
 * 24-character key (ECB, PKCS#5 padding). Any other key gives null.
 */
public class CryptoUtils2 {

	private CryptoUtils2() {
	}

	public static byte[] encrypt(String key, byte[] data) {
		if (key == null || data == null) {
			return null;
		}
		// Length is counted in UTF-8 bytes, not characters; a Base64 key of 24 characters is 24
		// bytes.
		byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
		String algorithm;
		if (keyBytes.length == 8) {
			algorithm = "DES";
		} else if (keyBytes.length == 16 || keyBytes.length == 24) {
			// A 16-byte key is the two-key form: K1 K2 K1.
			byte[] full = new byte[24];
			System.arraycopy(keyBytes, 0, full, 0, keyBytes.length);
			if (keyBytes.length == 16) {
				// Bytes 16 to 23 repeat bytes 0 to 7, so the third DES key equals the first.
				System.arraycopy(keyBytes, 0, full, 16, 8);
			}
			keyBytes = full;
			algorithm = "DESede";
		} else {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, algorithm));
			// PKCS#5 padding always adds 1 to 8 bytes, so 8 bytes of data give 16.
			return cipher.doFinal(data);
		} catch (Exception e) {
			return null;
		}
	}
}
