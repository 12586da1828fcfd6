package com.misara.kadashi.info;

/** Reply of the registration QR share link call (code 888): {"data": {sharelink}}. */
public class TypeInfo_erweima_img_x extends TypeInfo_erweima_img {}
