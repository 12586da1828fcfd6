/*
 * Wraps a list of Pay_typeInfo in a public field that also has a getter and setter.
 */
package com.misara.kadashi.info;

import java.util.List;

public class PayData {
    public List<Pay_typeInfo> list;

    public List<Pay_typeInfo> getList() {
        return list;
    }

    public void setList(List<Pay_typeInfo> list) {
        this.list = list;
    }
}
