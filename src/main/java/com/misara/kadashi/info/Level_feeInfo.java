package com.misara.kadashi.info;

/** Element of Level_freeDate.list. */
public class Level_feeInfo {}
