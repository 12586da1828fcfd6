package com.misara.kadashi.info;

/** Request bean for the user check-status call (code 896); same fields as IdCardInfo. */
public class GetInfo extends IdCardInfo {}
