package com.misara.kadashi.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * 照片方向: reads a photo's rotation from its EXIF data and turns a bitmap upright.
 */
public class PhotoUtils {

	/** The rotation (0, 90, 180 or 270) that the photo's EXIF orientation asks for. */
	public static int getPhotoDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					return 90;
				case ExifInterface.ORIENTATION_ROTATE_180:
					return 180;
				case ExifInterface.ORIENTATION_ROTATE_270:
					return 270;
				// Flipped orientations also give 0; only pure rotations are reported.
				default:
					return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/** The bitmap turned by degree; the bitmap itself when there is nothing to turn. */
	public static Bitmap getRotateBitmap(Bitmap bitmap, int degree) {
		// Multiples of 360, e.g. 0 or 360, need no new bitmap.
		if (bitmap == null || degree % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// Filtering smooths the turned pixels; the source bitmap is left as it is and not
		// recycled.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
