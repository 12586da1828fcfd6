package com.misara.kadashi.info;

/** Channel type element of the split-profit summary list (code 882). */
public class Fenrundel_x_ListInfo {

	/**
	 * Getqb_skthree_Info inherits these fields; the is_ flags are strings, not booleans.
	 */
	private String name;
	private String type;
	private String is_fix_qrcode;
	private String is_splittertype;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getIs_fix_qrcode() {
		return is_fix_qrcode;
	}

	public String getIs_splittertype() {
		return is_splittertype;
	}
}
