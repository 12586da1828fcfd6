/*
 * Read-only employee row with name, mobile, status and addtime as strings; status is not
 * interpreted here.
 */
package com.misara.kadashi.info;

/** Employee list element. */
public class Getmesg_yuangong_list_Info {

	private String name;
	private String addtime;
	private String status;
	private String mobile;

	public String getName() {
		return name;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getStatus() {
		return status;
	}

	public String getMobile() {
		return mobile;
	}
}
