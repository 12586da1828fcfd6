package com.misara.kadashi.info;

/** Request bean with generic form fields (type, name, page, content, lid, mobile) used by many endpoints. */
public class FeedBack {

	private String type;
	private String name;
	/**
	 * page is a String, so a page number must be turned into text before setting; unset fields
	 * stay null.
	 */
	private String page;
	private String content;
	private String lid;
	private String mobile;

	public void setType(String type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
