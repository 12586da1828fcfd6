package com.misara.kadashi.info;

/** Reply of the quick-pay call (code 871, same URL as 212): {"data": {code_url}}. */
public class KuaijiezhifubaodownInfo extends zhifubaodownInfo {}
