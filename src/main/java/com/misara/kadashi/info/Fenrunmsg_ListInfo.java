/*
 * Read-only split-profit detail row holding the f_ name, mobile and level name, a head image, the
 * splitter value and add_time, all as plain strings.
 */
package com.misara.kadashi.info;

/** Split-profit detail list element. */
public class Fenrunmsg_ListInfo {

	private String f_name;
	private String f_mobile;
	private String splitter;
	private String f_level_name;
	private String add_time;
	private String head_img;

	public String getF_name() {
		return f_name;
	}

	public String getF_mobile() {
		return f_mobile;
	}

	public String getSplitter() {
		return splitter;
	}

	public String getF_level_name() {
		return f_level_name;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getHead_img() {
		return head_img;
	}
}
