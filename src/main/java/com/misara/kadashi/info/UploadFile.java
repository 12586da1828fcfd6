package com.misara.kadashi.info;

import java.io.File;

/** Request bean for the file upload (code 23), sent as multipart. */
public class UploadFile {

	/**
	 * file holds a File object, so this bean is sent as multipart, not plain form text.
	 */
	private String type;
	private File file;

	public void setType(String type) {
		this.type = type;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
