package com.misara.kadashi.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a picture file into Base64 text and back (the face-match API takes Base64 images).
 */
public class Base64Util {
	/** The file's bytes as Base64 text without line breaks. */
	public static String encodeBase64File(String path) throws IOException {
		File file = new File(path);
		FileInputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[(int) file.length()];
			int read = 0;
			// One read may return fewer bytes than asked, so the loop runs until the buffer is
			// full or the stream ends.
			while (read < buffer.length) {
				int n = in.read(buffer, read, buffer.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			// Only the bytes actually read are encoded, in case the file shrank after its length
			// was taken.
			return Base64.encodeToString(buffer, 0, read, Base64.NO_WRAP);
		} finally {
			in.close();
		}
	}

	/** Writes the decoded Base64 text to the file at savePath. */
	public static void decoderBase64File(String base64Code, String savePath) {
		FileOutputStream out = null;
		try {
			// Bad Base64 text throws here and is only logged; no file is created then.
			byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
			out = new FileOutputStream(savePath);
			out.write(buffer);
		} catch (Exception e) {
			log.e("decoderBase64File: " + e);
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
