/*
 * Read-only QR background template holding id, img_url and title strings, each null when absent.
 */
package com.misara.kadashi.info;

/** QR background template element (codes 885, 887). */
public class Type_DataInfo_erweima {

	private String id;
	private String img_url;
	private String title;

	public String getId() {
		return id;
	}

	public String getImg_url() {
		return img_url;
	}

	public String getTitle() {
		return title;
	}
}
