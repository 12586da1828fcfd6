/*
 * Plain holder of three text values set one by one and read back by getters; nothing here checks,
 * derives or combines them.
 */
package com.leon.commons.entity;

/** Signature parameters (timestamp, salt, signature) built by GetSignParamets. */
public class SignParamets {

	private String tms;
	private String sat;
	private String sig;

	public void setTms(String tms) {
		this.tms = tms;
	}

	public void setSat(String sat) {
		this.sat = sat;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}

	public String getTms() {
		return tms;
	}

	public String getSat() {
		return sat;
	}

	public String getSig() {
		return sig;
	}
}
