/*
 * Has the same three lists as Diqudata but typed as ArrayList instead of List, so its setters
 * accept only ArrayList instances. Each getter returns the stored list itself, and all three lists
 * are null until set.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Diqujson {
	private ArrayList<ShenDataInfo> province ;
	private ArrayList<CityDataInfo> city ;
	private ArrayList<AreaDataInfo> area ;
	public ArrayList<ShenDataInfo> getProvince() {
		return province;
	}
	public void setProvince(ArrayList<ShenDataInfo> province) {
		this.province = province;
	}
	public ArrayList<CityDataInfo> getCity() {
		return city;
	}
	public void setCity(ArrayList<CityDataInfo> city) {
		this.city = city;
	}
	public ArrayList<AreaDataInfo> getArea() {
		return area;
	}
	public void setArea(ArrayList<AreaDataInfo> area) {
		this.area = area;
	}
	
	
}
