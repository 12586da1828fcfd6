package com.misara.kadashi.info;

/** Reply of the credit card save call (code 862); no field is read. */
public class Save_xinyonInfo {}
