/*
 * Holds one shop record of six strings: id, upid, shop_name, vshop_logo, comp_add and comp_tel.
 * Each has a plain getter/setter pair. The accessors come before the last four field declarations,
 * which Java allows.
 */
package com.misara.kadashi.info;

public class ProviderShop {
	private String id;	
	/**
	 * Kept as a separate string, with no check linking it to id or to another ProviderShop.
	 */
	private String upid;	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUpid() {
		return upid;
	}
	public void setUpid(String upid) {
		this.upid = upid;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public String getVshop_logo() {
		return vshop_logo;
	}
	public void setVshop_logo(String vshop_logo) {
		this.vshop_logo = vshop_logo;
	}
	public String getComp_add() {
		return comp_add;
	}
	public void setComp_add(String comp_add) {
		this.comp_add = comp_add;
	}
	public String getComp_tel() {
		return comp_tel;
	}
	public void setComp_tel(String comp_tel) {
		this.comp_tel = comp_tel;
	}
	/**
	 * Declared after their accessors. Field order has no effect on behaviour.
	 */
	private String shop_name;
	private String vshop_logo;
	private String comp_add;
	private String comp_tel;
}
