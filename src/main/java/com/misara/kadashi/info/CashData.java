/*
 * Wraps one public list of Account_cashInfo entries, null until it is assigned through setList or
 * the field.
 */
package com.misara.kadashi.info;

import java.util.List;

public class CashData {

    public List<Account_cashInfo> list;

    public List<Account_cashInfo> getList() {
        return list;
    }

    public void setList(List<Account_cashInfo> list) {
        this.list = list;
    }
}
