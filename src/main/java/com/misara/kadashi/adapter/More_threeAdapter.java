/*
 * Fills the service tile grid: each tile shows an item's remark as its name and loads its picture
 * URL with Glide. getView inflates a tile only when no view is recycled, keeps the image and text
 * views in a Holder tag, and rebinds both on every call. A null list gives no tiles.
 */
package com.misara.kadashi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;
import com.misara.kadashi.info.AD_DataInfo_two;
import com.misara.kadashi.widget.GridNoScrollView;

import java.util.ArrayList;

/**
 * Tile grid of the "more" screen: picture and name of each server-configured service.
 */
public class More_threeAdapter extends BaseAdapter {
	private Context context;
	private GridNoScrollView gridView;
	private ArrayList<AD_DataInfo_two> mList;

	public More_threeAdapter(Context context, GridNoScrollView gridView, ArrayList<AD_DataInfo_two> list) {
		this.context = context;
		this.gridView = gridView;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.moretypelist_three_x, null);
			holder.imageV_more = (ImageView) convertView.findViewById(R.id.imageV_more_three);
			holder.textV_more = (TextView) convertView.findViewById(R.id.textV_more_three);
			convertView.setTag(holder);
		} else {
			// A reused tile carries its Holder, so only the binding below runs.
			holder = (Holder) convertView.getTag();
		}
		AD_DataInfo_two info = mList.get(position);
		holder.textV_more.setText(info.getRemark());
		// Loading into a recycled image view replaces that view's earlier Glide request, so a
		// reused tile ends up showing its current item's picture. The default image covers both
		// loading and failed URLs.
		Glide.with(context).load(info.getPic_url()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).dontAnimate().into(holder.imageV_more);
		return convertView;
	}

	class Holder {
		ImageView imageV_more;
		TextView textV_more;
	}
}
