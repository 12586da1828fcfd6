package com.leon.commons.imgutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads pictures from the network off the main thread and keeps them in memory: a picture loaded
 * before is returned at once, otherwise the callback gets it on the main thread when it arrives.
 */
public class ImgAsync_List {
	/**
	 * Without sizeOf, LruCache counts entries, so at most 32 bitmaps are held. They are shared by
	 * every instance.
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * @param tag not used
	 * @return the picture if it is in memory, else null (the callback follows)
	 */
	public Bitmap loadDrawable(Context context, final String imageUrl, final ImageCallback_LW callback, Object tag) {
		// A hit returns at once, and the callback is not called.
		Bitmap cached = cache.get(imageUrl);
		if (cached != null) {
			return cached;
		}
		// Each miss starts its own thread, so concurrent requests for one URL each download it.
		new Thread() {
			@Override
			public void run() {
				final Bitmap bitmap = load(imageUrl);
				// Failures are not cached, so the next call tries again.
				if (bitmap != null) {
					cache.put(imageUrl, bitmap);
				}
				// The callback always runs on the main thread, with null when loading failed.
				handler.post(new Runnable() {
					@Override
					public void run() {
						callback.imageLoaded(bitmap, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	private static Bitmap load(String imageUrl) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
			try (InputStream in = connection.getInputStream()) {
				return BitmapFactory.decodeStream(in);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			log.e("image " + imageUrl + ": " + e);
			return null;
		}
	}

	public interface ImageCallback_LW {
		void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}
}
