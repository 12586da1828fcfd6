/*
 * Shows a "more" menu of four entries plus a grid of server-supplied picture links. onCreate reads
 * the stored login data once to get the profile id and status. getpic then fetches the grid
 * entries, and clicking one opens a web view with that entry's remark as title and its picurl as
 * URL. Three entries are gated on status: "2" offers a dialog that routes by the stored OCR auth
 * step, "3" and "4" show a toast, and "1" opens the feature. Any other status does nothing. The
 * bank entry first asks the server whether a card is bound, and the bill entry counts visits in
 * shared preferences.
 */
package com.misara.kadashi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.activity.Webview_xinActivity;
import com.misara.kadashi.adapter.More_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.ADInfo_two;
import com.misara.kadashi.info.AD_DataInfo_two;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_is_bang_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.widget.GridNoScrollView;

import java.util.ArrayList;

public class MoreActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ljsk, wdfl, yhk, zdgj;
	private Context mContext;

	/**
	 * Profile id from the stored login data, sent as the type field of both server requests.
	 */
	private String id;
	private GridNoScrollView gridView;
	private More_threeAdapter adapter_more;
	private ArrayList<AD_DataInfo_two> data_list;
	private SPConfig spConfig;
	private DialogUtil loadDialogUtil;
	/**
	 * Profile status, read once in onCreate and compared in onClick against "1" to "4".
	 */
	private String status;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		mContext = MoreActivity.this;
		spConfig = SPConfig.getInstance(getApplicationContext());
		// The stored user data is read only here, so id and status keep these values for the
		// activity's lifetime even if the stored data changes.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		TextView tv = (TextView) findViewById(R.id.head_text_title);
		tv.setText("更多");

		findViewById(R.id.head_img_left).setOnClickListener(this);

		ljsk = (LinearLayout) findViewById(R.id.lay_qb_sk);
		wdfl = (LinearLayout) findViewById(R.id.lay_qb_message);
		yhk = (LinearLayout) findViewById(R.id.lay_qb_bank);
		zdgj = (LinearLayout) findViewById(R.id.lay_qb_zhangdan);
		ljsk.setOnClickListener(this);
		wdfl.setOnClickListener(this);
		yhk.setOnClickListener(this);
		zdgj.setOnClickListener(this);

		User_profile userinfo = data.getProfile();
		id = userinfo.getId();
		status = userinfo.getStatus();

		gridView = (GridNoScrollView) findViewById(R.id.gridView_more);

		getpic();

		// data_list stays null until getpic's response arrives, so clicks before that are ignored.
		// The position indexes the same trimmed list the adapter shows.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				if (data_list != null) {
					Intent web_messgae_to_xiechen = new Intent();
					web_messgae_to_xiechen.setClass(MoreActivity.this,
							Webview_xinActivity.class);
					web_messgae_to_xiechen.putExtra("title",
							data_list.get(arg2).getRemark());
					web_messgae_to_xiechen.putExtra("url", data_list.get(arg2)
							.getPicurl());
					startActivity(web_messgae_to_xiechen);
				}

			}
		});

	}

	/**
	 * Fetches the grid's entries asynchronously and builds the adapter only on success. On failure
	 * the grid stays empty and the server's message is toasted.
	 */
	private void getpic() {
		loadDialogUtil = new DialogUtil(this);
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(
				WebSite.qianbao_message_pic_new, params, this, 843);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				// The loading dialog is dismissed on both success and failure.
				loadDialogUtil.dismiss();
				ADInfo_two info_msg = (ADInfo_two) result;

				data_list = info_msg.getData();
				// The first server entry is dropped, so grid position n maps to server entry n+1.
				// An empty list is left as it is.
				if (!data_list.isEmpty()) {
					data_list.remove(0);
				}
				// The adapter receives the list after the first entry has been removed, keeping
				// grid positions and data_list indexes aligned.
				adapter_more = new More_threeAdapter(MoreActivity.this,
						gridView, data_list);
				gridView.setAdapter(adapter_more);
			}

			@Override
			public void onFailure(String message) {
				loadDialogUtil.dismiss();
				Toast.makeText(MoreActivity.this, "" + message,
						Toast.LENGTH_SHORT).show();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.more, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// The message entry opens without any status check; the other three entries are gated on
		// status.
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.lay_qb_message:
			Intent tofeilvActivity = new Intent(this,
					My_zf_feilv_listlActivity.class);
			startActivity(tofeilvActivity);
			break;
		case R.id.lay_qb_sk:
			// The gating order is the same for the three gated entries, but only status "1"
			// reaches each entry's own target.
			if (status.equals("2")) {
				new DialogUtil(MoreActivity.this, "提示", 1, "您未完善资料，请先完善资料。",
						new DialogUtil.OnCancleAndConfirmListener() {

							@Override
							public void confirm() {
								// The auth step is read again from SPConfig when confirm runs, so
								// it reflects the stored data at that moment. "0" opens personal
								// information, "1" the ID card check, "2" the bank card check, and
								// "3" only shows a toast. Null or any other value falls back to
								// personal information.
								if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("0")) {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("1")) {
									Intent i = new Intent(mContext,
											CheckIDCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("2")) {
									Intent i = new Intent(mContext,
											CheckBankCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("3")) {
									Toast.makeText(mContext,
											"请去'我'进行人脸识别",
											Toast.LENGTH_LONG).show();
								} else {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								}
							}

							// Cancelling takes no action here.
							@Override
							public void cancle() {

							}
						});

			} else if (status.equals("3")) {
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG)
						.show();
			} else if (status.equals("4")) {
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG)
						.show();
			} else if (status.equals("1")) {
				// Status "1" goes straight to the collection screen.
				Intent intent = new Intent(MoreActivity.this,
						Leiji_shoukuan_newActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.lay_qb_bank:
			// The bank entry uses the same status gating, but for status "1" it must first ask the
			// server whether a card is bound.
			if (status.equals("2")) {
				new DialogUtil(MoreActivity.this, "提示", 1, "您未完善资料，请先完善资料。",
						new DialogUtil.OnCancleAndConfirmListener() {

							@Override
							public void confirm() {
								if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("0")) {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("1")) {
									Intent i = new Intent(mContext,
											CheckIDCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("2")) {
									Intent i = new Intent(mContext,
											CheckBankCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("3")) {
									Toast.makeText(mContext,
											"请去'我'进行人脸识别",
											Toast.LENGTH_LONG).show();
								} else {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								}
							}

							@Override
							public void cancle() {

							}
						});
			} else if (status.equals("3")) {
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG)
						.show();
			} else if (status.equals("4")) {
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG)
						.show();
			} else if (status.equals("1")) {
				// The target screen is chosen only once the server's is_bang answer arrives.
				changge();
			}

			break;
		case R.id.lay_qb_zhangdan:
			// The bill entry uses the same status gating, and for status "1" it chooses between
			// the intro screen and the bill screen.
			if (status.equals("2")) {
				new DialogUtil(MoreActivity.this, "提示", 1, "您未完善资料，请先完善资料。",
						new DialogUtil.OnCancleAndConfirmListener() {

							@Override
							public void confirm() {
								if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("0")) {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("1")) {
									Intent i = new Intent(mContext,
											CheckIDCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("2")) {
									Intent i = new Intent(mContext,
											CheckBankCardActivity.class);
									startActivity(i);
								} else if (SPConfig
										.getInstance(mContext)
										.getUserInfo_new().getData()
										.getOcr_auth_step() != null
										&& SPConfig
												.getInstance(mContext)
												.getUserInfo_new().getData()
												.getOcr_auth_step()
												.equals("3")) {
									Toast.makeText(mContext,
											"请去'我'进行人脸识别",
											Toast.LENGTH_LONG).show();
								} else {
									Intent i = new Intent(mContext,
											PersonalInformationActivity.class);
									startActivity(i);
								}
							}

							@Override
							public void cancle() {

							}
						});
			} else if (status.equals("3")) {
				Toast.makeText(this, "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG)
						.show();
			} else if (status.equals("4")) {
				Toast.makeText(this, "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG)
						.show();

			} else if (status.equals("1")) {
				// The intro-or-bill choice depends on the visit count kept in shared preferences.
				changge_one();
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Asks the server whether the user has a bound card. No loading dialog is shown, and a failure
	 * only shows a toast.
	 */
	private void changge() {
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(
				WebSite.panduan_xinyonka_new, params, this, 860);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Get_is_bang_Info info_msg = (Get_is_bang_Info) result;

				String is_bang = info_msg.getData().getIs_bang();
				// "0" opens the add-card screen with the "huidiao" extra set to "tt", and "1"
				// opens the card list. Any other value opens nothing.
				if (is_bang.equals("0")) {
					Intent toaddbankActivity = new Intent(MoreActivity.this,
							Add_bank_newlActivity.class);
					toaddbankActivity.putExtra("huidiao", "tt");
					startActivity(toaddbankActivity);
				} else if (is_bang.equals("1")) {
					Intent tobanklistActivity = new Intent(MoreActivity.this,
							Add_bank_listlActivity.class);
					startActivity(tobanklistActivity);

				}
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(MoreActivity.this, "" + message,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Counts visits in the "size" preference, which defaults to "1". While the stored value is at
	 * most 3 it is incremented and the intro screen opens. The first three visits store 2, 3 and 4
	 * and show the intro, and from the fourth visit the bill screen opens directly.
	 */
	private void changge_one() {
		SharedPreferences preferences;
		SharedPreferences.Editor editor;
		preferences = getSharedPreferences("llw.txt", MODE_PRIVATE);
		String size = preferences.getString("size", "1");
		if (Integer.parseInt(size) <= 3) {
			int size_xin = Integer.parseInt(size) + 1;
			editor = preferences.edit();
			editor.putString("size", size_xin + "");
			// The count is saved with commit before the screen starts, so it is written
			// synchronously.
			editor.commit();
			Intent tozhangdandelActivity = new Intent(MoreActivity.this,
					Zhangdan_yindaoActivity.class);
			startActivity(tozhangdandelActivity);
		} else {
			Intent tozhangdandelActivity = new Intent(MoreActivity.this,
					ZhangdandelActivity.class);
			startActivity(tozhangdandelActivity);
		}
	}
}
