package com.misara.kadashi.info;

/** Employee status data (code 701): recommended, recommended1; same fields as LoginData. */
public class Yuangongzt_Del extends LoginData {}
