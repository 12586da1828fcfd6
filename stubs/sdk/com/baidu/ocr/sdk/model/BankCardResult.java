package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's bank-card result (the SDK is not served by any registry):
 * the card number that the OCR stand-in read.
 */
public class BankCardResult {
	private final String bankCardNumber;

	public BankCardResult(String bankCardNumber) {
		this.bankCardNumber = bankCardNumber;
	}

	public String getBankCardNumber() {
		return bankCardNumber;
	}
}
