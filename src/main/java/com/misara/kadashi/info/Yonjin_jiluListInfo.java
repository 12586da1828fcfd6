/*
 * One commission record, filled by Gson from JSON keys of the same names; it has only getters, and
 * every value, the amounts and rates included, stays the string the reply sent.
 */
package com.misara.kadashi.info;

/** Commission record list element. */
public class Yonjin_jiluListInfo {

	private String user_type;
	private String type;
	private String username;
	private String dateline;
	private String param;
	private String current_rate;
	private String price;

	public String getUser_type() {
		return user_type;
	}

	public String getType() {
		return type;
	}

	public String getUsername() {
		return username;
	}

	public String getDateline() {
		return dateline;
	}

	public String getParam() {
		return param;
	}

	public String getCurrent_rate() {
		return current_rate;
	}

	public String getPrice() {
		return price;
	}
}
