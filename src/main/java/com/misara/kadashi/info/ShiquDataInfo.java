package com.misara.kadashi.info;

/** City list element (code 856). */
public class ShiquDataInfo {

	/**
	 * Only the city name is kept from each list element.
	 */
	private String city;

	public String getCity() {
		return city;
	}
}
