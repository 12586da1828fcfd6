/*
 * Wraps a list of fee_rateInfo items behind a getter and setter, stored by reference.
 */
package com.misara.kadashi.info;

import java.util.List;

public class RateData {
	private List<fee_rateInfo> list;

	public List<fee_rateInfo> getList() {
		return list;
	}

	public void setList(List<fee_rateInfo> list) {
		this.list = list;
	}
}
