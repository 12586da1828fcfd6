/*
 * Lets the user drag a hidden header bar down from above the content, or lift the content to
 * reveal a footer bar below it, and hands a release past the threshold to the registered listener.
 * onInterceptTouchEvent watches the raw finger position and takes over a gesture only when the
 * content cannot scroll further that way. onTouchEvent then moves everything by changing the
 * header's top margin alone, which shifts every child below it in the vertical layout. The state
 * field links the two: while REFRESHING, touches go straight to the content until the owner calls
 * a completion method, which resets both bars.
 */
package com.example.pull_to_refresh_view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A vertical layout around one list or scroll view: pulling down at the top refreshes (header),
 * pulling up at the bottom loads more (footer). The owner ends each with
 * onHeaderRefreshComplete / onFooterRefreshComplete.
 */
public class PullToRefreshView_xin extends LinearLayout {
	/**
	 * In IDLE and REFRESHING, onTouchEvent defers to LinearLayout; in the two PULL states this
	 * view owns the drag and moves the bars.
	 */
	private static final int IDLE = 0;
	private static final int PULL_HEADER = 1;
	private static final int PULL_FOOTER = 2;
	private static final int REFRESHING = 3;

	private final TextView headerView;
	private final TextView footerView;
	private final int barHeight;
	private final int touchSlop;
	private int state = IDLE;
	private float lastY;
	private float downY;
	private OnHeaderRefreshListener_xin headerListener;
	private OnFooterRefreshListener_xin footerListener;

	public PullToRefreshView_xin(Context context) {
		this(context, null);
	}

	public PullToRefreshView_xin(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Both bars are 50dp tall; at density 2 that is 100px, so the header rests at margin -100
		// and a header refresh triggers at margin 0.
		barHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		headerView = makeBar(context, "下拉刷新");
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
		params.topMargin = -barHeight;
		addView(headerView, params);
		footerView = makeBar(context, "上拉加载更多");
	}

	private TextView makeBar(Context context, String text) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		bar.setTextColor(Color.GRAY);
		bar.setText(text);
		return bar;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after inflation so the footer comes after the inflated content, directly below it,
		// while the header added in the constructor stays first.
		addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
	}

	/** The list or scroll view inside (the first child after the header that is not the footer). */
	private View content() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headerView && child != footerView) {
				return child;
			}
		}
		return null;
	}

	/**
	 * An empty list counts as at the top; otherwise item 0 must be the first row and must not be
	 * scrolled above the top padding. Content that is neither a list nor a ScrollView, or no
	 * content at all, always counts as at the top.
	 */
	private boolean contentAtTop() {
		View content = content();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		if (content instanceof ScrollView) {
			return content.getScrollY() <= 0;
		}
		return true;
	}

	/**
	 * Mirrors contentAtTop: the last adapter item must be showing and end within the bottom
	 * padding, or the ScrollView's child must fit within height plus scroll, e.g. a 1500px child
	 * in an 800px view at scrollY 700.
	 */
	private boolean contentAtBottom() {
		View content = content();
		if (content instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) content;
			int count = list.getChildCount();
			return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
					&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
		}
		if (content instanceof ScrollView) {
			View inner = ((ScrollView) content).getChildAt(0);
			return inner == null || inner.getMeasuredHeight() <= content.getHeight() + content.getScrollY();
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// While a refresh or load runs, no new pull can start and the content receives every
		// touch.
		if (state == REFRESHING) {
			return false;
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = e.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = e.getRawY() - downY;
			// The distance is measured from the down point, so a pull starts once the finger is
			// more than the touch slop past where it went down, and only if that direction has a
			// listener.
			if (dy > touchSlop && headerListener != null && contentAtTop()) {
				state = PULL_HEADER;
				// Restarting the drag from this point keeps the bar from jumping by the slop
				// already travelled.
				lastY = e.getRawY();
				return true;
			}
			if (dy < -touchSlop && footerListener != null && contentAtBottom()) {
				state = PULL_FOOTER;
				lastY = e.getRawY();
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (state != PULL_HEADER && state != PULL_FOOTER) {
			return super.onTouchEvent(e);
		}
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// half the finger's travel, so the bar follows with some resistance
			int margin = headerMargin() + (int) ((e.getRawY() - lastY) / 2);
			lastY = e.getRawY();
			// The header clamp stops it above its hidden place; the footer clamp keeps the content
			// from dropping below rest. With barHeight 100, starting at -100 and moving the finger
			// up 250px gives -100 - 125 = -225, past the -200 load point.
			if (state == PULL_HEADER) {
				margin = Math.max(margin, -barHeight);
				headerView.setText(margin >= 0 ? "松开刷新" : "下拉刷新");
			} else {
				margin = Math.min(margin, -barHeight);
				footerView.setText(margin <= -2 * barHeight ? "松开加载" : "上拉加载更多");
			}
			setHeaderMargin(margin);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The margin left by the last move decides: header at 0 or more refreshes, footer at
			// -2 * barHeight or lower loads, anything short springs back.
			if (state == PULL_HEADER && headerMargin() >= 0) {
				headerRefreshing();
			} else if (state == PULL_FOOTER && headerMargin() <= -2 * barHeight) {
				footerRefreshing();
			} else {
				reset();
			}
			return true;
		}
		// Other actions during a pull are consumed so the rest of the gesture stays with this
		// view.
		return true;
	}

	private void headerRefreshing() {
		state = REFRESHING;
		// Pins the header fully visible while the listener works; REFRESHING blocks new pulls
		// until onHeaderRefreshComplete.
		setHeaderMargin(0);
		headerView.setText("正在刷新...");
		headerListener.onHeaderRefresh(this);
	}

	private void footerRefreshing() {
		state = REFRESHING;
		// Keeps the content lifted by one bar so the footer stays in view while loading.
		setHeaderMargin(-2 * barHeight);
		footerView.setText("正在加载...");
		footerListener.onFooterRefresh(this);
	}

	private void reset() {
		state = IDLE;
		setHeaderMargin(-barHeight);
		headerView.setText("下拉刷新");
		footerView.setText("上拉加载更多");
	}

	/**
	 * One value serves both pulls: above -barHeight it shows the header, below it lifts the
	 * content to show the footer.
	 */
	private int headerMargin() {
		return ((LayoutParams) headerView.getLayoutParams()).topMargin;
	}

	private void setHeaderMargin(int margin) {
		LayoutParams params = (LayoutParams) headerView.getLayoutParams();
		params.topMargin = margin;
		headerView.setLayoutParams(params);
	}

	/**
	 * Either completion returns to IDLE with both bars hidden and both texts back to their
	 * prompts.
	 */
	public void onHeaderRefreshComplete() {
		reset();
	}

	public void onFooterRefreshComplete() {
		reset();
	}

	public void setOnHeaderRefreshListener_xin(OnHeaderRefreshListener_xin listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener_xin(OnFooterRefreshListener_xin listener) {
		footerListener = listener;
	}

	public interface OnHeaderRefreshListener_xin {
		void onHeaderRefresh(PullToRefreshView_xin view);
	}

	public interface OnFooterRefreshListener_xin {
		void onFooterRefresh(PullToRefreshView_xin view);
	}
}
