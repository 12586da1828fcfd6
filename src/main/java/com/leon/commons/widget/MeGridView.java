/*
 * Subclasses GridView without adding behavior; each constructor passes its arguments unchanged to
 * the matching GridView constructor.
 */
package com.leon.commons.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MeGridView extends GridView {
	public MeGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MeGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeGridView(Context context) {
		super(context);
	}
}
