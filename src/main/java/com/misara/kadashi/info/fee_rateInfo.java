/*
 * Plain data holder for one fee entry keyed by ptid and ctid with their names, a fee_rate, a
 * fee_static_rate with its fee_static_min and fee_static_max, and a max and min. The getters and
 * setters only store and return values; nothing is checked or parsed.
 */
package com.misara.kadashi.info;

public class fee_rateInfo {
	private String ptid;
	private String pt_name;
	private String ctid;
	private String ct_name;
	/**
	 * Every rate and amount here is a String, so callers must parse it before doing arithmetic,
	 * and a field stays null until its setter runs.
	 */
	private String fee_rate;
	private String fee_static_rate;
	private String fee_static_min;
	private String fee_static_max;
	private String max;
	private String min;
	public String getPtid() {
		return ptid;
	}
	public void setPtid(String ptid) {
		this.ptid = ptid;
	}
	public String getPt_name() {
		return pt_name;
	}
	public void setPt_name(String pt_name) {
		this.pt_name = pt_name;
	}
	public String getCtid() {
		return ctid;
	}
	public void setCtid(String ctid) {
		this.ctid = ctid;
	}
	public String getCt_name() {
		return ct_name;
	}
	public void setCt_name(String ct_name) {
		this.ct_name = ct_name;
	}
	public String getFee_rate() {
		return fee_rate;
	}
	public void setFee_rate(String fee_rate) {
		this.fee_rate = fee_rate;
	}
	public String getFee_static_rate() {
		return fee_static_rate;
	}
	public void setFee_static_rate(String fee_static_rate) {
		this.fee_static_rate = fee_static_rate;
	}
	public String getFee_static_min() {
		return fee_static_min;
	}
	public void setFee_static_min(String fee_static_min) {
		this.fee_static_min = fee_static_min;
	}
	public String getFee_static_max() {
		return fee_static_max;
	}
	public void setFee_static_max(String fee_static_max) {
		this.fee_static_max = fee_static_max;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public String getMin() {
		return min;
	}
	public void setMin(String min) {
		this.min = min;
	}
	
	
}
