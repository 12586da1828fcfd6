/*
 * Wraps android.util.Log behind a global switch that starts off. Each level method logs only when
 * the switch is on and Log.isLoggable allows that level for the level's own fixed tag. log routes
 * a tag string to the matching level method, and any other tag is logged at info level with only
 * the switch checked.
 */
package com.brinetec.android.plugin.device;

import android.util.Log;

/**
 * LOG 记录器
 */
public class Logger {
	
	private static final String VERBOSE_TAG = "brinetec_v";
	private static final String DEBUG_TAG = "brinetec_d";
	private static final String INFO_TAG = "brinetec_i";
	private static final String WARN_TAG = "brinetec_w";
	private static final String ERROR_TAG = "brinetec_e";
	
	/**
	 * Static and shared by all callers; nothing is logged until setEnabled(true).
	 */
	private static boolean enabled = false;
	
	private Logger() {}
	
	public static void verbose(String msg) {
		if (!enabled) {
			return;
		}
		
		// isLoggable tests the level configured for the tag; by default Android treats INFO and
		// above as loggable, so verbose and debug output usually stays silent unless that tag's
		// level is lowered.
		if (Log.isLoggable(VERBOSE_TAG, Log.VERBOSE)) {
			Log.v(VERBOSE_TAG, msg);
		}
	}
	
	public static void debug(String msg) {
		if (!enabled) {
			return;
		}
		
		if (Log.isLoggable(DEBUG_TAG, Log.DEBUG)) {
			Log.d(DEBUG_TAG, msg);
		}
	}
	
	public static void info(String msg) {
		if (!enabled) {
			return;
		}
		
		if (Log.isLoggable(INFO_TAG, Log.INFO)) {
			Log.i(INFO_TAG, msg);
		}
	}
	
	public static void warn(String msg) {
		if (!enabled) {
			return;
		}
		
		if (Log.isLoggable(WARN_TAG, Log.WARN)) {
			Log.w(WARN_TAG, msg);
		}
	}

	public static void error(String msg) {
		if (!enabled) {
			return;
		}
		
		if (Log.isLoggable(ERROR_TAG, Log.ERROR)) {
			Log.e(ERROR_TAG, msg);
		}
	}
	
	public static void log(String tag, String msg) {
		// A switch on a String throws NullPointerException for a null tag.
		switch (tag) {
		case VERBOSE_TAG:
			verbose(msg);
		break;
		case DEBUG_TAG:
			debug(msg);
		break;
		case INFO_TAG:
			info(msg);
		break;
		case WARN_TAG:
			warn(msg);
		break;
		case ERROR_TAG:
			error(msg);
		break;
		default:
			logDefault(tag, msg);
		break;
		}
	}
	
	private static void logDefault(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}
	
	public static void setEnabled(boolean isEnabled) {
		Logger.enabled = isEnabled;
	}
	
}
