/*
 * A package-private holder whose only member is the public string field sn; it has no accessors.
 */
package com.misara.kadashi.info;

class OrderData {
    public String sn;
}
