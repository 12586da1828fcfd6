package com.misara.kadashi.info;

/** Flat reply of the credit-card bank name lookup (code 861). */
public class ZhihangData_downInfo {

	/**
	 * Read from the reply's data object, not the envelope (code 861).
	 */
	private String bank;

	public String getBank() {
		return bank;
	}
}
