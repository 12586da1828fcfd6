/*
 * Declares an empty class with no fields or methods.
 */
package com.misara.kadashi.info;

public class Fenxiaodata {

}
