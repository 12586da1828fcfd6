/*
 * Loads one list of news articles in onCreate and opens the tapped article in
 * XinwenWebview_testActivity with its url, title, summary and cover. Subclasses change only the
 * endpoint, by overriding listUrl, which getdata reads; XinwenleidelActivity_new and
 * XinwenyuanlistActivity do this. The list object is never replaced, only cleared and refilled, so
 * the adapter and the click handler always work on the same data.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.XinwenWebview_testActivity;
import com.misara.kadashi.adapter.CommonAdapter;
import com.misara.kadashi.adapter.ViewHolder;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Xinwen_lei_Info;
import com.misara.kadashi.info.Xinwen_lei_msgInfo;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;
import java.util.List;

/**
 * News promotion list: every article, tap one to read and share it in XinwenWebview_testActivity.
 */
public class XinwenleidelActivity_newall extends BaseActivity {
	/**
	 * The adapter holds this same instance, so it must be changed in place and followed by
	 * notifyDataSetChanged.
	 */
	private List<Xinwen_lei_msgInfo> list = new ArrayList<Xinwen_lei_msgInfo>();
	private CommonAdapter<Xinwen_lei_msgInfo> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xinwen_list);
		((TextView) findViewById(R.id.head_text_title)).setText("新闻资讯");
		findViewById(R.id.head_img_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView listV_xinwen = (ListView) findViewById(R.id.listV_xinwen);
		listV_xinwen.setEmptyView(findViewById(R.id.textV_empty));
		adapter = new CommonAdapter<Xinwen_lei_msgInfo>(this, list, R.layout.xinwen_list_item) {
			@Override
			public void convert(ViewHolder helper, Xinwen_lei_msgInfo item) {
				// If posts_title is null the plain title is shown instead, and "" + turns a null
				// title into the text "null".
				helper.setText(R.id.textV_xw_title, item.getPosts_title() != null ? item.getPosts_title() : "" + item.getTitle());
				helper.setText(R.id.textV_xw_desc, item.getShort_description() == null ? "" : item.getShort_description());
				// Glide shows default_image while the cover loads and also when loading fails;
				// dontAnimate shows the image without a fade.
				Glide.with(mContext).load(item.getCovers_picture()).placeholder(R.drawable.default_image)
						.error(R.drawable.default_image).dontAnimate().into(helper.getImageView(R.id.imageV_xw_pic));
			}
		};
		listV_xinwen.setAdapter(adapter);
		listV_xinwen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes the list directly because the adapter is built over that
				// list and this code adds no header rows.
				Xinwen_lei_msgInfo info = list.get(position);
				Intent intent = new Intent(XinwenleidelActivity_newall.this, XinwenWebview_testActivity.class);
				intent.putExtra("url", info.getUrl());
				// "title" is a fixed page heading, while "title1", "title2" and "pic" carry the
				// article's own title, summary and cover.
				intent.putExtra("title", "新闻详情");
				intent.putExtra("title1", info.getPosts_title());
				intent.putExtra("title2", info.getShort_description());
				intent.putExtra("pic", info.getCovers_picture());
				startActivity(intent);
			}
		});
		getdata();
	}

	/** The article list this screen shows. */
	protected String listUrl() {
		// getdata calls this each time, so an override can build the URL from intent extras, as
		// the per-column subclass does with "pid".
		return WebSite.xinwenyuanlist_lei_to_new_x;
	}

	private void getdata() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPage_new("1");
		RequestParam param = new RequestParam(listUrl(), params, this, 891);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Xinwen_lei_Info info = (Xinwen_lei_Info) result;
				// Clearing first makes a reload replace the rows rather than add to them. A null
				// data field leaves the list empty, and the empty view then shows.
				list.clear();
				if (info.getData() != null) {
					list.addAll(info.getData());
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(String message) {
				// "" + turns a null message into the text "null".
				Toast.makeText(XinwenleidelActivity_newall.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
