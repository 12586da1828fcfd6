package com.misara.kadashi.info;

/** Area element of Diqudata/Diqujson. */
public class AreaDataInfo {}
