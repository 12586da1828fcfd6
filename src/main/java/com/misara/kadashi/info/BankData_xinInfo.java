/*
 * Holds one string, bank_name, readable through its public field or through the getter.
 */
package com.misara.kadashi.info;

public class BankData_xinInfo {

    public String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

}
