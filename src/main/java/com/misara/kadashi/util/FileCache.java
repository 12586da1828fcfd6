package com.misara.kadashi.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.leon.commons.imgutil.ImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures on external storage: the URL-keyed picture cache, shared files, small upload copies
 * and pictures saved to the album.
 */
public class FileCache {
	/**
	 * Every folder sits under this name on external storage, e.g. <storage>/kadashi/cache.
	 */
	private static final String ROOT = "kadashi";
	private static FileCache instance;

	public static synchronized FileCache getInstance() {
		if (instance == null) {
			instance = new FileCache();
		}
		return instance;
	}

	private File dir(String name) {
		// Created on first use, which needs write access to external storage.
		File dir = new File(Environment.getExternalStorageDirectory(), ROOT + File.separator + name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	private File cacheFile(String url) {
		// The file name comes from ImageCache.hashKeyForDisk(url), not from the URL itself.
		return new File(dir("cache"), ImageCache.hashKeyForDisk(url));
	}

	/** The cached picture of a URL, or null. */
	public Bitmap getImageFromLocal(String url) {
		File file = cacheFile(url);
		// decodeFile also returns null for a damaged file.
		return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
	}

	/** Caches a picture under its URL. */
	public void saveBmpToSd(Bitmap bitmap, String url) {
		// PNG is lossless, so the quality of 100 is ignored.
		write(bitmap, cacheFile(url), Bitmap.CompressFormat.PNG, 100);
	}

	/** Writes a picture as PNG into the folder (e.g. "/share") and returns the file. */
	public File saveBitmapToFile(String folder, Bitmap bitmap) {
		// Files are named by the current millis, so two saves in the same millisecond write the
		// same file.
		File file = new File(dir(folder), System.currentTimeMillis() + ".png");
		write(bitmap, file, Bitmap.CompressFormat.PNG, 100);
		return file;
	}

	/** A smaller JPEG copy of the picture at imagePath, for uploading. */
	public File getSmallFile(Context context, String name, String imagePath) {
		Bitmap bitmap = PictureUtil.getSmallBitmap(imagePath);
		if (bitmap == null) {
			// An unreadable picture falls back to the original file rather than null.
			return new File(imagePath);
		}
		// The same name gives the same file in the app's cache dir, so a later copy replaces the
		// earlier one.
		File file = new File(context.getCacheDir(), name + ".jpg");
		write(bitmap, file, Bitmap.CompressFormat.JPEG, 80);
		return file;
	}

	/** Saves a picture to the Pictures folder and tells the media scanner about it. */
	public void saveToAlbum(Bitmap bitmap, String title, Context context) {
		File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		album.mkdirs();
		File file = new File(album, title + "_" + System.currentTimeMillis() + ".jpg");
		if (write(bitmap, file, Bitmap.CompressFormat.JPEG, 90)) {
			// The scan runs only after a successful write, so no broken file is announced.
			context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
		}
	}

	private boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
		if (bitmap == null) {
			return false;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// compress reports failure by returning false, not by throwing; that false is passed
			// on.
			return bitmap.compress(format, quality, out);
		} catch (IOException e) {
			log.e("FileCache " + file + ": " + e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
