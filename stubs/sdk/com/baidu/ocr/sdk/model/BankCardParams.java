package com.baidu.ocr.sdk.model;

import java.io.File;

/**
 * Stand-in for the Baidu OCR SDK's bank-card request (the SDK is not served by any registry):
 * the picture to read.
 */
public class BankCardParams {
	private File imageFile;

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public File getImageFile() {
		return imageFile;
	}
}
