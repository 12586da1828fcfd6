/*
 * Wraps an ArrayList of LogistcsList. Because the field and setter take the concrete ArrayList
 * type, other List implementations cannot be passed in.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class LogistiscData {
    private ArrayList<LogistcsList> list;

    public ArrayList<LogistcsList> getList() {
        return list;
    }

    public void setList(ArrayList<LogistcsList> list) {
        this.list = list;
    }
}
