/*
 * Static helpers that check, read, write and delete a file given as a path string, each building a
 * java.io.File from it; reading and writing move the whole file through one byte array.
 */
package com.brinetec.android.plugin.device;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil2 {

	public static boolean fileExists(String file) {
		return (new File(file)).exists();
	}

	/**
	 * Returns null when the file does not exist, while an existing empty file yields an empty
	 * array.
	 */
	public static byte[] readBytes(String file) throws Exception {
		byte[] r = null;
		
		File f = new File(file);
		if (f.exists()) {
			ByteArrayOutputStream outs = null;
			InputStream ins = null;
			
			try {
				int bytesRead;
				byte[] buf = new byte[1024];
				
				outs = new ByteArrayOutputStream();
				ins = new BufferedInputStream(new FileInputStream(f));
				// Copies in 1024-byte chunks until read returns -1 at end of file.
				while ((bytesRead=ins.read(buf)) > 0) {
					outs.write(buf, 0, bytesRead);
				}
				outs.flush();
				
				r = outs.toByteArray();
			} finally {
				if (outs != null) outs.close();
				if (ins != null) ins.close();
			}
		}
		
		return r;
	}

	public static void writeBytes(String file, byte[] data) throws Exception {
		File f = new File(file);
		// A missing file is created first and existing content is replaced, since the stream is
		// not opened in append mode; if creation returns false, nothing is written and no
		// exception is raised.
		if (f.exists() || f.createNewFile()) {
			OutputStream outs = null;
			
			try {
				outs = new BufferedOutputStream(new FileOutputStream(f));
				outs.write(data);
				outs.flush();
			} finally {
				if (outs != null) outs.close();
			}
		}
	}

	public static boolean deleteFile(String file) {
		// Starts true so that a file that is already absent counts as deleted.
		boolean r = true;
		
		File f = new File(file);
		if (f.exists()) {
			r = f.delete();
		}
		
		return r;
	}

}
