/*
 * Wraps a single list of AD_DataInfo. The getter returns the held list itself, which is null until
 * set.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class AD_Data {
	
	private ArrayList<AD_DataInfo> list;

	public ArrayList<AD_DataInfo> getList() {
		return list;
	}

	public void setList(ArrayList<AD_DataInfo> list) {
		this.list = list;
	}

}
