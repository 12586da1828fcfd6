package com.misara.kadashi.info;

/** Element of PayData.list. */
public class Pay_typeInfo {}
