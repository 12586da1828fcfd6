/*
 * One material from the code 897 reply, read through ZywaResult; imgs holds its pictures as
 * ZywaImg elements.
 */
package com.misara.kadashi.info;

import java.util.List;

/** Material list element (code 897). */
public class ZywaData {

	private String id;
	private String describe;
	private String downs;
	private String addtime;
	private List<ZywaImg> imgs;

	public String getId() {
		return id;
	}

	public String getDescribe() {
		return describe;
	}

	public String getDowns() {
		return downs;
	}

	/**
	 * The only setter, so the download count can be changed on the element already held.
	 */
	public void setDowns(String downs) {
		this.downs = downs;
	}

	public String getAddtime() {
		return addtime;
	}

	public List<ZywaImg> getImgs() {
		return imgs;
	}
}
