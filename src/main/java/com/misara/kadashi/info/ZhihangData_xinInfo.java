package com.misara.kadashi.info;

/** Branch-bank list element (code 858). */
public class ZhihangData_xinInfo {

	/**
	 * Gson maps the JSON key bank_sub to this field by name.
	 */
	private String bank_sub;

	public String getBank_sub() {
		return bank_sub;
	}
}
