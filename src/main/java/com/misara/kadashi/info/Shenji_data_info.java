/*
 * Version check data; is_update is a string flag rather than a boolean, so callers compare its
 * text.
 */
package com.misara.kadashi.info;

/** Version check data (code 22). */
public class Shenji_data_info {

	private String is_update;
	private String version_desc;
	private String down_url;

	public String getIs_update() {
		return is_update;
	}

	public String getVersion_desc() {
		return version_desc;
	}

	public String getDown_url() {
		return down_url;
	}
}
