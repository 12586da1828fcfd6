package com.misara.kadashi.info;

/** Element of IncomeData.list. */
public class IncomeInfo {}
