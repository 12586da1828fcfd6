package com.misara.kadashi.info;

/** Shop info held by ThreeFrement_new. */
public class ShopInfo {}
