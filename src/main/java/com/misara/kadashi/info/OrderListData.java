/*
 * Wraps a list of Order_baseInfo in a public field that also has accessors. Writing the field
 * directly skips the setter.
 */
package com.misara.kadashi.info;

import java.util.List;

public class OrderListData {
    public List<Order_baseInfo> list;

    public List<Order_baseInfo> getList() {
        return list;
    }

    public void setList(List<Order_baseInfo> list) {
        this.list = list;
    }

}
