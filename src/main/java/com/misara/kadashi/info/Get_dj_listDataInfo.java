/*
 * Read-only level record with seven strings plus a pay_type list of channel elements, so each
 * level carries its own channel terms.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

/** Level element (code 507 list, User_profile.level). */
public class Get_dj_listDataInfo {

	private String level;
	private String name;
	private String num;
	private String num1;
	private String num2;
	private String own_rate;
	private String head_img;
	/**
	 * Null rather than empty when never filled, so callers that loop over it must check it first.
	 */
	private ArrayList<Get_dj_list_payeInfo> pay_type;

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public String getNum() {
		return num;
	}

	public String getNum1() {
		return num1;
	}

	public String getNum2() {
		return num2;
	}

	public String getOwn_rate() {
		return own_rate;
	}

	public String getHead_img() {
		return head_img;
	}

	public ArrayList<Get_dj_list_payeInfo> getPay_type() {
		return pay_type;
	}
}
