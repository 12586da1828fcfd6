package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the Baidu OCR SDK's error (the SDK is not served by any registry): carries the
 * message that the OCR stand-in reports when it cannot read a card.
 */
public class OCRError extends Exception {
	public OCRError(String message) {
		super(message);
	}
}
