package com.misara.kadashi.info;

/** Totals of Account_Data.total. */
public class User_account_totalInfo {}
