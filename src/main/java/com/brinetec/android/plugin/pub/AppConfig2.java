package com.brinetec.android.plugin.pub;

import com.brinetec.android.plugin.crypto.Base64Encoder;

import java.security.SecureRandom;

import org.json.JSONObject;

/**
 * State of the current payment session: the merchant app's package, the server session id, the
 * configuration values and the session key, made at random for each session.
 */
public class AppConfig2 {
	private static String packageName;
	private static String sessionId;
	/**
	 * Replaced, not emptied, by clear; a reference taken before clear keeps the old values.
	 */
	private static JSONObject config = new JSONObject();
	/** Session key: 24 characters, a triple DES key for CryptoUtils2; null until the session first needs it. */
	private static String desKey;

	private AppConfig2() {
	}

	/**
	 * Ends the session: forgets the package, the session id, the configuration and the session key.
	 */
	public static synchronized void clear() {
		packageName = null;
		sessionId = null;
		config = new JSONObject();
		desKey = null;
	}

	/**
	 * Configuration values (time-outs, SMS settings); never null.
	 */
	public static JSONObject getConfig() {
		return config;
	}

	/**
	 * Session key sent to the server under its public key.
	 */
	public static synchronized String getDesKey() {
		// Synchronized and lazy, so every caller in a session gets the same key until clear.
		if (desKey == null) {
			// 18 random bytes encode to exactly 24 Base64 characters without padding, the triple
			// DES length that CryptoUtils2 accepts.
			byte[] key = new byte[18];
			new SecureRandom().nextBytes(key);
			desKey = Base64Encoder.encode(key);
		}
		return desKey;
	}

	/**
	 * Key that encrypts data sent in the session (the device location); the session key.
	 */
	public static String getEncryptKey() {
		return getDesKey();
	}

	public static String getPackageName() {
		return packageName;
	}

	public static void setPackageName(String name) {
		packageName = name;
	}

	public static void setSessionId(String id) {
		sessionId = id;
	}
}
