/*
 * Runs a two-tab message screen in which a ViewPager holds two fragments and two header labels act
 * as tabs. A 4 px bar half the screen wide sits under the tabs and slides to the selected one. Tab
 * clicks only call setCurrentItem. The pager's onPageSelected callback then records the index,
 * recolours both labels and calls changge, which animates the bar from its last offset (mLastX) to
 * index times the half-width. The back arrow in the header closes the activity.
 */
package com.misara.kadashi;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.log;
import com.yanzhenjie.sofia.Sofia;
import com.misara.kadashi.activity.BaseFragmentActivity;

import java.util.ArrayList;

public class Message_newActivity extends BaseFragmentActivity implements
		View.OnClickListener {
	private ViewPager viewpager;
	private TextView textV_red;
	private ArrayList<Fragment> fragments;
	private TextView one, two;
	/**
	 * X offset in pixels where the last animation left the indicator; it starts at 0, which is the
	 * first tab's position.
	 */
	private int mLastX;
	/**
	 * Half the screen width in pixels, set once in onCreate. It serves as both the indicator's
	 * width and the step between its two resting positions.
	 */
	private int scrollwidth;
	/**
	 * Selected page, 0 or 1. It is written in onPageSelected just before changge reads it.
	 */
	private int index;
	ZhangdanActivity_test ZhangdanActivity_test;
	ZhangdanActivity_test_two ZhangdanActivity_test_two;
	private FragmentVPAdapter myAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_new);
		Sofia.with(this).statusBarBackground(getResources().getColor(R.color.white)).statusBarDarkFont();
		TextView tv = (TextView) findViewById(R.id.head_text_title);
		tv.setText("消息中心");

		ImageView ivLeft = (ImageView) findViewById(R.id.head_img_left);
		ivLeft.setVisibility(View.VISIBLE);
		ivLeft.setOnClickListener(this);

		TextView textV_right = (TextView) findViewById(R.id.right_tv);
		textV_right.setText("编辑");
		textV_right.setVisibility(View.GONE);
		textV_right.setOnClickListener(this);

		textV_red = (TextView) findViewById(R.id.textv_red_new);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		scrollwidth = dm.widthPixels / 2;
		log.e("$$$$$$$$" + scrollwidth);
		ViewGroup.LayoutParams para = textV_red.getLayoutParams();
		// The two tabs split the screen evenly, so the indicator is one tab wide and 4 px high.
		para.height = 4;
		para.width = scrollwidth;
		textV_red.setLayoutParams(para);

		viewpager = (ViewPager) findViewById(R.id.vp);
		one = (TextView) findViewById(R.id.btn_one);
		two = (TextView) findViewById(R.id.btn_two);
		// Only the first tab is coloured here; the second keeps its layout colour until the first
		// page change sets both.
		one.setTextColor(getResources().getColor(R.color.blue_public));
		one.setOnClickListener(this);
		two.setOnClickListener(this);

		ZhangdanActivity_test = new ZhangdanActivity_test();
		ZhangdanActivity_test_two = new ZhangdanActivity_test_two();
		fragments = new ArrayList<Fragment>();
		fragments.add(ZhangdanActivity_test);
		fragments.add(ZhangdanActivity_test_two);
		one.performClick();
		myAdapter = new FragmentVPAdapter(getSupportFragmentManager(),
				fragments, viewpager);
		viewpager.setAdapter(myAdapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			// Fires for swipes and for tab clicks alike, since onClick only changes the current
			// item; the tab colours and the indicator move only here. Positions other than 0 and 1
			// change nothing.
			@Override
			public void onPageSelected(int arg0) {
				setcolor();
				switch (arg0) {
				case 0:
					index = 0;
					changge();
					one.setTextColor(getResources().getColor(
							R.color.blue_public));
					two.setTextColor(getResources().getColor(
							R.color.greentwo_new));
					break;
				case 1:
					index = 1;
					changge();
					one.setTextColor(getResources().getColor(
							R.color.greentwo_new));
					two.setTextColor(getResources().getColor(
							R.color.blue_public));
					

					break;

				default:
					break;
				}

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int index) {
			}

		});

	}

	/**
	 * Sets or clears only the translucent-status bit and leaves every other window flag as it was.
	 * The flag exists from API 19, hence the target annotation.
	 */
	@TargetApi(19)
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * Serves fragments straight from the given list, so the page count and order follow that list.
	 */
	public class FragmentVPAdapter extends FragmentPagerAdapter {

		private ArrayList<Fragment> fragments;
		private FragmentManager fm;

		public FragmentVPAdapter(FragmentManager fm,
				ArrayList<Fragment> fragments, ViewPager viewpager) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}

		/**
		 * Removes every current fragment from the manager and runs the removal at once, before
		 * swapping in the new list and telling the pager to rebuild. With no current list it only
		 * swaps and notifies.
		 */
		public void setFragments(ArrayList<Fragment> fragments) {
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					ft.remove(f);
				}
				ft.commit();
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE for every page makes each notifyDataSetChanged discard and
			// recreate all pages instead of keeping them.
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int arg0) {
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}

	private void setcolor() {

	}

	/**
	 * Slides the indicator from mLastX to index times scrollwidth. For example, on a 1080 px
	 * screen scrollwidth is 540, so selecting page 1 animates from 0 to 540 and selecting page 0
	 * again animates from 540 back to 0.
	 */
	private void changge() {
		TranslateAnimation ta = new TranslateAnimation(mLastX, index
				* scrollwidth, 0, 0);
		log.e("!!!!!!" + mLastX + "   " + index * scrollwidth);
		ta.setDuration(300);
		// The animation only moves the drawing, so fillAfter keeps the bar shown at its end offset
		// instead of snapping back to 0.
		ta.setFillAfter(true);
		ta.setInterpolator(this, android.R.anim.accelerate_interpolator);
		textV_red.startAnimation(ta);
		// Records the end offset so the next animation starts where this one left the bar. Without
		// it, every slide would start from the layout position.
		mLastX = index * scrollwidth;
	}

	@Override
	public void onClick(View v) {
		setcolor();
		// Tab clicks hand off to onPageSelected through setCurrentItem; selecting the page already
		// shown does not fire it again.
		switch (v.getId()) {
		case R.id.btn_one:
			viewpager.setCurrentItem(0);
			break;
		case R.id.btn_two:
			viewpager.setCurrentItem(1);
			break;
		case R.id.head_img_left:
			finish();
			break;
		default:
			break;
		}
	}
}
