package com.misara.kadashi.appconfig;

/**
 * The backend's address and the app's fixed settings. The address comes from the setting
 * kadashi.server (a system property), which points at this machine unless it is given.
 */
public class AppConfig {
	/**
	 * The property is read once, when the class loads. Setting it later does not change this
	 * value.
	 */
	public static final String SERVER_HOST = System.getProperty("kadashi.server", "http://127.0.0.1:8686/");
	/**
	 * This starts equal to SERVER_HOST but is not final, so code can repoint it at run time while
	 * SERVER_HOST stays fixed.
	 */
	public static String SERVER_HOST_new = SERVER_HOST;
	/** The face-recognition (Baidu AI) host, setting kadashi.aip; this machine unless it is given. */
	public static final String AIP_HOST = System.getProperty("kadashi.aip", SERVER_HOST);
	/** The developers' LAN server of the push test, setting kadashi.lan; this machine unless it is given. */
	public static final String LAN_HOST = System.getProperty("kadashi.lan", SERVER_HOST);
	/** The hosts of the Me tab's OEM page (eqxiu) and loan page (wecash), settings kadashi.eqxiu and kadashi.wecash; this machine unless they are given. */
	public static final String EQXIU_HOST = System.getProperty("kadashi.eqxiu", SERVER_HOST);
	/**
	 * Each of these falls back to SERVER_HOST, so setting only kadashi.server moves every host at
	 * once.
	 */
	public static final String WECASH_HOST = System.getProperty("kadashi.wecash", SERVER_HOST);
	/** Name of the disk-cache folder for pictures. */
	public static final String PATH_IMG = "kadashi_img";
	/** Face-recognition API credentials: none are configured. */
	public static final String FACE_CHECK_APIKEY = "";
	public static final String FACE_CHECK_SECRETKEY = "";
}
