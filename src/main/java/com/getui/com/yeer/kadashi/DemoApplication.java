package com.getui.com.yeer.kadashi;

/**
 * Holds the face-recognition API's access token for the whole process (MyAPP is the Application).
 */
public class DemoApplication {
	/**
	 * Static, so it is shared by every component in the process. It is null until something sets
	 * it.
	 */
	public static String token;
}
