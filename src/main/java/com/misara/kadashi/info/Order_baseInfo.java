/*
 * Serves both directions: sn, status and addtime have getters only, paid, page_new, toid and
 * pay_type have setters only, and money has both.
 */
package com.misara.kadashi.info;

/** Request bean for order/list calls (paid, page_new, money, toid, pay_type) and order list element. */
public class Order_baseInfo {

	private String sn;
	private String money;
	private String status;
	private String addtime;
	/**
	 * These four are write-only, so nothing in this class reads them back, and a bean used as a
	 * request leaves sn, status and addtime null.
	 */
	private String paid;
	private String page_new;
	private String toid;
	private String pay_type;

	public String getSn() {
		return sn;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getStatus() {
		return status;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public void setPage_new(String page_new) {
		this.page_new = page_new;
	}

	public void setToid(String toid) {
		this.toid = toid;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}
}
