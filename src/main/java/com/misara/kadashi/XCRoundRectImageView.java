/*
 * Clips the drawn image to a rectangle with 8dp rounded corners, rebuilding the path from the
 * view's current size on every draw. The path and the rect are kept as fields and reused on each
 * draw rather than created per frame.
 */
package com.misara.kadashi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture inside a rectangle with rounded corners.
 */
public class XCRoundRectImageView extends ImageView {
	private final Path path = new Path();
	private final RectF rect = new RectF();
	/**
	 * Corner radius in pixels: 8dp times the display density, for example 16px at density 2.0.
	 */
	private float radius;

	public XCRoundRectImageView(Context context) {
		this(context, null);
	}

	public XCRoundRectImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public XCRoundRectImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 圆角半径 8dp
		radius = 8 * context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The size is read at draw time, so the clip follows any change in layout.
		rect.set(0, 0, getWidth(), getHeight());
		path.reset();
		path.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// Saving before the clip and restoring to that count afterwards keeps the clip to this
		// view's own drawing; without it the clip would stay on the canvas.
		int count = canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restoreToCount(count);
	}
}
