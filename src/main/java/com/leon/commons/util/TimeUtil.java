package com.leon.commons.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Timestamps for request signatures and dates for display.
 */
public class TimeUtil {
	/** The current time in seconds since 1970, as text. */
	public static String generateTimestamp() {
		// Integer division drops the milliseconds.
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** A timestamp in seconds as "yyyy-MM-dd HH:mm". */
	public static String getCaladener(long seconds) {
		// Seconds are turned into milliseconds and formatted in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
	}
}
