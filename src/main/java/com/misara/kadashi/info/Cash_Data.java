/*
 * Wraps one public list of Cash_typeInfo and differs from CashData only in its element type.
 */
package com.misara.kadashi.info;

import java.util.List;

public class Cash_Data {
	
	public List<Cash_typeInfo> list;

	public List<Cash_typeInfo> getList() {
		return list;
	}

	public void setList(List<Cash_typeInfo> list) {
		this.list = list;
	}


}
