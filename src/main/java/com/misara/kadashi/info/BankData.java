/*
 * Holds a list of BankDataInfo. The field is public, so it can be read or replaced without the
 * accessors.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class BankData {
	
	public ArrayList<BankDataInfo> list;

	public ArrayList<BankDataInfo> getList() {
		return list;
	}

	public void setList(ArrayList<BankDataInfo> list) {
		this.list = list;
	}
	
	
	

	

}
