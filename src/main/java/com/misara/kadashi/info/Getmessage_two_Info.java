/*
 * Keeps two strings, status and check_msg, with plain accessors; both are null until set and are
 * never checked.
 */
package com.misara.kadashi.info;

public class Getmessage_two_Info {
	
	private String status;
	private String check_msg;
	public String getCheck_msg() {
		return check_msg;
	}
	public void setCheck_msg(String check_msg) {
		this.check_msg = check_msg;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	

}
