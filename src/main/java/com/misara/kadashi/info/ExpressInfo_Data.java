/*
 * Pairs an ischeck string with a list of ExpressListInfo. The ischeck value is kept as raw text
 * and is not interpreted or checked here.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class ExpressInfo_Data {
	
	private String ischeck;
	private ArrayList<ExpressListInfo> list;
	public String getIscheck() {
		return ischeck;
	}
	public void setIscheck(String ischeck) {
		this.ischeck = ischeck;
	}
	public ArrayList<ExpressListInfo> getList() {
		return list;
	}
	public void setList(ArrayList<ExpressListInfo> list) {
		this.list = list;
	}
	
	
	

}
