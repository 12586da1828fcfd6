package com.brinetec.android.plugin.pub;

import org.json.JSONObject;

/**
 * State of the current payment session: the merchant app's package, the server session id, the
 * configuration values and the session keys. No real keys are built in: the keys are empty
 * placeholders, so encryption with them yields no value.
 */
public class AppConfig2 {
	private static String packageName;
	private static String sessionId;
	private static JSONObject config = new JSONObject();
	/** Session DES key placeholder. */
	private static final String DES_KEY = "";

	private AppConfig2() {
	}

	/**
	 * Ends the session: forgets the package, the session id and the configuration.
	 */
	public static void clear() {
		packageName = null;
		sessionId = null;
		config = new JSONObject();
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
	public static String getDesKey() {
		return DES_KEY;
	}

	/**
	 * Key that encrypts data sent in the session (the device location); the session key.
	 */
	public static String getEncryptKey() {
		return DES_KEY;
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
