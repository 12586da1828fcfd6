/*
 * Holds one CheckBox reference in a public field, null until a caller assigns it.
 */
package com.misara.kadashi.holder;

import android.widget.CheckBox;

public class CheckHolder {
    public CheckBox box;

}
