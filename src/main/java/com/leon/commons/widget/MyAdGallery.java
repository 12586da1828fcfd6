/*
 * Extends the framework Gallery with an adapter over the advert list, an indicator row rebuilt
 * from that list, and a self-reposting Runnable that steps the selection forward. start wires
 * everything and begins the timer; the attach, detach and visibility callbacks cancel or restart
 * that same Runnable, which is removed before each post so only one chain runs. Selection changes,
 * from the timer or a swipe, go through the item-selected listener, which moves the dot.
 */
package com.leon.commons.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;
import com.misara.kadashi.info.AD_DataInfo;

import java.util.ArrayList;

/**
 * Advert gallery: shows one advert picture at a time, moves to the next on a timer, marks the
 * current one with a dot in an indicator row and reports taps by position.
 */
@SuppressWarnings("deprecation")
public class MyAdGallery extends Gallery {
	private ArrayList<AD_DataInfo> adList = new ArrayList<AD_DataInfo>();
	private LinearLayout ovalLayout;
	private int focusedId;
	private int normalId;
	private int switchTime;
	private boolean running;
	private MyOnItemClickListener myOnItemClickListener;

	private final Runnable switcher = new Runnable() {
		@Override
		public void run() {
			// Only a gallery on screen switches; it starts again when it is shown (onVisibilityChanged).
			if (!running || !isShown()) {
				return;
			}
			if (adList.size() > 1) {
				// Wraps to the first advert after the last: with three adverts, position 2 goes to
				// 0. With one advert nothing moves, but the timer keeps reposting.
				setSelection((getSelectedItemPosition() + 1) % adList.size(), true);
			}
			postDelayed(this, switchTime);
		}
	};

	public MyAdGallery(Context context) {
		super(context);
	}

	public MyAdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyAdGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows the adverts (picture from picurl), switching every switchTime ms; ovalLayout gets one
	 * dot per advert, focusedId for the current one and normalId for the others.
	 */
	public void start(final Activity activity, ArrayList<AD_DataInfo> list, int switchTime,
			LinearLayout ovalLayout, int focusedId, int normalId) {
		// The adapter reads this field, so it works on the caller's list itself; a null list gives
		// an empty gallery and no dots.
		this.adList = list == null ? new ArrayList<AD_DataInfo>() : list;
		this.switchTime = switchTime;
		this.ovalLayout = ovalLayout;
		this.focusedId = focusedId;
		this.normalId = normalId;
		setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return adList.size();
			}

			@Override
			public Object getItem(int position) {
				return adList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses a recycled ImageView when the gallery offers one, and resets its size and
				// scale either way.
				ImageView image = convertView instanceof ImageView ? (ImageView) convertView
						: new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT));
				Glide.with(activity).load(adList.get(position).getPicurl())
						.placeholder(R.drawable.default_image).error(R.drawable.default_image)
						.dontAnimate().into(image);
				return image;
			}
		});
		makeOvals();
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				showOval(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (myOnItemClickListener != null) {
					myOnItemClickListener.onItemClick(position);
				}
			}
		});
		// Removing first keeps a repeated start from running two timers at once.
		removeCallbacks(switcher);
		running = true;
		postDelayed(switcher, switchTime);
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		this.myOnItemClickListener = listener;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(switcher);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Detaching removed the pending switch, so reattaching resumes it once start has been
		// called.
		if (running) {
			removeCallbacks(switcher);
			postDelayed(switcher, switchTime);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// The switcher stops reposting while hidden, so becoming shown again restarts it.
		if (running && isShown()) {
			removeCallbacks(switcher);
			postDelayed(switcher, switchTime);
		}
	}

	private void makeOvals() {
		if (ovalLayout == null) {
			return;
		}
		ovalLayout.removeAllViews();
		// 3dp of padding on each side spaces the dots; at density 2 neighbouring dots sit 12px
		// apart.
		int gap = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adList.size(); i++) {
			ImageView oval = new ImageView(getContext());
			oval.setPadding(gap, 0, gap, 0);
			oval.setImageResource(normalId);
			ovalLayout.addView(oval);
		}
		// Marks the current advert at once, since every new dot starts in the normal image.
		showOval(getSelectedItemPosition());
	}

	private void showOval(int position) {
		if (ovalLayout == null) {
			return;
		}
		// A position outside the dots, such as the -1 a gallery reports when nothing is selected,
		// leaves every dot normal.
		for (int i = 0; i < ovalLayout.getChildCount(); i++) {
			((ImageView) ovalLayout.getChildAt(i)).setImageResource(i == position ? focusedId : normalId);
		}
	}

	/** Told the position of the advert that was tapped. */
	public interface MyOnItemClickListener {
		void onItemClick(int curIndex);
	}
}
