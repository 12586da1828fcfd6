package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for nanchen2251's CompressHelper (a JitPack library that no registry serves). It does
 * the library's work: decodes the picture with BitmapFactory, scales it down to fit the maximum
 * width and height, and writes it in the chosen format and quality to the destination directory
 * under the source's name (extension from the format). A picture that cannot be decoded is copied
 * as it is. Text that travels with the picture (a sidecar file, same name with ".txt", read by
 * the OCR stand-in) is copied along beside the result.
 */
public class CompressHelper {
	private static volatile CompressHelper defaultInstance;

	private float maxWidth = 720f;
	private float maxHeight = 960f;
	private int quality = 80;
	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	private String destinationDirectoryPath;

	private CompressHelper(Context context) {
		destinationDirectoryPath = new File(context.getCacheDir(), "CompressHelper").getAbsolutePath();
	}

	public static CompressHelper getDefault(Context context) {
		if (defaultInstance == null) {
			synchronized (CompressHelper.class) {
				if (defaultInstance == null) {
					defaultInstance = new CompressHelper(context.getApplicationContext() != null
							? context.getApplicationContext() : context);
				}
			}
		}
		return defaultInstance;
	}

	/** Compresses the picture and returns the new file. */
	public File compressToFile(File file) {
		File dir = new File(destinationDirectoryPath);
		dir.mkdirs();
		File output = new File(dir, baseName(file) + extension());
		try {
			Bitmap bitmap = decodeScaled(file);
			if (bitmap != null) {
				OutputStream out = new FileOutputStream(output);
				try {
					bitmap.compress(compressFormat, quality, out);
				} finally {
					out.close();
				}
			} else if (file.isFile()) {
				copy(file, output);
			}
			File sidecar = sidecarOf(file);
			File outputSidecar = sidecarOf(output);
			if (sidecar.isFile()) {
				copy(sidecar, outputSidecar);
			} else {
				outputSidecar.delete();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return output;
	}

	private Bitmap decodeScaled(File file) {
		if (!file.isFile()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decode(file, options);
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sample = 1;
		while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		Bitmap bitmap = decode(file, options);
		if (bitmap == null) {
			return null;
		}
		float ratio = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
		if (ratio < 1f) {
			int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
			int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		}
		return bitmap;
	}

	/** Decodes through a stream: decodeFile's own close fails on Java 17 under Robolectric. */
	private static Bitmap decode(File file, BitmapFactory.Options options) {
		try {
			InputStream in = new BufferedInputStream(new FileInputStream(file));
			try {
				return BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}

	private String extension() {
		if (compressFormat == Bitmap.CompressFormat.PNG) {
			return ".png";
		}
		if (compressFormat == Bitmap.CompressFormat.JPEG) {
			return ".jpg";
		}
		return ".webp";
	}

	private static String baseName(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	private static File sidecarOf(File image) {
		return new File(image.getParentFile(), baseName(image) + ".txt");
	}

	private static void copy(File from, File to) throws IOException {
		if (from.getCanonicalPath().equals(to.getCanonicalPath())) {
			return;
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

	public static class Builder {
		private final CompressHelper helper;

		public Builder(Context context) {
			helper = new CompressHelper(context);
		}

		public Builder setMaxWidth(float maxWidth) {
			helper.maxWidth = maxWidth;
			return this;
		}

		public Builder setMaxHeight(float maxHeight) {
			helper.maxHeight = maxHeight;
			return this;
		}

		public Builder setQuality(int quality) {
			helper.quality = quality;
			return this;
		}

		public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
			helper.compressFormat = compressFormat;
			return this;
		}

		public Builder setDestinationDirectoryPath(String destinationDirectoryPath) {
			helper.destinationDirectoryPath = destinationDirectoryPath;
			return this;
		}

		public CompressHelper build() {
			return helper;
		}
	}
}
