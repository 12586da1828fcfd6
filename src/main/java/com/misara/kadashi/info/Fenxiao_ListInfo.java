/*
 * Read-only member row; user_type, status and gradename stay raw strings with no mapping here, so
 * callers decide what each value means.
 */
package com.misara.kadashi.info;

/** Distribution member list element. */
public class Fenxiao_ListInfo {

	private String user_type;
	private String status;
	private String truename;
	private String tel;
	private String gradename;

	public String getUser_type() {
		return user_type;
	}

	public String getStatus() {
		return status;
	}

	public String getTruename() {
		return truename;
	}

	public String getTel() {
		return tel;
	}

	public String getGradename() {
		return gradename;
	}
}
