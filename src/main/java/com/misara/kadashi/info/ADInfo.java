/*
 * Pairs a ResultInfo with a list of AD_DataInfo entries. Both fields stay null until their setters
 * run, and the getters return the stored objects unchanged.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class ADInfo {

    private ResultInfo result;
    private ArrayList<AD_DataInfo> data;

    public ResultInfo getResult() {
        return result;
    }

    public ArrayList<AD_DataInfo> getData() {
        return data;
    }

    public void setData(ArrayList<AD_DataInfo> data) {
        this.data = data;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }
}
