package com.misara.kadashi.util;

/**
 * The same debug log as com.leon.commons.imgutil.log, under the util package.
 */
public class log extends com.leon.commons.imgutil.log {
}
