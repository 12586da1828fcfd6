package com.misara.kadashi.info;

/** Element of LogistiscData.list. */
public class LogistcsList {}
