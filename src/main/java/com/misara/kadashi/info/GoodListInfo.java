/*
 * Read-only goods row; price, stock and sale_count are strings, so sorting or summing them needs
 * parsing first. Each getter returns null when its field was never filled.
 */
package com.misara.kadashi.info;

/** Goods list element. */
public class GoodListInfo {

	private String name;
	private String desc;
	private String price;
	private String stock;
	private String addtime;
	private String sale_count;
	private String thumb;

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	public String getAddtime() {
		return addtime;
	}

	public String getSale_count() {
		return sale_count;
	}

	public String getThumb() {
		return thumb;
	}
}
