package com.misara.kadashi.info;

/** Province element of Diqudata/Diqujson. */
public class ShenDataInfo {}
