package com.baidu.ocr.ui;

/**
 * Stand-in for the R class of the Baidu OCR UI module (the SDK is not served by any registry).
 * As with any library module, its ids are the app's merged resource ids: CheckIDCardActivity
 * looks up the validity field through this class, so `time` is the app's R.id.time.
 */
public final class R {
	public static final class id {
		public static final int time = com.misara.kadashi.R.id.time;
	}
}
