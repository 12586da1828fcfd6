/*
 * Holds five strings and a list of Get_dj_listDataInfo entries. No arithmetic happens here, so
 * nothing keeps sum consistent with the other strings or with the list, and each value is exactly
 * what was last set. The list field is public, and its getter returns it without copying.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Get_messagedengjixintwo_Info {
	
	private String max_level;
	private String subDirect;
	private String subIndirect;
	private String subReal;
	private String sum;
	public ArrayList<Get_dj_listDataInfo> list;
	public String getMax_level() {
		return max_level;
	}
	public void setMax_level(String max_level) {
		this.max_level = max_level;
	}
	public String getSubDirect() {
		return subDirect;
	}
	public void setSubDirect(String subDirect) {
		this.subDirect = subDirect;
	}
	public String getSubIndirect() {
		return subIndirect;
	}
	public void setSubIndirect(String subIndirect) {
		this.subIndirect = subIndirect;
	}
	public String getSubReal() {
		return subReal;
	}
	public void setSubReal(String subReal) {
		this.subReal = subReal;
	}
	public String getSum() {
		return sum;
	}
	public void setSum(String sum) {
		this.sum = sum;
	}
	public ArrayList<Get_dj_listDataInfo> getList() {
		return list;
	}
	public void setList(ArrayList<Get_dj_listDataInfo> list) {
		this.list = list;
	}
	
	
}
