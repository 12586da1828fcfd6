/*
 * Read-only mall goods row; monthNum, rate and price stay strings, and goodsPhotos is a single
 * string field rather than a list.
 */
package com.misara.kadashi.info;

/** Mall goods list element. */
public class Shangchengmsg_ListInfo {

	private String name;
	private String remark;
	private String monthNum;
	private String rate;
	private String price;
	private String goodsPhotos;

	public String getName() {
		return name;
	}

	public String getRemark() {
		return remark;
	}

	public String getMonthNum() {
		return monthNum;
	}

	public String getRate() {
		return rate;
	}

	public String getPrice() {
		return price;
	}

	public String getGoodsPhotos() {
		return goodsPhotos;
	}
}
