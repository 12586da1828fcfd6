package com.misara.kadashi.info;

/** Element of Account_Data.paytype. */
public class User_account_paytypeInfo {}
