/*
 * Holds seven strings and a list of Getqb_skthree_Info. The accessors are declared in a different
 * order from the fields, which has no effect on behaviour. No value is computed here, so
 * collection_sum is whatever was last set and is not kept in step with the other fields or with
 * the list.
 */
package com.misara.kadashi.info;

import java.util.List;

public class Getqb_sktwo_Info {
	
	private String collectByMonth;
	private String collectByDay;
	private String isfix_total;
	private String kj_total;
	private String alipay_total;
	private String weixin_total;
	/**
	 * Stored, not calculated: updating kj_total, alipay_total or weixin_total does not change it.
	 */
	private String collection_sum;
	private List<Getqb_skthree_Info> list;
	public String getCollection_sum() {
		return collection_sum;
	}
	public void setCollection_sum(String collection_sum) {
		this.collection_sum = collection_sum;
	}
	public String getWeixin_total() {
		return weixin_total;
	}
	public void setWeixin_total(String weixin_total) {
		this.weixin_total = weixin_total;
	}
	public String getAlipay_total() {
		return alipay_total;
	}
	public void setAlipay_total(String alipay_total) {
		this.alipay_total = alipay_total;
	}
	public String getKj_total() {
		return kj_total;
	}
	public void setKj_total(String kj_total) {
		this.kj_total = kj_total;
	}
	public String getIsfix_total() {
		return isfix_total;
	}
	public void setIsfix_total(String isfix_total) {
		this.isfix_total = isfix_total;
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
	public List<Getqb_skthree_Info> getList() {
		return list;
	}
	public void setList(List<Getqb_skthree_Info> list) {
		this.list = list;
	}

	

}
