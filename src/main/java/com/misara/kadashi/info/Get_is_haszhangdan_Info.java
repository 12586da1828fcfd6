/*
 * Pairs a ResultInfo with a single Has_zhangdan_Del object, not a list. Both fields are private
 * and null until their setters run.
 */
package com.misara.kadashi.info;

public class Get_is_haszhangdan_Info {
	
	private ResultInfo result;
	private Has_zhangdan_Del data;
	public ResultInfo getResult() {
		return result;
	}
	public Has_zhangdan_Del getData() {
		return data;
	}
	public void setData(Has_zhangdan_Del data) {
		this.data = data;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}
	

}
