package com.misara.baidu;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * 百度OCR识别: reads a card picture with the OCR SDK and hands the outcome back as one text.
 */
public class RecognizeService {

	public interface ServiceListener {
		void onResult(String result);
	}

	/** 银行卡识别: the card number, or the OCR error's message. */
	public static void recBankCard(String filePath, final ServiceListener listener) {
		BankCardParams param = new BankCardParams();
		// The file is not checked here; the SDK receives the path as given.
		param.setImageFile(new File(filePath));
		OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
			@Override
			public void onResult(BankCardResult result) {
				// Success and error both arrive as text, so callers tell them apart only by the
				// "卡号：" prefix.
				listener.onResult("卡号：" + result.getBankCardNumber());
			}

			@Override
			public void onError(OCRError error) {
				listener.onResult(error.getMessage());
			}
		});
	}
}
