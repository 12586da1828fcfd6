/*
 * Writes messages to Android's log under one fixed tag; a null message is logged as "null".
 */
package com.leon.commons.imgutil;

import android.util.Log;

/**
 * The app's debug log.
 */
public class log {
	private static final String TAG = "kadashi";

	public static void e(String msg) {
		Log.e(TAG, "" + msg);
	}

	public static void i(String msg) {
		Log.i(TAG, "" + msg);
	}
}
