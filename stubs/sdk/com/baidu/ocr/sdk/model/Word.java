package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's recognised word (the SDK is not served by any registry):
 * one field's text as the OCR stand-in read it.
 */
public class Word {
	private final String words;

	public Word(String words) {
		this.words = words;
	}

	public String getWords() {
		return words;
	}

	@Override
	public String toString() {
		return words;
	}
}
