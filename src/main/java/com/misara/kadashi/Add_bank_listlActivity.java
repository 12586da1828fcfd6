/*
 * Lists the user's saved credit cards with masked numbers and lets them be deleted or a new one
 * added. onCreate loads the user id, prepares a footer row and calls gettixianjl, whose success
 * path calls xianshi to bind a CommonAdapter. The "编辑" toggle flips isOpen, which each row reads
 * to show or hide its delete button. A delete tap opens ExitDialog, and confirming calls
 * delCredit, which removes the row locally once the server accepts. The footer and the right
 * header image both open Add_bank_newlActivity.
 */
package com.misara.kadashi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.util.ApplicationUtil;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.adapter.Add_bank_delAdapter;
import com.misara.kadashi.adapter.CommonAdapter;
import com.misara.kadashi.adapter.ViewHolder;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.DelCreditRequest;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultInfo;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.Xinyonlist_data_msInfo;
import com.misara.kadashi.info.Xinyonlist_msg_Info;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class Add_bank_listlActivity extends BaseActivity implements
		View.OnClickListener {

	private Add_bank_delAdapter adapter_fen;
	private String type_num;
	private String type_lei;
	private ImageView[] btnArr;
	private ListView listView;
	private String id;
	private SPConfig spConfig;
	private List<Xinyonlist_data_msInfo> allhotlist_tongdao;
	private CommonAdapter<Xinyonlist_data_msInfo> bank_list_adapter;
	private DialogUtil loadDialogUtil;
	private View layout_nodata;
	private DialogUtil dialogUtil;
	private String yuan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhifu_wx_list);
		type_lei = "2";
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		// ApplicationUtil.isDebug only changes the title text; behaviour is the same in both
		// modes.
		if (ApplicationUtil.isDebug) {
			textV_title.setText("记录");
		} else {
			textV_title.setText("我的信用卡");
		}
		final TextView rightTv = (TextView) findViewById(R.id.right_tv);
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText("编辑");
		rightTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Edit mode is held only in isOpen and starts off, so delete buttons are hidden on
				// launch.
				isOpen = !isOpen;
				if (isOpen) {
					rightTv.setText("完成");
				} else {
					rightTv.setText("编辑");
				}
				// Null until gettixianjl has succeeded, so toggling before the list loads only
				// changes the label.
				if (bank_list_adapter != null) {
					bank_list_adapter.notifyDataSetChanged();
				}
			}
		});
		findViewById(R.id.head_img_left).setOnClickListener(this);
		ImageView imageV_right = (ImageView) findViewById(R.id.head_img_right);
		imageV_right.setBackgroundResource(R.drawable.right_add);
		imageV_right.setVisibility(View.GONE);
		imageV_right.setOnClickListener(this);
		spConfig = SPConfig.getInstance(this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		allhotlist_tongdao = new ArrayList<Xinyonlist_data_msInfo>();
		allhotlist_tongdao.clear();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated once here but attached only in xianshi, after the data arrives.
		footView = inflater.inflate(R.layout.addbankfoot, null);
		footView.findViewById(R.id.lay_foot_add).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listView_wx);

		gettixianjl();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Same card request as in the SDK list screen (code 863); on failure the list stays unbound
	 * and no footer appears.
	 */
	private void gettixianjl() {
		loadDialogUtil = new DialogUtil(this);
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		RequestParam param = new RequestParam(WebSite.xinyonka_list_new,
				params, this, 863);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				Xinyonlist_msg_Info msg_Info = (Xinyonlist_msg_Info) result;
				allhotlist_tongdao = msg_Info.getData();
				xianshi();
			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(Add_bank_listlActivity.this, "当前没有更多数据可以加载",
						Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});
	}

	/**
	 * Sends the card id with the user id and a fixed mid of "11"; pos is the row index to drop on
	 * success.
	 */
	private void delCredit(String creditId, final int pos) {
		loadDialogUtil = new DialogUtil(this);
		DelCreditRequest params = new DelCreditRequest();
		params.setUsid(id);
		params.setMid("11");
		params.setId(creditId);
		RequestParam param = new RequestParam(WebSite.DEL_CREDIT, params, this,
				59);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				ResultInfo infoResult = (ResultInfo) result;
				// Removes entry pos from the list given to the adapter and redraws instead of
				// fetching the list again; pos must still match that row.
				allhotlist_tongdao.remove(pos);
				bank_list_adapter.notifyDataSetChanged();
				loadDialogUtil.dismiss();
				Toast.makeText(Add_bank_listlActivity.this,
						infoResult.getMsg(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailure(String msg) {
				Toast.makeText(Add_bank_listlActivity.this, msg,
						Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});
	}

	private View footView;
	public boolean isOpen = false;

	/**
	 * Rows show the bank name and masked number; the delete button follows isOpen each time a row
	 * is bound.
	 */
	private void xianshi() {
		bank_list_adapter = new CommonAdapter<Xinyonlist_data_msInfo>(this,
				allhotlist_tongdao, R.layout.addbankdellist) {

			@Override
			public void convert(final ViewHolder helper,
					final Xinyonlist_data_msInfo item) {
				helper.setText(R.id.textV_bankname_x, item.getBank_name());
				String bank_no = item.getBank_no();
				// Needs a bank_no of at least four characters; e.g. "1234567890123456" gives
				// "3456", shown as " **** **** **** 3456".
				String weibu = bank_no.substring(bank_no.length() - 4,
						bank_no.length());
				helper.setText(R.id.textV_banknum_x, " **** **** **** " + weibu);
				if (isOpen) {
					helper.getView(R.id.delete).setVisibility(View.VISIBLE);
				} else {
					helper.getView(R.id.delete).setVisibility(View.GONE);
				}
				helper.getView(R.id.delete).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// The position the ViewHolder reports becomes the index delCredit
								// removes.
								ExitDialog(item.getId(), helper.getPosition());
							}
						});
			}

		};

		listView.setAdapter(bank_list_adapter);
		// Footer is added after the adapter, below the last card, so "add" is reachable from the
		// end of the list.
		listView.addFooterView(footView);
	}

	/**
	 * Builds the confirmation dialog; confirm calls delCredit with the card id and row, while
	 * cancel leaves the list untouched.
	 */
	protected void ExitDialog(final String id, final int pos) {
		dialogUtil = new DialogUtil(this, "删除信用卡", 2,
				new DialogUtil.OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						delCredit(id, pos);
					}

					@Override
					public void cancle() {
					}
				});
		TextView content = new TextView(this);
		content.setText("确定删除吗？");
		dialogUtil.setContent(content);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Footer and header image share one path. This screen finishes after starting the add
		// screen, so a later visit is a fresh instance that fetches again in onCreate.
		case R.id.lay_foot_add:
		case R.id.head_img_right: {
			Intent to_add_bankActivity = new Intent(this,
					Add_bank_newlActivity.class);
			to_add_bankActivity.putExtra("huidiao", "no");
			startActivity(to_add_bankActivity);
			finish();
			break;
		}
		case R.id.head_img_left:
			finish();
			break;
		}
	}
}
