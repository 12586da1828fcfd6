/*
 * Shows the user's withdrawal records as a paged list, with the total withdrawn in a header.
 * onCreate reads the user id, head image and name from SPConfig, wires the pull-to-refresh view,
 * and loads page 1 through gettixianjl and xianshi. A footer pull calls getmore for the next page,
 * and xianshi_more appends it. hotlist_shouru holds only the page just received and is emptied
 * once copied. allhotlist_shouru accumulates every page and backs both the adapter and the item
 * clicks. Tapping a record with status "3" opens a full-screen dialog showing the bank, amount and
 * time.
 */
package com.misara.kadashi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.pull_to_refresh_view.PullToRefreshView_xin;
import com.leon.commons.imgutil.Img_headUtil;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Fenrun_tixiandelAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.Fenrun_tixiandel_msg_Info;
import com.misara.kadashi.info.Fenrun_tixianmsg_ListInfo;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Fenrun_tixiandelActivity_new extends BaseActivity implements
		View.OnClickListener, PullToRefreshView_xin.OnFooterRefreshListener_xin,
		PullToRefreshView_xin.OnHeaderRefreshListener_xin {
	private String id;
	private SPConfig spConfig;
	private ListView listView;

	private DialogUtil loadDialogUtil;
	private TextView textV_txall;

	/**
	 * The page most recently returned by the server. It is replaced on every response and cleared
	 * after its rows are copied.
	 */
	private List<Fenrun_tixianmsg_ListInfo> hotlist_shouru;
	/**
	 * Every record loaded so far, in load order. The adapter and the item click listener both read
	 * from this list.
	 */
	private List<Fenrun_tixianmsg_ListInfo> allhotlist_shouru;
	private Fenrun_tixiandelAdapter adapter_fen;
	/**
	 * The last page number used for footer loading. It starts at 1 and only getmore increases it.
	 */
	private int page_new;
	PullToRefreshView_xin mPullToRefreshView;

	private ImageView imageV_right;
	private View layout_nodata;
	/**
	 * Static reference assigned to this instance in onCreate.
	 */
	public static Fenrun_tixiandelActivity_new fractivity = null;
	private String head_img;
	private String name;
	private Dialog dialog_tt;
	private ImageView imageV_top;
	private TextView textV_name;
	private TextView textV_bank;
	private TextView textV_time;
	private TextView textV_money;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenrundel_tx_x);
		fractivity = this;
		
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		textV_title.setText("提现明细");

		ImageView imageV_fanhui_tx = (ImageView) findViewById(R.id.head_img_left);
		imageV_fanhui_tx.setOnClickListener(this);
		
		spConfig = SPConfig.getInstance(this);

		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();

		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		// The head image comes from the user's level object and is only used by the detail dialog.
		head_img = userinfo.getLevel().getHead_img();
		name = userinfo.getName();

		hotlist_shouru = new ArrayList<Fenrun_tixianmsg_ListInfo>();
		allhotlist_shouru = new ArrayList<Fenrun_tixianmsg_ListInfo>();

		imageV_right = (ImageView) findViewById(R.id.head_img_right);
		imageV_right.setBackgroundResource(R.drawable.ic_riqi_x);
		imageV_right.setVisibility(View.VISIBLE);
		imageV_right.setOnClickListener(this);

		textV_txall = (TextView) findViewById(R.id.textV_txall);
		mPullToRefreshView = (PullToRefreshView_xin) findViewById(R.id.main_pull_refresh_view_fr_tx);
		mPullToRefreshView.setOnFooterRefreshListener_xin(this);
		mPullToRefreshView.setOnHeaderRefreshListener_xin(this);

		listView = (ListView) findViewById(R.id.listview_xin_fr_tx);

		// Because getmore increments before it requests, starting at 1 makes the first footer pull
		// ask for page 2.
		page_new = 1;

		gettixianjl();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					// arg2 indexes allhotlist_shouru, the same list the adapter shows, so the
					// tapped row and the record match.
					Fenrun_tixianmsg_ListInfo fenrunxx_msg_ListInfo = allhotlist_shouru.get(arg2);
					// 状态为 "3" 的记录才弹出详情对话框
					if (fenrunxx_msg_ListInfo.getStatus().equals("3")) {
						dialog_one(fenrunxx_msg_ListInfo.getBank(), fenrunxx_msg_ListInfo.getAmount(),fenrunxx_msg_ListInfo.getAdd_time());
					}
			}
		});
	
	}

	@SuppressLint("SimpleDateFormat") private void dialog_one(String bank,
			String acont, String addtime) {
		// Each tap builds a new Dialog and overwrites dialog_tt, so the layout_diss click
		// dismisses the most recent one.
		dialog_tt = new Dialog(this, R.style.MyDialgoStyle_xin_x);
		Window window = dialog_tt.getWindow();

		View view = LayoutInflater.from(this).inflate(
				R.layout.addpopwindow_tt, null);
		imageV_top = (ImageView) view.findViewById(R.id.ige_top);
		textV_name = (TextView) view.findViewById(R.id.textV_name_t);
		textV_bank= (TextView) view.findViewById(R.id.textV_bank_t);
		textV_time= (TextView) view.findViewById(R.id.textV_time_t);
		textV_money= (TextView) view.findViewById(R.id.textV_money_t);
		
		view.findViewById(R.id.layout_diss).setOnClickListener(this);

		Img_headUtil.load_img_head_top(this, head_img, imageV_top);
		textV_name.setText(""+name);
		// add_time is a seconds timestamp, converted to text by gettime_x.
		textV_time.setText(""+gettime_x(addtime));
		textV_bank.setText(""+bank);
		textV_money.setText(acont + " 元");

		window.setContentView(view);
		// The dialog window fills the screen, and the layout's layout_diss area closes it.
		window.setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_tt.show();
		
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_xin view) {

		// A header pull does not reload any data; it only closes the refresh indicator after 500
		// ms.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPullToRefreshView.onHeaderRefreshComplete();

			}
		}, 500);

	}

	private void gettixianjl() {
		loadDialogUtil = new DialogUtil(Fenrun_tixiandelActivity_new.this);
		// The first load always asks for page 1 through this local variable, independent of
		// page_new.
		int page = 1;
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setPage_new("" + page);
		RequestParam param = new RequestParam(WebSite.tixian_del_new, params, this,
				504);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Fenrun_tixiandel_msg_Info fenrun_tixian_jilu_down = (Fenrun_tixiandel_msg_Info) result;
				hotlist_shouru = fenrun_tixian_jilu_down.getData();
				// The total withdrawn is read from the first record's cash sum. On an empty page
				// the header text is left unchanged.
				if (hotlist_shouru.size() > 0) {
					textV_txall.setText(hotlist_shouru.get(0).getCash_sum()
							+ " 元");
				}
				// On an empty page xianshi only closes the loading dialog.
				xianshi();
			}

			@Override
			public void onFailure(String message) {
				// Failure shows a fixed no-more-data message instead of the server message, then
				// closes the loading dialog.
				Toast.makeText(Fenrun_tixiandelActivity_new.this, "当前没有更多数据可以加载",
						Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});

	}

	private void xianshi() {
		// Dismisses the dialog and returns when there is nothing to show.
		if (hotlist_shouru == null || hotlist_shouru.size() <= 0) {
			if (loadDialogUtil != null) {
				loadDialogUtil.dismiss();
			}
			return;
		}
		// Copies the page into the accumulated list, then clears it. The cleared list is the one
		// the server response returned.
		for (int i = 0; i < hotlist_shouru.size(); i++) {
			allhotlist_shouru.add(hotlist_shouru.get(i));
		}
		hotlist_shouru.clear();

		// Adapter is created here, or by xianshi_more if the first page was empty.
		adapter_fen = new Fenrun_tixiandelAdapter(Fenrun_tixiandelActivity_new.this, listView,
				allhotlist_shouru);
		listView.setAdapter(adapter_fen);

		if (loadDialogUtil != null) {
			loadDialogUtil.dismiss();
		}
	}

	private void xianshi_more() {
		if (hotlist_shouru == null || hotlist_shouru.size() <= 0) {
			return;
		}
		// New rows go after the existing ones. With 10 rows already shown, a 10-row page gives 20
		// rows, and the new records sit at positions 10 to 19.
		for (int i = 0; i < hotlist_shouru.size(); i++) {
			allhotlist_shouru.add(hotlist_shouru.get(i));
		}
		hotlist_shouru.clear();
		// Creates the adapter if the first page was empty, since adapter_fen was never set.
		if (adapter_fen == null) {
			adapter_fen = new Fenrun_tixiandelAdapter(Fenrun_tixiandelActivity_new.this, listView,
					allhotlist_shouru);
			listView.setAdapter(adapter_fen);
		} else {
			// When an adapter already exists, it is told the data changed instead of being
			// rebuilt.
			adapter_fen.notifyDataSetChanged();
		}
		// This is the dialog created by the first load; getmore creates none of its own.
		if (loadDialogUtil != null) {
			loadDialogUtil.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
	
		case R.id.head_img_right:
			Intent intentto_tixian_t = new Intent(
					Fenrun_tixiandelActivity_new.this, Fenrun_tixiandelActivity_new_time.class);
			startActivity(intentto_tixian_t);
			break;
			
		case R.id.layout_diss: //对话框消失
			dialog_tt.dismiss();
			break;
		default:
			break;
		}

	}

	private void getmore() {
		// Incremented before the request, so page_new moves from 1 to 2 on the first footer pull
		// and to 3 on the next.
		page_new++;
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setPage_new("" + page_new);
		RequestParam param = new RequestParam(WebSite.tixian_del_new, params, this,
				504);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Fenrun_tixiandel_msg_Info fenrun_tixian_jilu_down = (Fenrun_tixiandel_msg_Info) result;
				hotlist_shouru = fenrun_tixian_jilu_down.getData();
				xianshi_more();
			}

			@Override
			public void onFailure(String message) {
				// On failure only the server message is toasted. No dialog is dismissed here,
				// because getmore opens none.
				Toast.makeText(Fenrun_tixiandelActivity_new.this, "" + message,
						Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public void onFooterRefresh(PullToRefreshView_xin view) {
		// The footer indicator closes after 1000 ms whether or not the page request has answered
		// by then.
		getmore();
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mPullToRefreshView.onFooterRefreshComplete();

			}
		}, 1000);

	}

	private static String gettime_x(String string) {

		// 秒级时间戳转为日期字符串
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Long.valueOf throws NumberFormatException for a null or non-numeric string.
		long cc_time = Long.valueOf(string);
		// cc_time is a long, so the multiplication is done in long arithmetic. For example, "90"
		// becomes 90000 ms, which is then formatted to the minute in the device time zone.
		return formatter.format(new Date(1000 * cc_time));
	}

}
