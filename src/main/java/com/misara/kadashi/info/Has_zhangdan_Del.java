/*
 * Holds the single string is_flag; it is stored as set, with no conversion to boolean.
 */
package com.misara.kadashi.info;

public class Has_zhangdan_Del {
    private String is_flag;

    public String getIs_flag() {
        return is_flag;
    }

    public void setIs_flag(String is_flag) {
        this.is_flag = is_flag;
    }
}
