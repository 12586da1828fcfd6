/*
 * Wraps a list of Level_feeInfo items behind a getter and setter. The list is stored by reference,
 * and null is allowed.
 */
package com.misara.kadashi.info;

import java.util.List;

public class Level_freeDate {
	private List<Level_feeInfo> list;

	public List<Level_feeInfo> getList() {
		return list;
	}

	public void setList(List<Level_feeInfo> list) {
		this.list = list;
	}
}
