/*
 * Keeps three separate lists, of ShenDataInfo, CityDataInfo and AreaDataInfo, behind private
 * fields with accessors. Nothing here links an entry in one list to entries in another, so any
 * matching between them is left to callers.
 */
package com.misara.kadashi.info;

import java.util.List;

public class Diqudata {
	private List<ShenDataInfo> province ;
	private List<CityDataInfo> city ;
	private List<AreaDataInfo> area ;
	
	public List<ShenDataInfo> getProvince() {
		return province;
	}
	public void setProvince(List<ShenDataInfo> province) {
		this.province = province;
	}
	public List<CityDataInfo> getCity() {
		return city;
	}
	public void setCity(List<CityDataInfo> city) {
		this.city = city;
	}
	public List<AreaDataInfo> getArea() {
		return area;
	}
	public void setArea(List<AreaDataInfo> area) {
		this.area = area;
	}
	

}
