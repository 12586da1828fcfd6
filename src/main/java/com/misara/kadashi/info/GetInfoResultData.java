/*
 * Carries five independent strings, each with a plain getter and setter. Every value is kept as
 * text with no parsing or validation, so the caller must compare or convert any flag or step
 * value, and a field that was never set reads as null.
 */
package com.misara.kadashi.info;

public class GetInfoResultData {
	
	private String error_status;
	private String check_msg;
	private String status;
	private String ocr_auth_step;
	/**
	 * Stored as a String instead of a boolean, so callers have to compare it as text, and it is
	 * null if never set.
	 */
	private String idcard_check_switch;
	
	
	public String getError_status() {
		return error_status;
	}
	public void setError_status(String error_status) {
		this.error_status = error_status;
	}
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
	public String getOcr_auth_step() {
		return ocr_auth_step;
	}
	public void setOcr_auth_step(String ocr_auth_step) {
		this.ocr_auth_step = ocr_auth_step;
	}
	public String getIdcard_check_switch() {
		return idcard_check_switch;
	}
	public void setIdcard_check_switch(String idcard_check_switch) {
		this.idcard_check_switch = idcard_check_switch;
	}
	
	

}
