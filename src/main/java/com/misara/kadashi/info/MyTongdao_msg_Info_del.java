/*
 * Holds a list of MyTongdaomsg_ListInfo under the field name pay_type, stored by reference with
 * plain accessors.
 */
package com.misara.kadashi.info;

import java.util.List;

public class MyTongdao_msg_Info_del {
    private List<MyTongdaomsg_ListInfo> pay_type;

    public List<MyTongdaomsg_ListInfo> getPay_type() {
        return pay_type;
    }

    public void setPay_type(List<MyTongdaomsg_ListInfo> pay_type) {
        this.pay_type = pay_type;
    }
}
