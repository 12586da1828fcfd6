/*
 * Holds the single string is_bang; it is stored as set, with no conversion to boolean.
 */
package com.misara.kadashi.info;

public class IS_bangding_Del {
    private String is_bang;

    public String getIs_bang() {
        return is_bang;
    }

    public void setIs_bang(String is_bang) {
        this.is_bang = is_bang;
    }
}
