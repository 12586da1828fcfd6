/*
 * One news article from the data array of the code 891 reply, which Connect reads through
 * Xinwen_lei_Info; Gson sets each private field from the JSON key of the same name, and a missing
 * key leaves it null.
 */
package com.misara.kadashi.info;

/** News article element (code 891). */
public class Xinwen_lei_msgInfo {

	private String id;
	private String title;
	private String posts_title;
	private String short_description;
	private String covers_picture;
	private String is_shipin;
	private String url;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPosts_title() {
		return posts_title;
	}

	public String getShort_description() {
		return short_description;
	}

	public String getCovers_picture() {
		return covers_picture;
	}

	public String getIs_shipin() {
		return is_shipin;
	}

	public String getUrl() {
		return url;
	}
}
