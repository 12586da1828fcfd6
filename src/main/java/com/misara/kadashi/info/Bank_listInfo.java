/*
 * Pairs a ResultInfo with a list of BankData_xinInfo. Both fields are public and also have
 * accessors, and both are null until set.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Bank_listInfo {
	
	public ResultInfo result;
	public ArrayList<BankData_xinInfo> data;
	public ResultInfo getResult() {
		return result;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}
	public ArrayList<BankData_xinInfo> getData() {
		return data;
	}
	public void setData(ArrayList<BankData_xinInfo> data) {
		this.data = data;
	}

	
	

}
