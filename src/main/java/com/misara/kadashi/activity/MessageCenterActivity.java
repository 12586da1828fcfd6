/*
 * Message center: fetches push messages with no request parameters, using request code 162, and
 * shows them in a list. Tapping a row passes that PushMessage as a Serializable extra to
 * MessageCenterContentActivity. When the fetch fails, the no-data panel appears, and tapping it
 * fetches again through onClick.
 */
package com.misara.kadashi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.adapter.MessageCenterAdapter;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.PushMessage;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
@SuppressLint("WorldWriteableFiles")
public class MessageCenterActivity extends BaseActivity implements
		View.OnClickListener {

	private Context mContext;
	private ImageView head_img_left;
	private TextView head_text_title;
	private String num;
	private ListView xiaoxilist;
	private RelativeLayout rela_no_data;
	private RelativeLayout rela_no_network;
	private LinearLayout linear_load;

	private List<PushMessage> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_center_activity);
		mContext = this;
		// 初始化View
		intview();
	}

	private void intview() {
		// Stores the num field under the key "num" in the private preferences file "sss.txt"
		// before the views are set up.
		SharedPreferences p = getSharedPreferences("sss.txt", Context.MODE_PRIVATE); // 私有模式
		SharedPreferences.Editor edit = p.edit();
		edit.putString("num", num);
		edit.commit();
		head_img_left = (ImageView) this.findViewById(R.id.head_img_left);
		head_img_left.setVisibility(View.VISIBLE);
		head_img_left.setImageResource(R.drawable.previous);
		head_img_left.setOnClickListener(this);
		linear_load = (LinearLayout) findViewById(R.id.load_linear_data);
		rela_no_network = (RelativeLayout) findViewById(R.id.no_network);
		rela_no_data = (RelativeLayout) findViewById(R.id.rela_no_data);
		rela_no_data.setOnClickListener(this);
		head_text_title = (TextView) findViewById(R.id.head_text_title);
		head_text_title.setText(getResources().getString(
				R.string.message_center));
		xiaoxilist = (ListView) findViewById(R.id.xiaoxilist);
		// The fetch is asynchronous, so the item listener set afterwards is in place before any
		// rows appear.
		getMessage();
		xiaoxilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent toMessageCenterContentActivity = new Intent(mContext,
						MessageCenterContentActivity.class);
				Bundle bundle = new Bundle();
				// list holds the rows of the last successful fetch, which is what the adapter
				// shows, so the position matches the same message.
				bundle.putSerializable("message", (Serializable) list.get(position));
				toMessageCenterContentActivity.putExtras(bundle);
				startActivity(toMessageCenterContentActivity);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.rela_no_data:
			getMessage();
			break;
		}
	}

	private void getMessage() {
		// Hides the retry panel and shows the spinner, so repeated taps look the same as the first
		// load.
		rela_no_data.setVisibility(View.GONE);
		linear_load.setVisibility(View.VISIBLE);
		RequestParam param = new RequestParam(WebSite.get_message_new, null,
				this, 162);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				list = (List<PushMessage>) result;
				// A null result becomes an empty list, so the adapter and item clicks always have
				// a list to work with.
				if (list == null) {
					list = new ArrayList<PushMessage>();
				}
				xiaoxilist.setAdapter(new MessageCenterAdapter(mContext,
						list));
				linear_load.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(String message) {
				// Only the no-data panel is shown on failure; the no-network panel stays hidden in
				// this activity.
				linear_load.setVisibility(View.GONE);
				rela_no_data.setVisibility(View.VISIBLE);
			}
		});
	}
}
