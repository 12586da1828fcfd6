package com.misara.kadashi.info;

/** Element of Cash_Data.list. */
public class Cash_typeInfo {}
