package com.misara.kadashi.info;

import java.util.ArrayList;

/** Reply of the QR background list (codes 885, 887): {"data": [Type_DataInfo_erweima]}. */
public class TypeInfo_erweima {

	/**
	 * Shared by codes 885 and 887; null when the reply has no data.
	 */
	private ArrayList<Type_DataInfo_erweima> data;

	public ArrayList<Type_DataInfo_erweima> getData() {
		return data;
	}
}
