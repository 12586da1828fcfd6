/*
 * Lists news entries with a cover picture, a title and a summary. getView reuses views through a
 * Holder tag and inflates with the activity's inflater only for new rows. Each row prefers the
 * article title and falls back to the column title. Null texts show as empty, and Glide loads the
 * cover with the default image shown while loading or on failure.
 */
package com.misara.kadashi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.kadashi.R;
import com.misara.kadashi.info.Xinwen_lei_msgInfo;

import java.util.List;

/**
 * News list of the wallet page: cover picture, title and summary of each article or column.
 */
public class Xinwen_threeAdapter extends BaseAdapter {
	private Activity activity;
	private ListView listView;
	private List<Xinwen_lei_msgInfo> mList;

	public Xinwen_threeAdapter(Activity activity, ListView listView, List<Xinwen_lei_msgInfo> list) {
		this.activity = activity;
		this.listView = listView;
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
			convertView = activity.getLayoutInflater().inflate(R.layout.xinwentypelist_three_x, null);
			holder.imageV_xw = (ImageView) convertView.findViewById(R.id.imageV_xw_three);
			holder.textV_title = (TextView) convertView.findViewById(R.id.textV_xw_title_three);
			holder.textV_miao = (TextView) convertView.findViewById(R.id.textV_xw_miao_three);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Xinwen_lei_msgInfo info = mList.get(position);
		// 文章显示文章标题, 栏目显示栏目名
		String title = info.getPosts_title();
		// An empty posts_title also counts as missing: an item with posts_title "" and title
		// "Markets" shows "Markets".
		if (title == null || title.length() == 0) {
			title = info.getTitle();
		}
		// If both titles are null, the row is blanked rather than keeping text from a recycled
		// row.
		holder.textV_title.setText(title == null ? "" : title);
		holder.textV_miao.setText(info.getShort_description() == null ? "" : info.getShort_description());
		// Glide is bound to the activity, so these loads follow that activity's lifecycle.
		Glide.with(activity).load(info.getCovers_picture()).placeholder(R.drawable.default_image)
				.error(R.drawable.default_image).dontAnimate().into(holder.imageV_xw);
		return convertView;
	}

	class Holder {
		ImageView imageV_xw;
		TextView textV_title;
		TextView textV_miao;
	}
}
