package com.baidu.ocr.sdk;

import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu OCR SDK's entry point (the SDK is not served by any registry). OCR is an
 * outside service here: a card's text travels with its picture as a sidecar file beside it (the
 * picture's name with ".txt" for its extension), one "key=value" a line, UTF-8. Keys:
 * ID card front "name", "id_number", "address"; back "sign_date", "expiry_date" (yyyyMMdd or
 * "长期"); bank card "bank_card_number". With no picture or no sidecar the listener gets an
 * OCRError. Results arrive on the main thread, as with the SDK.
 */
public class OCR {
	private static final OCR instance = new OCR();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static OCR getInstance() {
		return instance;
	}

	/** The licence token that the camera screen's local quality check takes. */
	public String getLicense() {
		// A fixed string in this stub, whereas the SDK returns the licence it obtained when it was
		// initialised.
		return "standin-ocr-license";
	}

	public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
		try {
			Map<String, String> card = readSidecar(params.getImageFile());
			final IDCardResult result = new IDCardResult(params.getIdCardSide(), word(card, "name"),
					word(card, "id_number"), word(card, "address"), word(card, "sign_date"),
					word(card, "expiry_date"));
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onResult(result);
				}
			});
		} catch (final OCRError error) {
			postError(listener, error);
		}
	}

	public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
		try {
			Map<String, String> card = readSidecar(params.getImageFile());
			String number = card.get("bank_card_number");
			if (number == null || number.length() == 0) {
				throw new OCRError("未识别到银行卡号");
			}
			final BankCardResult result = new BankCardResult(number);
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onResult(result);
				}
			});
		} catch (final OCRError error) {
			postError(listener, error);
		}
	}

	private void postError(final OnResultListener<?> listener, final OCRError error) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onError(error);
			}
		});
	}

	private static Word word(Map<String, String> card, String key) {
		String value = card.get(key);
		return value == null ? null : new Word(value);
	}

	/** The sidecar text of a picture: "front.jpg" is read from "front.txt" beside it. */
	static File sidecarOf(File image) {
		String name = image.getName();
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		return new File(image.getParentFile(), base + ".txt");
	}

	private static Map<String, String> readSidecar(File image) throws OCRError {
		if (image == null || !image.isFile()) {
			throw new OCRError("图片文件不存在");
		}
		File sidecar = sidecarOf(image);
		if (!sidecar.isFile()) {
			throw new OCRError("未识别到卡片信息，请重新拍摄");
		}
		Map<String, String> card = new HashMap<String, String>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(sidecar), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq > 0) {
					card.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
				}
			}
		} catch (IOException e) {
			throw new OCRError("识别失败: " + e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ignored) {
				}
			}
		}
		return card;
	}
}
