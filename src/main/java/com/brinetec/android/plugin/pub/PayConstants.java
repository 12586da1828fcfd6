package com.brinetec.android.plugin.pub;

import android.content.Context;

import com.brinetec.android.plugin.crypto.CryptoUtils;
import com.brinetec.android.plugin.device.Logger;
import com.brinetec.android.plugin.device.ResourceUtil;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plugin's server addresses, keys and configuration. The server is a payment network that is
 * not part of this project: its address comes from the setting brinetec.server (a system
 * property), which points at this machine unless it is given; environment "02" uses the merchant's
 * dev_ip and dev_port instead. No keys are built in: they come only from the configuration package
 * that the server sends (saved in preferences for the next payment).
 */
public class PayConstants {
	private static final String SERVER_SETTING = "brinetec.server";
	private static final String DEFAULT_SERVER = "http://127.0.0.1:8686/";
	private static final String PREFS_NAME = "brinetec_plugin";
	private static final String SAVED_PACKAGE = "ConfigPackage";
	/** Keys that the configuration package may carry. */
	private static final String[] KEY_NAMES = { "CommPKey", "CommPKeyIndex", "PinPKey", "PinPKeyIndex" };
	/** Configuration values that the configuration package may carry, with their defaults. */
	private static final String[][] CONFIG_DEFAULTS = { { "LbsTime", "30" }, { "PhotoSize", "0" },
			{ "SoundTime", "0" }, { "IsFetchSms", "0" }, { "SmsNumber", "" }, { "SmsPattern", "" },
			{ "ClientPayOutTime", "60" }, { "ClientTradeOutTime", "60" }, { "DnsSwitchTime", "0" } };

	/**
	 * Read when the class loads; configureServer reads the setting again for every environment
	 * except a developer's.
	 */
	private static String serverBase = System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
	private static final Map<String, String> keys = new HashMap<String, String>();
	private static int domainIndex = 0;
	private static boolean ready = false;

	private PayConstants() {
	}

	/**
	 * Picks the server for the environment ("00"–"03"); "02" with an address is a developer's
	 * server.
	 */
	public static void configureServer(String environment, String devIp, String devPort) {
		// Both dev values must be non-null; with either missing, "02" falls back to the setting
		// like the other environments.
		if ("02".equals(environment) && devIp != null && devPort != null) {
			serverBase = "http://" + devIp + ":" + devPort + "/";
		} else {
			serverBase = System.getProperty(SERVER_SETTING, DEFAULT_SERVER);
		}
		// A new server starts again from the first domain.
		domainIndex = 0;
	}

	public static String getServerUrl() {
		// The base always ends with "/", so the path is appended without a separator.
		return serverBase + "brinetec/pay";
	}

	public static String getSmsServerUrl() {
		return serverBase + "brinetec/sms";
	}

	public static int getDomainIndex() {
		return domainIndex;
	}

	/**
	 * Empties the keys and sets every configuration value to its default.
	 */
	public static void initDefaults() throws JSONException {
		// Keys are dropped, but configuration values are overwritten rather than removed, so names
		// outside CONFIG_DEFAULTS survive.
		keys.clear();
		JSONObject config = AppConfig2.getConfig();
		for (String[] value : CONFIG_DEFAULTS) {
			config.put(value[0], value[1]);
		}
	}

	/**
	 * Applies the configuration package saved by an earlier payment, if there is one.
	 */
	public static void initConfig(Context context) throws JSONException {
		String saved = ResourceUtil.getPreference(context, PREFS_NAME, SAVED_PACKAGE, null);
		// No saved package leaves the defaults and ready unchanged; a malformed one throws
		// JSONException.
		if (saved != null) {
			applyPackage(new JSONObject(saved), context);
		}
	}

	/**
	 * The plugin's dialogs need its layouts; without them it cannot start.
	 */
	public static void initResources(Context context) {
		// A layout id of 0 means the resource is not in the app.
		if (ResourceUtil.getLayoutId(context, "brinetec_plugin_wait_dialog") == 0
				|| ResourceUtil.getLayoutId(context, "brinetec_plugin_dialog") == 0
				|| ResourceUtil.getLayoutId(context, "brinetec_plugin_input_dialog") == 0) {
			throw new IllegalStateException("brinetec plugin layouts are missing");
		}
	}

	/**
	 * Logs the device the plugin runs on; the device data itself goes with the init request.
	 */
	public static void initDevice(Context context) {
		Logger.debug("device: " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + ", app "
				+ context.getPackageName());
	}

	/**
	 * The server has answered, so the environment is reachable.
	 */
	public static void initEnvironment(Context context) {
		// context is not used; only the flag changes.
		ready = true;
	}

	/**
	 * True once the server has answered or a saved configuration has been applied.
	 */
	public static boolean isReady() {
		return ready;
	}

	/**
	 * Keeps the configuration package for the next payment.
	 */
	public static void saveConfig(Context context, JSONObject pkg) {
		ResourceUtil.putPreference(context, PREFS_NAME, SAVED_PACKAGE, pkg.toString());
	}

	/**
	 * Takes the keys and configuration values that the package carries.
	 */
	public static void applyPackage(JSONObject pkg, Context context) throws JSONException {
		for (String name : KEY_NAMES) {
			// Only names in KEY_NAMES and CONFIG_DEFAULTS are taken; a name the package lacks
			// keeps its current value.
			if (pkg.has(name)) {
				keys.put(name, pkg.getString(name));
			}
		}
		JSONObject config = AppConfig2.getConfig();
		for (String[] value : CONFIG_DEFAULTS) {
			if (pkg.has(value[0])) {
				config.put(value[0], pkg.getString(value[0]));
			}
		}
		// Set even when the package carries no keys.
		ready = true;
	}

	/**
	 * A configuration value, "" when unknown.
	 */
	public static String getConfigValue(String name) {
		// "" is also the default of SmsNumber and SmsPattern, so an absent value and a default
		// look alike.
		return AppConfig2.getConfig().optString(name, "");
	}

	/**
	 * A key as the server sent it (Base64 key or key index), "" when there is none.
	 */
	public static String getKeyValue(String name) {
		String value = keys.get(name);
		return value == null ? "" : value;
	}

	/**
	 * A public key, null when there is none.
	 */
	public static PublicKey getKey(String name) {
		// A missing key gives "", which toPublicKey turns into null.
		return CryptoUtils.toPublicKey(getKeyValue(name));
	}

	/** Preferences of the location helper. */
	public static String getPreferencesName() {
		// All three names return the same file, so location, init request and error log share one
		// preferences file.
		return PREFS_NAME;
	}

	/** Preferences read by the init request (the saved error log). */
	public static String getPrefsName() {
		return PREFS_NAME;
	}

	/** Preferences written by the error log. */
	public static String getSpName() {
		return PREFS_NAME;
	}
}
