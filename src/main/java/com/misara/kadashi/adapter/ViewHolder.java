/*
 * Holds one inflated row of a CommonAdapter. get either inflates a new row, which tags itself with
 * its holder, or takes the holder back from a recycled view's tag and updates its position.
 * getView looks up each child id once and caches it in mViews, so setText, setImageResource and
 * getImageView avoid repeated findViewById calls.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row of a CommonAdapter: its view, its position, and its child views found once by id.
 */
public class ViewHolder {
	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;
	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.mPosition = position;
		this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// Storing the holder as the tag is what lets get recover it, so any convertView passed to
		// get must have been created by this class.
		mConvertView.setTag(this);
	}

	/** The holder of a recycled row, or a new row. */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// A recycled row may have been at another position; updating it keeps getPosition matching
		// the item now bound.
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getPosition() {
		return mPosition;
	}

	public View getView(int viewId) {
		View view = mViews.get(viewId);
		// The cache is per row, so a miss searches this row's view tree once.
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return view;
	}

	public ImageView getImageView(int viewId) {
		return (ImageView) getView(viewId);
	}

	/**
	 * Returns this so calls can be chained, for example helper.setText(a, x).setText(b, y).
	 */
	public ViewHolder setText(int viewId, String text) {
		((TextView) getView(viewId)).setText(text);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		((ImageView) getView(viewId)).setImageResource(resId);
		return this;
	}
}
