/*
 * An empty class that declares no fields or methods.
 */
package com.ralbevex.utils;

public class RSAUtil {
}
