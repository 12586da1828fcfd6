/*
 * Resolves paths on external storage and returns null whenever storage is not mounted, so callers
 * can tell a missing card apart from a real path.
 */
package com.misara.kadashi.util;

import android.os.Environment;

import java.io.File;

public class SDCardUtil {
	private static SDCardUtil instance;

	private SDCardUtil() {
	}

	public static SDCardUtil getInstance() {
		if (instance == null) {
			synchronized (SDCardUtil.class) {
				if (instance == null) {
					synchronized (SDCardUtil.class) {
						instance = new SDCardUtil();
					}
				}
			}
			return instance;
		}
		return instance;
	}

	/**
	 * 获取SDCard路径
	 */
	public String getSdCardPath() {
		File sdDir = null;
		// Only MEDIA_MOUNTED counts, so a read-only or removed card gives null.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		// When no card is mounted, sdDir stays null and null is returned.
		return sdDir == null ? null : sdDir.toString();
	}

	/**
	 * 获取存储的全路径
	 */
	public String getSavePath(String path) {
		String sdCardPath = getSdCardPath();
		if (sdCardPath == null) {
			return null;
		}
		// Joins the parts with one slash, so "img/a.jpg" becomes "<card>/img/a.jpg"; a path that
		// begins with a slash gives a double slash.
		String savePath = sdCardPath + "/" + path;
		return savePath;
	}
}
