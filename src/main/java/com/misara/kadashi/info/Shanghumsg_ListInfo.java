/*
 * Read-only merchant row; total stays a string and lfid is returned exactly as received, each null
 * when absent.
 */
package com.misara.kadashi.info;

/** Merchant list element. */
public class Shanghumsg_ListInfo {

	private String name;
	private String lfid;
	private String mobile;
	private String total;

	public String getName() {
		return name;
	}

	public String getLfid() {
		return lfid;
	}

	public String getMobile() {
		return mobile;
	}

	public String getTotal() {
		return total;
	}
}
