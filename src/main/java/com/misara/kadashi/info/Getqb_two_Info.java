/*
 * Holds one set of account figures as plain strings, each set and read through its own
 * getter/setter pair. Nothing is parsed, summed or checked, so any arithmetic on these values must
 * first parse them. Callers supply the string form. A setter given null stores null, and the
 * getter then returns null. No field depends on another, so the setters can be called in any
 * order.
 */
package com.misara.kadashi.info;

public class Getqb_two_Info {
	/**
	 * First group of totals. The names mirror the split fields declared below (splitter_isfix,
	 * splitter_alipay), but no code here keeps them in step.
	 */
	private String splitter_total;
	private String isfix_total;
	private String alipay_total;
	private String yeepay_total;
	private String  collect_total;
	/**
	 * Per-channel breakdown fields. Each is independent of splitter_total, so a caller that wants
	 * them to add up must keep them consistent itself.
	 */
	private String  splitter_weixin;
	private String  splitter_alipay;
	private String  splitter_upgrade;
	private String  splitter_isfix;	
	private String	cash_total;
	private String	splitter_rate_diff;	
	/**
	 * Time-windowed figures for yesterday, day and month. The class does not compute them from the
	 * totals above; each holds whatever string was last set.
	 */
	private String splitterByYesterday;
  private String  splitterByDay;
  private String  splitterByMonth;
  private String  collectByDay;
  private String  collectByMonth;
  /**
   * collection_sum, splitter_sum and remain_sum use the same names and String type as the three
   * fields of Getqb_yuetwo_Info. Values can therefore be copied between the two classes field by
   * field with no conversion.
   */
  private String  collection_sum;
  private String  remain_sum;
  /**
   * The remain fields are stored apart from remain_sum. Nothing here derives one from the others.
   */
  private String  yeepay_remain;
  private String  splitter_sum;
  private String  splitter_remain;
  
	/**
	 * Accessors are grouped in a different order from the fields. Each pair touches only the field
	 * it is named after.
	 */
	public String getRemain_sum() {
		return remain_sum;
	}
	public void setRemain_sum(String remain_sum) {
		this.remain_sum = remain_sum;
	}
	public String getSplitter_remain() {
		return splitter_remain;
	}
	public void setSplitter_remain(String splitter_remain) {
		this.splitter_remain = splitter_remain;
	}
	public String getYeepay_remain() {
		return yeepay_remain;
	}
	public void setYeepay_remain(String yeepay_remain) {
		this.yeepay_remain = yeepay_remain;
	}
	public String getCollection_sum() {
		return collection_sum;
	}
	public void setCollection_sum(String collection_sum) {
		this.collection_sum = collection_sum;
	}
	public String getCollect_total() {
		return collect_total;
	}
	public void setCollect_total(String collect_total) {
		this.collect_total = collect_total;
	}
	public String getYeepay_total() {
		return yeepay_total;
	}
	public void setYeepay_total(String yeepay_total) {
		this.yeepay_total = yeepay_total;
	}
	public String getAlipay_total() {
		return alipay_total;
	}
	public void setAlipay_total(String alipay_total) {
		this.alipay_total = alipay_total;
	}
	public String getIsfix_total() {
		return isfix_total;
	}
	public void setIsfix_total(String isfix_total) {
		this.isfix_total = isfix_total;
	}	
	public String getSplitter_sum() {
		return splitter_sum;
	}
	public void setSplitter_sum(String splitter_sum) {
		this.splitter_sum = splitter_sum;
	}
	public String getSplitter_weixin() {
		return splitter_weixin;
	}
	public void setSplitter_weixin(String splitter_weixin) {
		this.splitter_weixin = splitter_weixin;
	}
	public String getSplitter_alipay() {
		return splitter_alipay;
	}
	public void setSplitter_alipay(String splitter_alipay) {
		this.splitter_alipay = splitter_alipay;
	}
	public String getSplitter_upgrade() {
		return splitter_upgrade;
	}
	public void setSplitter_upgrade(String splitter_upgrade) {
		this.splitter_upgrade = splitter_upgrade;
	}
	public String getSplitter_isfix() {
		return splitter_isfix;
	}
	public void setSplitter_isfix(String splitter_isfix) {
		this.splitter_isfix = splitter_isfix;
	}
	public String getSplitter_total() {
		return splitter_total;
	}
	public void setSplitter_total(String splitter_total) {
		this.splitter_total = splitter_total;
	}
	public String getCash_total() {
		return cash_total;
	}
	public void setCash_total(String cash_total) {
		this.cash_total = cash_total;
	}	
	public String getSplitter_rate_diff() {
		return splitter_rate_diff;
	}
	public void setSplitter_rate_diff(String splitter_rate_diff) {
		this.splitter_rate_diff = splitter_rate_diff;
	}
	public String getSplitterByYesterday() {
		return splitterByYesterday;
	}
	public void setSplitterByYesterday(String splitterByYesterday) {
		this.splitterByYesterday = splitterByYesterday;
	}

	public String getSplitterByDay() {
		return splitterByDay;
	}
	public void setSplitterByDay(String splitterByDay) {
		this.splitterByDay = splitterByDay;
	}
	public String getSplitterByMonth() {
		return splitterByMonth;
	}
	public void setSplitterByMonth(String splitterByMonth) {
		this.splitterByMonth = splitterByMonth;
	}
	public String getCollectByDay() {
		return collectByDay;
	}
	public void setCollectByDay(String collectByDay) {
		this.collectByDay = collectByDay;
	}
	public String getCollectByMonth() {
		return collectByMonth;
	}
	public void setCollectByMonth(String collectByMonth) {
		this.collectByMonth = collectByMonth;
	}
}
