/*
 * Draws the selected item centred between two divider lines with its neighbours above and below,
 * and lets a vertical drag or a tap change the selection. A drag only shifts the drawn rows by
 * offset. On release, the rows dragged past or the row tapped become a move of the selection,
 * offset returns to 0, and the listener hears of the new position if it changed. setData keeps the
 * selection when it still fits the new list.
 */
package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: shows a list of items around the selected one; dragging or tapping a row selects
 * it and tells the listener.
 */
public class WheelPicker extends View {
	private static final int VISIBLE_ITEMS = 5;

	public interface OnItemSelectedListener {
		void onItemSelected(WheelPicker picker, Object data, int position);
	}

	private List<?> data = new ArrayList<Object>();
	private int selected = 0;
	/**
	 * Pixels the rows are drawn away from their rest place during a drag; 0 whenever no drag is in
	 * progress.
	 */
	private float offset = 0;
	private float downY;
	private float lastY;
	private final int itemHeight;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private OnItemSelectedListener listener;

	public WheelPicker(Context context) {
		this(context, null);
	}

	public WheelPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
				getResources().getDisplayMetrics());
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(Color.parseColor("#E0E0E0"));
		linePaint.setStrokeWidth(2);
		// Each row is 2.2 text heights: 16sp at scale 2 is 32px, giving 70px rows and a 350px
		// default height for five rows.
		itemHeight = (int) (textSize * 2.2f);
	}

	public void setData(List data) {
		this.data = data == null ? new ArrayList<Object>() : data;
		if (selected > this.data.size() - 1) {
			selected = 0;
		}
		offset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItemPosition() {
		return selected;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		// resolveSize takes five rows plus padding unless the parent demands an exact height or
		// allows less.
		int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float centerX = getWidth() / 2f;
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		// half is 3, one more than the two rows each side, so a row sliding in during a drag is
		// already drawn.
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int position = selected + i;
			if (position < 0 || position >= data.size()) {
				continue;
			}
			float y = centerY + i * itemHeight + offset;
			// Colour follows the drawn position, so the dark row changes as soon as another row
			// crosses the centre band mid-drag.
			boolean current = Math.abs(y - centerY) < itemHeight / 2f;
			textPaint.setColor(current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
			// Shifting by half of ascent plus descent centres the glyphs vertically on y.
			float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2f;
			canvas.drawText(String.valueOf(data.get(position)), centerX, baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (data.isEmpty()) {
			return super.onTouchEvent(event);
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Keeps a scrolling parent from taking over the vertical drag.
				getParent().requestDisallowInterceptTouchEvent(true);
				downY = lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				offset += event.getY() - lastY;
				lastY = event.getY();
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				int shift;
				// Under a quarter row of total travel counts as a tap: with height 350 and 70px
				// rows, a tap at y 250 gives round(75 / 70) = 1, the row below. Otherwise a drag
				// leaving offset -150 gives round(150 / 70) = 2 items forward.
				if (Math.abs(event.getY() - downY) < itemHeight / 4f) {
					shift = Math.round((event.getY() - getHeight() / 2f) / itemHeight); // a tap on a row
				} else {
					shift = Math.round(-offset / itemHeight);
				}
				select(selected + shift);
				return true;
			case MotionEvent.ACTION_CANCEL:
				offset = 0;
				invalidate();
				return true;
		}
		return super.onTouchEvent(event);
	}

	private void select(int position) {
		// Clamps to the list, so a drag past either end stops at the first or last item; the
		// listener hears only real changes.
		position = Math.max(0, Math.min(data.size() - 1, position));
		boolean changed = position != selected;
		selected = position;
		offset = 0;
		invalidate();
		if (changed && listener != null) {
			listener.onItemSelected(this, data.get(position), position);
		}
	}
}
