package com.misara.kadashi.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures at a reduced size.
 */
public class PictureUtil {
	/** The largest power-of-two sample size that keeps the picture at least reqWidth x reqHeight. */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// E.g. 3000x4000 for 480x800: the halves 1500x2000 still reach the target at sizes 1 and 2
		// but not 4, so the result is 4, giving 750x1000.
		if (height > reqHeight || width > reqWidth) {
			int halfHeight = height / 2;
			int halfWidth = width / 2;
			while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/** The picture file decoded for a 480x800 screen, or null when it cannot be read. */
	public static Bitmap getSmallBitmap(String filePath) {
		if (filePath == null) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateInSampleSize(options, 480, 800);
		// Must be reset, or the second decode would also return no bitmap.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}
}
