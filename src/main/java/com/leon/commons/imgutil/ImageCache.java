package com.leon.commons.imgutil;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names of the on-disk picture cache: a folder per cache name, a file per picture URL.
 */
public class ImageCache {
	/** The cache folder of that name, on external storage when mounted, else in the app's cache. */
	public static String getDiskCacheDir(Context context, String uniqueName) {
		File base = null;
		// The external cache folder can be null even when storage is mounted, so the check below
		// covers both cases.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			base = context.getExternalCacheDir();
		}
		if (base == null) {
			base = context.getCacheDir();
		}
		// This only builds the path; the folder is not created here.
		return base.getPath() + File.separator + uniqueName;
	}

	/** The file name a URL is cached under: the MD5 of the URL in hex. */
	public static String hashKeyForDisk(String key) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform charset. String.valueOf turns a null key into the text
			// "null".
			byte[] bytes = digest.digest(String.valueOf(key).getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				String hex = Integer.toHexString(0xFF & b);
				// A single hex digit is padded so each byte gives two characters, 32 in all.
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// The fallback name is the decimal hashCode, which may be negative.
			return String.valueOf(String.valueOf(key).hashCode());
		}
	}
}
