/*
 * Keeps decoded bitmaps by URL and drops the least recently used ones once their bytes pass the
 * limit.
 */
package com.misara.kadashi.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Pictures kept in memory by URL, limited to an eighth of the heap.
 */
public class MemoryCache {
	private static MemoryCache instance;
	private final LruCache<String, Bitmap> cache;

	private MemoryCache() {
		// The limit is in bytes: a 256 MB heap gives 32 MB for pictures.
		int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		cache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// Bytes per row times rows, so sizes count in the same unit as the limit; 400-byte
				// rows times 100 give 40000.
				return bitmap.getRowBytes() * bitmap.getHeight();
			}
		};
	}

	public static synchronized MemoryCache getInstance() {
		if (instance == null) {
			instance = new MemoryCache();
		}
		return instance;
	}

	public void addBitmapToCache(String url, Bitmap bitmap) {
		// LruCache.put throws on a null key or value, so those are skipped.
		if (url != null && bitmap != null) {
			cache.put(url, bitmap);
		}
	}

	public Bitmap getBitmapFromCache(String url) {
		// LruCache.get throws on a null key, hence the check.
		return url == null ? null : cache.get(url);
	}
}
