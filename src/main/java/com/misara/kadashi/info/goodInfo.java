/*
 * One shop item, filled by Gson from keys of the same names; price and brokerage stay unparsed
 * strings.
 */
package com.misara.kadashi.info;

/** Shop goods list element. */
public class goodInfo {

	private String name;
	private String price;
	private String brokerage;
	private String img;
	private String thumb;

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}

	public String getBrokerage() {
		return brokerage;
	}

	public String getImg() {
		return img;
	}

	public String getThumb() {
		return thumb;
	}
}
