/*
 * Holds one shared string constant, the file name "share", for callers to use.
 */
package com.misara.kadashi.util;

public class Common {
	public static final String SHARED_PREFERENCES_FILE_NAME = "share";
}
