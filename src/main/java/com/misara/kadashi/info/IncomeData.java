/*
 * Wraps a list of IncomeInfo in a public field that also has a getter and setter. The class is
 * package-private, so only code in com.misara.kadashi.info can name it.
 */
package com.misara.kadashi.info;

import java.util.List;

class IncomeData {
    public List<IncomeInfo> list;

    public List<IncomeInfo> getList() {
        return list;
    }

    public void setList(List<IncomeInfo> list) {
        this.list = list;
    }
}
