/*
 * Pairs a ResultInfo with a list of Get_dj_listDataInfo directly, whereas
 * Get_messagedengjixin_Info nests that list inside another object.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Get_messagedengjixinxin_Info {
	
	private ResultInfo result;
	public ArrayList<Get_dj_listDataInfo> data;
	public ResultInfo getResult() {
		return result;
	}
	public ArrayList<Get_dj_listDataInfo> getData() {
		return data;
	}
	public void setData(ArrayList<Get_dj_listDataInfo> data) {
		this.data = data;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}

	
	

}
