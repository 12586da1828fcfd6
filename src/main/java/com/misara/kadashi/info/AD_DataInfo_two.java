/*
 * Read-only advert row holding two separate image link fields and a remark, each null until
 * filled.
 */
package com.misara.kadashi.info;

/** Advert list element of ADInfo_two (code 843). */
public class AD_DataInfo_two {

	private String pic_url;
	private String picurl;
	private String remark;

	public String getPic_url() {
		return pic_url;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getRemark() {
		return remark;
	}
}
