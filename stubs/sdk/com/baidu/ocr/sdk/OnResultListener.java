package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Stand-in for the Baidu OCR SDK's result callback (the SDK is not served by any registry):
 * OCR calls exactly one of the two methods on the main thread.
 */
public interface OnResultListener<T> {
	void onResult(T result);

	void onError(OCRError error);
}
