/*
 * Holds a public list of CityDataInfo entries under the name city, null until set.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class CityDataInfo_one {
	public ArrayList<CityDataInfo> city;

	public ArrayList<CityDataInfo> getCity() {
		return city;
	}

	public void setCity(ArrayList<CityDataInfo> city) {
		this.city = city;
	}

}
