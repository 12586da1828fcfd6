/*
 * Wraps an ArrayList of User_child_accountInfo behind plain accessors. The setter accepts only
 * ArrayList and stores it by reference.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class LowerMerchantData {
	private ArrayList<User_child_accountInfo> list;

	public ArrayList<User_child_accountInfo> getList() {
		return list;
	}

	public void setList(ArrayList<User_child_accountInfo> list) {
		this.list = list;
	}	
	
}
