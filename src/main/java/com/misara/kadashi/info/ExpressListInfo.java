package com.misara.kadashi.info;

/** Element of ExpressInfo_Data.list. */
public class ExpressListInfo {}
