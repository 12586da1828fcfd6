package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the Baidu OCR SDK's ID-card result (the SDK is not served by any registry):
 * the side that was read and its fields; a field the card's text did not hold is null.
 */
public class IDCardResult {
	/**
	 * The SDK's result also holds gender, ethnic, birthday and issuing authority.
	 */
	private String idCardSide;
	private Word name;
	private Word idNumber;
	private Word address;
	private Word signDate;
	private Word expiryDate;

	public IDCardResult(String idCardSide, Word name, Word idNumber, Word address, Word signDate,
			Word expiryDate) {
		this.idCardSide = idCardSide;
		this.name = name;
		this.idNumber = idNumber;
		this.address = address;
		this.signDate = signDate;
		this.expiryDate = expiryDate;
	}

	public String getIdCardSide() {
		return idCardSide;
	}

	public Word getName() {
		return name;
	}

	public Word getIdNumber() {
		return idNumber;
	}

	public Word getAddress() {
		return address;
	}

	public Word getSignDate() {
		return signDate;
	}

	public Word getExpiryDate() {
		return expiryDate;
	}

	@Override
	public String toString() {
		return "IDCardResult front{name=" + name + ", idNumber=" + idNumber + ", address=" + address
				+ "} back{signDate=" + signDate + ", expiryDate=" + expiryDate + "} side=" + idCardSide;
	}
}
