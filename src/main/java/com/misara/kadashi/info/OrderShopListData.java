/*
 * Wraps a list of Order_ShopbaseInfo in a public field with accessors. Direct field access and the
 * setter change the same reference.
 */
package com.misara.kadashi.info;

import java.util.List;

public class OrderShopListData {
    public List<Order_ShopbaseInfo> list;

    public List<Order_ShopbaseInfo> getList() {
        return list;
    }

    public void setList(List<Order_ShopbaseInfo> list) {
        this.list = list;
    }

}
