/*
 * Pairs a private ResultInfo with a public Get_messagedengjixintwo_Info field, so data can be
 * replaced directly as well as through setData.
 */
package com.misara.kadashi.info;

public class Get_messagedengjixin_Info {
	
	private ResultInfo result;
	public Get_messagedengjixintwo_Info data;
	public ResultInfo getResult() {
		return result;
	}
	public Get_messagedengjixintwo_Info getData() {
		return data;
	}
	public void setData(Get_messagedengjixintwo_Info data) {
		this.data = data;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}

	
	

}
