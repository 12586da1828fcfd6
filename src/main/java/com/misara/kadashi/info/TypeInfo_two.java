package com.misara.kadashi.info;

import java.util.List;

/** Reply of the pay type list (code 884): {"data": [Type_DataInfo_two]}. */
public class TypeInfo_two {

	/**
	 * Null when the reply has no data list; check it before iterating.
	 */
	private List<Type_DataInfo_two> data;

	public List<Type_DataInfo_two> getData() {
		return data;
	}
}
