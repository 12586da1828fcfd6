/*
 * Same shape as ADInfo, but its list holds AD_DataInfo_two entries. Both fields start null, and
 * getData hands back the stored list itself, so edits made by a caller change it.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class ADInfo_two {

    private ResultInfo result;
    private ArrayList<AD_DataInfo_two> data;

    public void setData(ArrayList<AD_DataInfo_two> data) {
        this.data = data;
    }

    public ArrayList<AD_DataInfo_two> getData() {
        return data;
    }

    public ResultInfo getResult() {
        return result;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }
}
