/*
 * Lists the child merchant accounts under the account given by the "lfid" extra, with the title
 * taken from the "title" extra; the activity needs both extras. getData loads page 1 and builds
 * the adapter. Scrolling to the end calls GetMoreData, which appends the page p to the same list.
 * isLoadingMore gates scroll loading: it is cleared only after a page with data arrives, so an
 * empty page or a failure stops further automatic loads. Tapping the no-data or no-network panel
 * starts again from page 1.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.MerchantLevelAdapter;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_child_accountInfo;
import com.misara.kadashi.util.Connect;

import java.util.ArrayList;

public class Merchant_LevelActivity extends BaseActivity {

	private ListView listview;
	private LinearLayout linear_load, linear_foot;
	private TextView text_title;
	private MerchantLevelAdapter adapter;
	private ArrayList<User_child_accountInfo> list, add_list;
	/**
	 * Next page to request; getData resets it to 1, and each page that returns data increments it.
	 */
	private int p = 1;
	private RelativeLayout rela_no_network, rela_no_data;
	/**
	 * Starts as true so scroll events fired before the first page arrives do not start a load.
	 */
	private boolean isLoadingMore = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchant_level);
		initView();
		SetOnMyListener();
		getData();
	}

	void initView() {
		text_title = (TextView) findViewById(R.id.head_text_title);
		text_title.setText(getIntent().getExtras().getString("title"));
		listview = (ListView) findViewById(R.id.merchant_item_list);
		linear_load = (LinearLayout) findViewById(R.id.load_linear_data);
		rela_no_network = (RelativeLayout) findViewById(R.id.no_network);
		rela_no_data = (RelativeLayout) findViewById(R.id.rela_no_data);

		// The footer is part of the list, so totalItemCount in onScroll counts it; its inner
		// load_foot view is shown only while GetMoreData runs.
		View foot = LayoutInflater.from(this).inflate(R.layout.load_foot, null);
		linear_foot = (LinearLayout) foot.findViewById(R.id.load_foot);
		listview.addFooterView(foot);
	}

	void SetOnMyListener() {
		findViewById(R.id.head_img_left).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		rela_no_data.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});

		rela_no_network.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getData();
			}
		});

		// 加载更多监听
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (!isLoadingMore) {
					// Fires when the last item is visible, for example first 10 plus 8 visible is
					// at least 18 total, or when every item fits on screen.
					if (firstVisibleItem + visibleItemCount >= totalItemCount
							|| visibleItemCount >= totalItemCount) {
						// Set before the request so the many onScroll calls that follow do not
						// start duplicate requests.
						isLoadingMore = true;
						if (list != null && list.size() != 0) {
							GetMoreData();
						} else {
							isLoadingMore = true;
						}
					}
				}
			}
		});

	}

	void getData() {
		p = 1;
		RegisterInfo info = new RegisterInfo();
		info.setLfid(getIntent().getExtras().getString("lfid"));
		info.setP("" + p);
		RequestParam param = new RequestParam(WebSite.LOWER_MERCHANT_ACCOUNT,
				info, this, 25);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// A successful first page builds a new adapter on this list instance, which
				// replaces any earlier adapter.
				list = (ArrayList<User_child_accountInfo>) result;
				if (list != null && list.size() > 0) {
					adapter = new MerchantLevelAdapter(Merchant_LevelActivity.this, list);
					p++;
					isLoadingMore = false;
					listview.setAdapter(adapter);
					linear_load.setVisibility(View.GONE);
					rela_no_data.setVisibility(View.GONE);
					rela_no_network.setVisibility(View.GONE);
				} else {
					linear_load.setVisibility(View.GONE);
					rela_no_data.setVisibility(View.VISIBLE);
					rela_no_network.setVisibility(View.GONE);
					isLoadingMore = true;
				}
			}

			@Override
			public void onFailure(String message) {
				linear_load.setVisibility(View.GONE);
				rela_no_data.setVisibility(View.VISIBLE);
				rela_no_network.setVisibility(View.GONE);
				isLoadingMore = true;
			}

		});
	}

	void GetMoreData() {
		linear_foot.setVisibility(View.VISIBLE);
		RegisterInfo info = new RegisterInfo();
		info.setLfid(getIntent().getExtras().getString("lfid"));
		info.setP("" + p);
		RequestParam param = new RequestParam(WebSite.LOWER_MERCHANT_ACCOUNT,
				info, this, 25);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				add_list = (ArrayList<User_child_accountInfo>) result;
				if (add_list != null && add_list.size() > 0) {
					// Appends to the same list instance the adapter holds, so notifying it is
					// enough to show the new rows.
					list.addAll(add_list);
					adapter.notifyDataSetChanged();
					p++;
					isLoadingMore = false;
				} else {
					linear_load.setVisibility(View.GONE);
					rela_no_data.setVisibility(View.VISIBLE);
					rela_no_network.setVisibility(View.GONE);
					isLoadingMore = true;
				}
				linear_foot.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(String message) {
				linear_foot.setVisibility(View.GONE);
				// A failed page keeps p and leaves loading blocked until getData runs again.
				isLoadingMore = true;
			}

		});

	}

}
