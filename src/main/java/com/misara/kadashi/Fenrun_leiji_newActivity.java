/*
 * Shows the user's accumulated split totals (today, yesterday, all) and a per-type breakdown list.
 * onCreate runs initview, which reads the logged-in user's id from SPConfig and wires the header
 * and list, and then getdata, which posts that id to WebSite.qianbao_fr_x. On success the three
 * totals go into their TextViews, and the returned rows are kept in list and shown through a
 * Fenrun_type_threeAdapter. Tapping a row opens FenrundelActivity with that row's name, type and
 * flags. The list field is shared by the response callback and the item click listener, and it is
 * only filled after a successful response.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.util.ApplicationUtil;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Fenrun_type_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Fenrundel_x_ListInfo;
import com.misara.kadashi.info.Get_qianbaofr_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class Fenrun_leiji_newActivity extends BaseActivity implements android.view.View.OnClickListener {

	private ListView listV_fr;
	private ImageView imageV_right;
	private SPConfig spConfig;
	private String id;
	private DecimalFormat df;
	private TextView textV_fenrun_all;
	private TextView textV_fenrun_day;
	private TextView textV_fenrun_yesday;
	private DialogUtil dialogUtil;
	/**
	 * Rows from the last successful response. The item click listener uses the clicked position as
	 * an index into this list, so positions match the order the server sent the rows in.
	 */
	private List<Fenrundel_x_ListInfo> list;
	private String yuer_kuaijie;
	private String yuer;
	private TextView textV_yuer_kuaijie;
	private TextView textV_yuer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrunleiji_new_x);
		// With the "0.00" pattern, 3.5 would format as "3.50" and 2 as "2.00".
		df = new DecimalFormat("0.00");
		// initview must run before getdata: getdata sends the id that initview reads, and its
		// callbacks write into the views that initview looks up.
		initview();
		getdata();
	}

	private void getdata() {
		// A new DialogUtil is created for each request. Both the success and the failure callbacks
		// dismiss it.
		dialogUtil = new DialogUtil(this);
		FeedBack params = new FeedBack();
		// The user id is sent in the FeedBack type field.
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.qianbao_fr_x, params,
				this, 882);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}

				// The cast assumes Connect hands back a Get_qianbaofr_Info for this URL and
				// request code 882.
				Get_qianbaofr_Info info_msg = (Get_qianbaofr_Info) result;
				String splitter_sum = info_msg.getData().getSplitter_sum();
				String splitterByDay = info_msg.getData().getSplitterByDay();
				String splitterByYesterday = info_msg.getData()
						.getSplitterByYesterday();
			    list = info_msg.getData().getList();
				// The server strings are shown as they arrive, with no DecimalFormat step, so
				// "12.5" is displayed as "今日: 12.5".
				textV_fenrun_day.setText("今日: " + splitterByDay );
				textV_fenrun_yesday.setText("昨日: " + splitterByYesterday );
				textV_fenrun_all.setText("" + splitter_sum );
				
				// Each successful response builds a new adapter over the new list and replaces the
				// previous one.
				Fenrun_type_threeAdapter fenrn_adapter = new Fenrun_type_threeAdapter(
						Fenrun_leiji_newActivity.this, listV_fr, list);
				listV_fr.setAdapter(fenrn_adapter);
			}

			@Override
			public void onFailure(String message) {
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				// Concatenating with "" means a null message is shown as the text "null" instead
				// of failing.
				Toast.makeText(Fenrun_leiji_newActivity.this, "" + message,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void initview() {
		ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui.setVisibility(View.VISIBLE);
		imageV_fanhui.setOnClickListener(this);

		spConfig = SPConfig.getInstance(getApplicationContext());

		// Walks the saved login data down to the profile. This relies on a login having been
		// stored in SPConfig before this screen opens.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();

		// 隐藏右上角按钮
		imageV_right = (ImageView) findViewById(R.id.head_img_right);
		// The date icon is set and a click listener is registered, but the view is GONE, so it
		// takes no taps while hidden.
		imageV_right.setBackgroundResource(R.drawable.ic_riqi_x);
		imageV_right.setVisibility(View.GONE);
		imageV_right.setOnClickListener(this);

		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		// debug 版本使用不同的标题
		if (ApplicationUtil.isDebug) {
			textV_title.setText("累计记入");
		} else {
			textV_title.setText("累计分润");
		}

		textV_fenrun_all = (TextView) findViewById(R.id.textV_lj_fenrun_all);
		textV_fenrun_day = (TextView) findViewById(R.id.textV_lj_fenrun_day);
		textV_fenrun_yesday = (TextView) findViewById(R.id.textV_yester_sp);

		listV_fr = (ListView) findViewById(R.id.listV_fr);
		listV_fr.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// 进入分润的详情
				Fenrundel_x_ListInfo fenrundel_x_ListInfo = list.get(arg2);
				Intent fenrundel_intent1 = new Intent(Fenrun_leiji_newActivity.this,
						FenrundelActivity.class);
				// Copies this row's four fields as extras, so FenrundelActivity receives the same
				// name, type, is_splittertype and is_fix_qrcode values the list shows.
				fenrundel_intent1.putExtra("name", fenrundel_x_ListInfo.getName());
				fenrundel_intent1.putExtra("type", fenrundel_x_ListInfo.getType());
				fenrundel_intent1.putExtra("is_splittertype", fenrundel_x_ListInfo.getIs_splittertype());
				fenrundel_intent1.putExtra("is_fix_qrcode", fenrundel_x_ListInfo.getIs_fix_qrcode());
				startActivity(fenrundel_intent1);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.fenruntixian, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// The back icon finishes the screen, and the right icon opens Fenrun_delActivity_time.
		// Each lay_* case starts FenrundelActivity with only a type_lei code: shoukuan "1", zfb
		// "2", shengji "3", gudingma "4", koulvcha "6", kuaijie "7". None of these cases sends the
		// name or type extras that list taps send.
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.head_img_right:
			Intent fenrundel_intent_t = new Intent(Fenrun_leiji_newActivity.this,
					Fenrun_delActivity_time.class);
			startActivity(fenrundel_intent_t);
			break;

		case R.id.lay_shoukuan_fr:
			Intent fenrundel_intent1 = new Intent(Fenrun_leiji_newActivity.this,
					FenrundelActivity.class);
			fenrundel_intent1.putExtra("type_lei", "1");
			startActivity(fenrundel_intent1);
			break;

		case R.id.lay_zfb_shoukuan_fr:
			Intent fenrundel_intent_zfb = new Intent(
					Fenrun_leiji_newActivity.this, FenrundelActivity.class);
			fenrundel_intent_zfb.putExtra("type_lei", "2");
			startActivity(fenrundel_intent_zfb);
			break;

		case R.id.lay_shengji_fr:
			Intent fenrundel_intent2 = new Intent(Fenrun_leiji_newActivity.this,
					FenrundelActivity.class);
			fenrundel_intent2.putExtra("type_lei", "3");
			startActivity(fenrundel_intent2);
			break;

		case R.id.lay_gudingma_fr:
			Intent fenrundel_intent_duding = new Intent(
					Fenrun_leiji_newActivity.this, FenrundelActivity.class);
			fenrundel_intent_duding.putExtra("type_lei", "4");
			startActivity(fenrundel_intent_duding);
			break;

		case R.id.lay_koulvcha_fr:
			Intent fenrundel_intent_cha = new Intent(Fenrun_leiji_newActivity.this,
					FenrundelActivity.class);
			fenrundel_intent_cha.putExtra("type_lei", "6");
			startActivity(fenrundel_intent_cha);
			break;
		case R.id.lay_kuaijie_shoukuan_fr:
			Intent fenrundel_intent_kj = new Intent(Fenrun_leiji_newActivity.this,
					FenrundelActivity.class);
			fenrundel_intent_kj.putExtra("type_lei", "7");
			startActivity(fenrundel_intent_kj);
			break;

		default:
			break;
		}
	}

}
