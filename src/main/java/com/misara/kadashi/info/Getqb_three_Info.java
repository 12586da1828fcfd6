/*
 * Holds four strings with plain accessors. The money values are kept as text, so no rounding or
 * numeric check happens here, and callers must parse them before using them as numbers.
 */
package com.misara.kadashi.info;

public class Getqb_three_Info {
	
	private String splitnum;
	private String orderMoney;
	private String upsplitter;
	private String shouMoney;
	public String getSplitnum() {
		return splitnum;
	}
	public void setSplitnum(String splitnum) {
		this.splitnum = splitnum;
	}
	public String getOrderMoney() {
		return orderMoney;
	}
	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}
	public String getUpsplitter() {
		return upsplitter;
	}
	public void setUpsplitter(String upsplitter) {
		this.upsplitter = upsplitter;
	}
	public String getShouMoney() {
		return shouMoney;
	}
	public void setShouMoney(String shouMoney) {
		this.shouMoney = shouMoney;
	}
	
	
	

}
