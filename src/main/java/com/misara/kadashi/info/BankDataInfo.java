package com.misara.kadashi.info;

/** Bank element of BankData.list. */
public class BankDataInfo {}
