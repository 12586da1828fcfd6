package com.misara.kadashi.info;

/** Cash withdrawal list element of CashData; same row as Order_ShopbaseInfo. */
public class Account_cashInfo extends Order_ShopbaseInfo {}
