/*
 * Holds two independent strings, logistics and logistics_no, with plain accessors. Neither value
 * is checked against the other.
 */
package com.misara.kadashi.info;

public class Logistics_noInfo {
	private String logistics;
	private String logistics_no;
	
	public String getLogistics() {
		return logistics;
	}
	public void setLogistics(String logistics) {
		this.logistics = logistics;
	}
	public String getLogistics_no() {
		return logistics_no;
	}
	public void setLogistics_no(String logistics_no) {
		this.logistics_no = logistics_no;
	}	
}
