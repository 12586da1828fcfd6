/*
 * Wraps a list of ProviderShop records, stored by reference through plain accessors.
 */
package com.misara.kadashi.info;

import java.util.List;

public class ProviderShopData {
	private List<ProviderShop> list;

	public List<ProviderShop> getList() {
		return list;
	}

	public void setList(List<ProviderShop> list) {
		this.list = list;
	}	
}
