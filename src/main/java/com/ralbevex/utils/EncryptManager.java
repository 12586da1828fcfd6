package com.ralbevex.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the sensitive fields of a platform request (DES, Base64) and signs the request (MD5 of
 * the named parameters and the signing key). No real keys are built in: both keys are
 * placeholders.
 */
public class EncryptManager {
	/** DES key placeholder (8 characters). */
	private static final String DES_KEY = "00000000";
	/** Signing key placeholder. */
	private static final String SIGN_KEY = "";

	/**
	 * DES (ECB, PKCS#5) of the text, as Base64; "" for null text or when encryption fails.
	 */
	public String getEncryptDES(String data) {
		if (data == null) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// DES needs an 8-byte key, so DES_KEY must stay 8 single-byte characters; any other
			// length makes init throw and the method return "".
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
			// NO_WRAP gives one line with no line breaks; getDecryptDES decodes with the same
			// flag, so change both together.
			return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The text that getEncryptDES encrypted; "" for null text or text that does not decrypt.
	 */
	public String getDecryptDES(String data) {
		if (data == null) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
			// Bad Base64, bad padding or a different key all throw, and every one of them ends in
			// "".
			return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Upper-case MD5 of "name=value&..." over the names in order, followed by "&key=" and the
	 * signing key; e.g. names {TradeCode, mobKey} sign "TradeCode=T1&mobKey=K&key=".
	 */
	public String getReqSign(String[] paramNames, Map<String, String> params) {
		StringBuilder text = new StringBuilder();
		for (String name : paramNames) {
			String value = params.get(name);
			// A missing value still signs its name and '=', so names {A, B} with only B=2 sign
			// "A=&B=2&key=" followed by the key.
			text.append(name).append('=').append(value == null ? "" : value).append('&');
		}
		// The '&' after the last pair separates it from "key="; with no names the signed text is
		// "key=" followed by the key alone.
		text.append("key=").append(SIGN_KEY);
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// The mask keeps negative bytes as two hex digits; MD5's 16 bytes give 32
				// characters.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
