/*
 * Bundles a ResultInfo and an OrderData in public fields that have no accessors.
 */
package com.misara.kadashi.info;

public class AddOrderInfo {

	public ResultInfo result;
	public OrderData data;

}
