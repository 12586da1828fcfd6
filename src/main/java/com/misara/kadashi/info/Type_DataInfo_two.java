/*
 * Read-only pay type tile; type, show_type and has are raw strings, so callers decide what each
 * value selects.
 */
package com.misara.kadashi.info;

/** Pay type tile element (code 884). */
public class Type_DataInfo_two {

	private String name;
	private String img;
	private String type;
	private String show_type;
	private String has;

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getType() {
		return type;
	}

	public String getShow_type() {
		return show_type;
	}

	public String getHas() {
		return has;
	}
}
