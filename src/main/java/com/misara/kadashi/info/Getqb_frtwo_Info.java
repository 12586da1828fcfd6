/*
 * Holds ten string values and a list of Fenrundel_x_ListInfo entries, each behind a private field
 * with a plain getter and setter. No value is computed from the list or from the other fields, so
 * splitter_sum is only what was last set and need not match anything else. Every value stays a
 * String, so callers must parse it before arithmetic, and a null or non-numeric value will show up
 * only at that point.
 */
package com.misara.kadashi.info;

import java.util.List;

public class Getqb_frtwo_Info {
	
	
	private String splitterByMonth;
	private String splitterByDay;
	private String splitterByYesterday;
	private String splitter_rate_diff;
	private String splitter_isfix;
	private String splitter_upgrade;
	private String splitter_kj;
	private String splitter_alipay;
	private String splitter_weixin;
	/**
	 * Not derived here: setting splitter_alipay, splitter_weixin or splitter_kj leaves this
	 * unchanged, so it must be set separately.
	 */
	private String splitter_sum;
	/**
	 * Declared as List, so any List implementation is accepted, and getList returns the same
	 * reference without a copy.
	 */
	private List<Fenrundel_x_ListInfo> list;
	public String getSplitterByMonth() {
		return splitterByMonth;
	}
	public void setSplitterByMonth(String splitterByMonth) {
		this.splitterByMonth = splitterByMonth;
	}
	public String getSplitterByDay() {
		return splitterByDay;
	}
	public void setSplitterByDay(String splitterByDay) {
		this.splitterByDay = splitterByDay;
	}
	public String getSplitterByYesterday() {
		return splitterByYesterday;
	}
	public void setSplitterByYesterday(String splitterByYesterday) {
		this.splitterByYesterday = splitterByYesterday;
	}
	public String getSplitter_rate_diff() {
		return splitter_rate_diff;
	}
	public void setSplitter_rate_diff(String splitter_rate_diff) {
		this.splitter_rate_diff = splitter_rate_diff;
	}
	public String getSplitter_isfix() {
		return splitter_isfix;
	}
	public void setSplitter_isfix(String splitter_isfix) {
		this.splitter_isfix = splitter_isfix;
	}
	public String getSplitter_upgrade() {
		return splitter_upgrade;
	}
	public void setSplitter_upgrade(String splitter_upgrade) {
		this.splitter_upgrade = splitter_upgrade;
	}
	public String getSplitter_kj() {
		return splitter_kj;
	}
	public void setSplitter_kj(String splitter_kj) {
		this.splitter_kj = splitter_kj;
	}
	public String getSplitter_alipay() {
		return splitter_alipay;
	}
	public void setSplitter_alipay(String splitter_alipay) {
		this.splitter_alipay = splitter_alipay;
	}
	public String getSplitter_weixin() {
		return splitter_weixin;
	}
	public void setSplitter_weixin(String splitter_weixin) {
		this.splitter_weixin = splitter_weixin;
	}
	public String getSplitter_sum() {
		return splitter_sum;
	}
	public void setSplitter_sum(String splitter_sum) {
		this.splitter_sum = splitter_sum;
	}
	public List<Fenrundel_x_ListInfo> getList() {
		return list;
	}
	public void setList(List<Fenrundel_x_ListInfo> list) {
		this.list = list;
	}
	
	
	
	
	
	

}
