package com.misara.kadashi.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

/**
 * Starts the camera app to take a photo into a new file.
 */
public class TakePhotoUtil {
	/**
	 * Asks the camera for a photo; the result comes to the activity's onActivityResult with
	 * requestCode.
	 *
	 * @return the path the photo will be written to
	 */
	public static String TakePhoto(Activity activity, int requestCode) {
		File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			// getExternalFilesDir returns null when external storage is unavailable.
			dir = activity.getFilesDir();
		}
		dir.mkdirs();
		File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the photo to this file, not into the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		try {
			activity.startActivityForResult(intent, requestCode);
		} catch (RuntimeException e) {
			// No camera app, or the platform refuses a file Uri
			log.e("TakePhoto: " + e);
			Toast.makeText(activity, "无法打开相机", Toast.LENGTH_SHORT).show();
		}
		// The path is returned even when the camera did not start; the file exists only after a
		// capture.
		return file.getAbsolutePath();
	}
}
