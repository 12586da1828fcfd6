/*
 * Pairs a list of ZhihangData_xinInfo entries with a ResultInfo; the fields are public, so direct
 * access and the accessors reach the same values.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Zhihang_listInfo {
	public ArrayList<ZhihangData_xinInfo> data;
	public ResultInfo result;
	public ResultInfo getResult() {
		return result;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}
	public ArrayList<ZhihangData_xinInfo> getData() {
		return data;
	}
	public void setData(ArrayList<ZhihangData_xinInfo> data) {
		this.data = data;
	}
	
}
