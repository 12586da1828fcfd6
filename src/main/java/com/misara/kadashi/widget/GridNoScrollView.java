package com.misara.kadashi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that shows all its rows at full height, for use inside a scrolling list or page.
 */
public class GridNoScrollView extends GridView {
	public GridNoScrollView(Context context) {
		super(context);
	}

	public GridNoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridNoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large size lets the grid measure every row at full height; the shift
		// keeps the size below MeasureSpec's two mode bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
