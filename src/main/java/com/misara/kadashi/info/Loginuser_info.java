package com.misara.kadashi.info;

/** User info of Logindata_new.userinfo. */
public class Loginuser_info {}
