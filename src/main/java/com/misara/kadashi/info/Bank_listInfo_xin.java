/*
 * Same layout as Bank_listInfo, except that the list holds BankData_xinInfo_two entries. Its
 * fields are public and start null, and the getters return the stored objects directly.
 */
package com.misara.kadashi.info;

import java.util.ArrayList;

public class Bank_listInfo_xin {

    public ResultInfo result;
    public ArrayList<BankData_xinInfo_two> data;

    public ResultInfo getResult() {
        return result;
    }

    public ArrayList<BankData_xinInfo_two> getData() {
        return data;
    }

    public void setData(ArrayList<BankData_xinInfo_two> data) {
        this.data = data;
    }

    public void setResult(ResultInfo result) {
        this.result = result;
    }
}
