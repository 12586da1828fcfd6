// Stand-in for com.bigkoo:convenientbanner 2.0.x (a jcenter library no registry serves now):
// a real small banner that pages through the views its holders build, turns on a timer while
// shown, draws one indicator dot per page and reports taps.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: a pager of pages made by a CBViewHolderCreator, with indicator dots over its bottom edge.
 */
public class ConvenientBanner<T> extends FrameLayout {
	public enum PageIndicatorAlign {
		ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
	}

	private final ViewPager pager;
	private final LinearLayout indicator;
	private final List<ImageView> dots = new ArrayList<ImageView>();
	private CBViewHolderCreator holderCreator;
	private List<T> datas = new ArrayList<T>();
	private int[] indicatorIds;
	private OnItemClickListener onItemClickListener;
	private long turningTime;
	private boolean turning;

	private final Runnable turner = new Runnable() {
		@Override
		public void run() {
			// Only a banner on screen turns; it starts again when it is shown (onVisibilityChanged).
			if (!turning || !isShown()) {
				return;
			}
			if (datas.size() > 1) {
				// In this stub the turn wraps by jumping straight back to page 0: with 3 pages,
				// page 2 goes to (2 + 1) % 3 = 0, so the pager scrolls backwards over every page.
				// The ConvenientBanner library instead loops by default, paging forward through
				// repeated copies of the pages.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % datas.size());
			}
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
		addView(indicator, params);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
		this.holderCreator = holderCreator;
		this.datas = datas == null ? new ArrayList<T>() : datas;
		pager.setAdapter(new BannerAdapter());
		makeDots();
		return this;
	}

	/** Two drawables: the dot of the other pages, then the dot of the current page. */
	public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
		this.indicatorIds = pageIndicatorId;
		makeDots();
		return this;
	}

	public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
		LayoutParams params = (LayoutParams) indicator.getLayoutParams();
		int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
				: align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		params.gravity = Gravity.BOTTOM | horizontal;
		indicator.setLayoutParams(params);
		return this;
	}

	/** Moves to the next page every autoTurningTime ms while the banner is shown. */
	public ConvenientBanner startTurning(long autoTurningTime) {
		stopTurning();
		turningTime = autoTurningTime;
		turning = true;
		postDelayed(turner, turningTime);
		return this;
	}

	public void stopTurning() {
		turning = false;
		removeCallbacks(turner);
	}

	public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(turner);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (turning) {
			removeCallbacks(turner);
			postDelayed(turner, turningTime);
		}
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		if (turning && isShown()) {
			removeCallbacks(turner);
			postDelayed(turner, turningTime);
		}
	}

	private void makeDots() {
		indicator.removeAllViews();
		dots.clear();
		if (indicatorIds == null || indicatorIds.length < 2 || datas.size() < 2) {
			return;
		}
		int gap = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < datas.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(gap, 0, gap, 0);
			indicator.addView(dot);
			dots.add(dot);
		}
		showDot(pager.getCurrentItem());
	}

	private void showDot(int position) {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
		}
	}

	private class BannerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return datas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			Holder<T> holder = (Holder<T>) holderCreator.createHolder();
			View page = holder.createView(getContext());
			holder.UpdateUI(getContext(), position, datas.get(position));
			page.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(position);
					}
				}
			});
			container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
