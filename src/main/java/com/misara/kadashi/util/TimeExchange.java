package com.misara.kadashi.util;

import java.util.Date;

/**
 * Converts the server's timestamps (seconds since 1970).
 */
public class TimeExchange {
	public static Date TimestampToDate(int seconds) {
		// The long literal avoids int overflow, e.g. for 1,700,000,000 seconds.
		return new Date(seconds * 1000L);
	}
}
