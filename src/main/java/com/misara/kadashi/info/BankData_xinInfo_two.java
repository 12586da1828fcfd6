/*
 * Holds one string, bankname, and differs from BankData_xinInfo only in its field and accessor
 * names.
 */
package com.misara.kadashi.info;

public class BankData_xinInfo_two {

    public String bankname;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}
