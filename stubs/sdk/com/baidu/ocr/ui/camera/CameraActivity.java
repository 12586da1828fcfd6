package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the Baidu OCR UI module's camera screen (the SDK is not served by any registry).
 * The camera is a device here: the picture it "takes" is the file that the system property
 * kadashi.camera.image names (the tester's picture). It copies that file, and the card text
 * beside it (same name, ".txt"), to the extra "outputFilePath" and returns RESULT_OK with the
 * "contentType" extra echoed back, as the SDK does; with no picture it returns RESULT_CANCELED.
 */
public class CameraActivity extends Activity {
	public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
	public static final String KEY_CONTENT_TYPE = "contentType";
	/** The setting that names the picture the camera returns. */
	public static final String PICTURE_PROPERTY = "kadashi.camera.image";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String outputPath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
		String picture = System.getProperty(PICTURE_PROPERTY);
		if (outputPath == null || picture == null || !new File(picture).isFile()) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		try {
			File source = new File(picture);
			File output = new File(outputPath);
			copy(source, output);
			File sidecar = sidecarOf(source);
			File outputSidecar = sidecarOf(output);
			if (sidecar.isFile()) {
				copy(sidecar, outputSidecar);
			} else {
				outputSidecar.delete();
			}
		} catch (IOException e) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		Intent result = new Intent();
		result.putExtra(KEY_CONTENT_TYPE, getIntent().getStringExtra(KEY_CONTENT_TYPE));
		setResult(RESULT_OK, result);
		finish();
	}

	private static File sidecarOf(File image) {
		String name = image.getName();
		int dot = name.lastIndexOf('.');
		return new File(image.getParentFile(), (dot > 0 ? name.substring(0, dot) : name) + ".txt");
	}

	private static void copy(File from, File to) throws IOException {
		File parent = to.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		InputStream in = new FileInputStream(from);
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
