package com.misara.kadashi.info;

/** Reply of the level upgrade call (code 322): {"result": ResultInfo}. */
public class Shengji_old {

	/**
	 * Only the status envelope is read; success means status equals "1".
	 */
	private ResultInfo result;

	public ResultInfo getResult() {
		return result;
	}
}
