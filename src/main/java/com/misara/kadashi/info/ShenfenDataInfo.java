package com.misara.kadashi.info;

/** Province list element (code 855). */
public class ShenfenDataInfo {

	/**
	 * Only the province name is kept from each list element.
	 */
	private String province;

	public String getProvince() {
		return province;
	}
}
