/*
 * Read-only order row of sn, money, status and addtime; Account_cashInfo extends it to reuse the
 * same four getters.
 */
package com.misara.kadashi.info;

/** Shop order list element of OrderShopListData. */
public class Order_ShopbaseInfo {

	private String sn;
	private String money;
	private String status;
	private String addtime;

	public String getSn() {
		return sn;
	}

	public String getMoney() {
		return money;
	}

	public String getStatus() {
		return status;
	}

	public String getAddtime() {
		return addtime;
	}
}
