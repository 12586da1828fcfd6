/*
 * Pairs a ResultInfo with a ProviderShopData. result is public and also has accessors, while data
 * is reachable only through its getter and setter.
 */
package com.misara.kadashi.info;

public class ProviderShopInfo {
	private ProviderShopData data;
	public ResultInfo result;	
	public ResultInfo getResult() {
		return result;
	}
	public void setResult(ResultInfo result) {
		this.result = result;
	}
	public ProviderShopData getData() {
		return data;
	}
	public void setData(ProviderShopData data) {
		this.data = data;
	}	
}
