/*
 * Mutable button item that pairs a label with two int ids; both ints are zero until set, and
 * nothing here checks them.
 */
package com.misara.kadashi.info;

/** Button item of YkglListActivity. */
public class CustomBtnData {

	private String name;
	private int resId;
	private int contentId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}
}
