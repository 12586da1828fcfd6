package com.misara.kadashi.info;

/** Request bean for the app version check (code 22). */
public class UpdataAppParams {

	/**
	 * version_code is a String; convert a numeric version to text before setting.
	 */
	private String version_code;

	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
}
