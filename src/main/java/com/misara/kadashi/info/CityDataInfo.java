package com.misara.kadashi.info;

/** City element of CityDataInfo_one, Diqudata and Diqujson. */
public class CityDataInfo {}
