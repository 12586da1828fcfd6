/*
 * Lets the user enter an amount on an in-screen numeric keypad, pick a payment channel from a
 * server-loaded list and start a payment that opens ZhifuerweiActivity with the returned code URL.
 * The selected channel's fields (status, msg, calc_rate, cash, url, is_cert) are copied into
 * shared fields. This happens when a list row is tapped or when xianshi preselects the first row.
 * The amount watcher and the confirm buttons then read those fields. onResume clears that state
 * and reloads the list through gettixianjl. Confirm runs changge, which checks binding on the
 * server before up sends the order.
 */
package com.misara.kadashi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.adapter.KeyBoardAdapter;
import com.misara.kadashi.adapter.Tongdaodel2Adapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_is_bang_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Tongdao_msg_Info;
import com.misara.kadashi.info.Tongdaomsg_ListInfo;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.zhifubaodownInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhiFu_erweima_listlActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	private RelativeLayout layoutBack;
	private RelativeLayout bottomRel;
	private LinearLayout shareLin;
	private LinearLayout sureLin;
	private ImageView iconPay;
	private TextView textPay;

	private GridView gridView;
	private ArrayList<Map<String, String>> valueList;
	private EditText edt_yuan;
	private ImageView im, im_dele;
	private ImgAsync_List mImgAsync_List;
	private String msg;
	private ListView listView;
	private TextView daozhangjine;
	private LinearLayout btn;
	private String id;
	private DialogUtil loadDialogUtil, dialogUtil;
	private List<Tongdaomsg_ListInfo> allhotlist_tongdao;
	private Tongdaomsg_ListInfo tongdao_ListInfo;

	private Tongdaodel2Adapter adapter_fen;
	/**
	 * Empty until a channel is selected; "1" lets confirm proceed, "2" makes confirm show the
	 * channel's msg instead, and any other value makes confirm do nothing beyond the empty-input
	 * toast.
	 */
	private String status = "";
	/**
	 * Percentage fee of the selected channel; while non-empty it must parse as a number, because
	 * the net-amount calculations parse it with new Double.
	 */
	private String calc_rate = "";
	/**
	 * Fixed fee subtracted after the percentage fee; reset to "0.00" in onResume so the
	 * calculations always have a parsable value.
	 */
	private String cash = "0.00";
	private SPConfig spConfig;
	private String type_num;
	private String yuan = "";
	private String name;
	private String type;
	private String img;
	private String url;
	/**
	 * When "1", confirm shows the branch-info dialog instead of sending a request; it stays null
	 * until a channel is selected, but confirm only reads it once status is "1".
	 */
	private String is_cert;
    private View layout_nodata;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setContentView(R.layout.activity_zhifu_wx_list_new);
		mContext = this;

		Intent intent = getIntent();
		// yuan is overwritten from the text field on each confirm; type is later sent as pay_type
		// and passed to the list adapter; img is only used for the header image.
		yuan = intent.getStringExtra("yuan");
		name = intent.getStringExtra("name");
		type = intent.getStringExtra("type");
		img = intent.getStringExtra("img");
		im = (ImageView) findViewById(R.id.imageView2);
		mImgAsync_List = new ImgAsync_List();
		Glide.with(this).load(img).placeholder(R.drawable.default_image).error(R.drawable.default_image).dontAnimate()
				.into(im);

		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		edt_yuan = (EditText) findViewById(R.id.editText1);
		edt_yuan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		// Returning null keeps the typed text and returning "" rejects it. With an empty field, a
		// lone "." becomes "0.". TextView.setText also runs filters with an empty dest, so the
		// keypad's setText(".") on an empty field yields "0." too. Once the existing text holds a
		// dot followed by two characters, for example "12.34" where the substring from the dot is
		// ".34", every further typed insertion is dropped.
		edt_yuan.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				if (source.equals(".") && dest.toString().length() == 0) {
					return "0.";
				}
				if (dest.toString().contains(".")) {
					int index = dest.toString().indexOf(".");
					String mSubString = dest.toString().substring(index);
					if (mSubString.length() == 3) {
						return "";
					}
				}
				return null;
			}
		} });
		// Hide the system keyboard; the on-screen keypad is used instead
		if (Build.VERSION.SDK_INT <= 10) {
			// On these old API levels the field takes no keyboard input at all, so only the keypad
			// buttons can change it.
			edt_yuan.setInputType(InputType.TYPE_NULL);
		} else {
			this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			// Reflection turns off the soft keyboard on focus while keeping the cursor; if the
			// call fails, the exception is only printed and the system keyboard may appear.
			try {
				Class<EditText> cls = EditText.class;
				java.lang.reflect.Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus",
						boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(edt_yuan, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Must be filled before setupView, because the keypad adapter is built from this list.
		valueList = new ArrayList<Map<String, String>>();
		layoutBack = (RelativeLayout) findViewById(R.id.back_rel);
		bottomRel = (RelativeLayout) findViewById(R.id.bottom_rel);
		shareLin = (LinearLayout) findViewById(R.id.share_lin);
		sureLin = (LinearLayout) findViewById(R.id.sure_lin);
		iconPay = (ImageView) findViewById(R.id.icon_pay);
		textPay = (TextView) findViewById(R.id.text_pay);
		gridView = (GridView) findViewById(R.id.gv_keybord);
		initValueList();
		setupView();

		// Acts as a backspace: it drops the last character of the trimmed text and moves the
		// cursor to the end; it does nothing on an empty field.
		layoutBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String amount = edt_yuan.getText().toString().trim();
				if (amount.length() > 0) {
					amount = amount.substring(0, amount.length() - 1);
					edt_yuan.setText(amount);
					Editable ea = edt_yuan.getText();
					edt_yuan.setSelection(ea.length());
				}
			}
		});
		shareLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, ShareActivity.class);
				startActivity(intent);
			}
		});
		sureLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// This has the same logic as the btn handler below. The first check only toasts
				// and does not return. When the amount is empty and status is "2", both the
				// generic toast and the channel message appear.
				yuan = edt_yuan.getText().toString().trim();
				if (status.equals("") || yuan.equals("")) {
					Toast.makeText(ZhiFu_erweima_listlActivity.this, "请选择通道和并填写金额！", Toast.LENGTH_SHORT).show();

				}
				if (status.equals("1") && !yuan.equals("")) {
					if (is_cert.equals("1")) {
						showUpdata(ZhiFu_erweima_listlActivity.this, " 提示 ", 1);
					} else {
						changge(url);
					}
				} else if (status.equals("2")) {
					Toast.makeText(ZhiFu_erweima_listlActivity.this, msg, Toast.LENGTH_LONG).show();
				}
			}
		});

		gridView.setOnItemClickListener(onItemClickListener);

		// Tapping the field brings back the keypad panel and hides btn; the keypad's blank key at
		// position 11 reverses this.
		edt_yuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btn.setVisibility(View.GONE);
				bottomRel.setVisibility(View.VISIBLE);
			}
		});
		daozhangjine = (TextView) findViewById(R.id.textView3);

		edt_yuan.addTextChangedListener(new MyEditTextChangeListener());

		im_dele = (ImageView) findViewById(R.id.imageView1);
		im_dele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edt_yuan.setText("");
			}
		});
		btn = (LinearLayout) findViewById(R.id.exict_ll);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				yuan = edt_yuan.getText().toString().trim();
				if (status.equals("") || yuan.equals("")) {

					Toast.makeText(ZhiFu_erweima_listlActivity.this, "请选择通道和并填写金额！", Toast.LENGTH_SHORT).show();

				}

				if (status.equals("1") && !yuan.equals("")) {

					if (is_cert.equals("1")) {
						showUpdata(ZhiFu_erweima_listlActivity.this, " 提示 ", 1);
					} else {
						changge(url);
					}

				} else if (status.equals("2")) {
					Toast.makeText(ZhiFu_erweima_listlActivity.this, msg, Toast.LENGTH_LONG).show();
				}
			}
		});
		textV_title.setText("" + name);
		findViewById(R.id.head_img_left).setOnClickListener(this);

		spConfig = SPConfig.getInstance(this);
		// Assumes stored login data with a profile exists; the id read here is sent in every
		// request of this screen.
		LoginInfo_old loginInfo_new = spConfig.getUserInfo_new();
		LoginData data = loginInfo_new.getData();
		User_profile userinfo = data.getProfile();
		id = userinfo.getId();

		allhotlist_tongdao = new ArrayList<Tongdaomsg_ListInfo>();
		allhotlist_tongdao.clear();

		listView = (ListView) findViewById(R.id.listView_wx);

		// Single selection: all rows are unchecked and then the tapped one is checked, and its
		// fields replace the shared state. The net amount is then recomputed the same way as in
		// MyEditTextChangeListener. Example: 100 at rate 0.6 with cash 2 gives 100 × 0.994 − 2 =
		// 97.4, shown as "97.40".
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				tongdao_ListInfo = allhotlist_tongdao.get(position);
				for (int i = 0; i < allhotlist_tongdao.size(); i++) {
					allhotlist_tongdao.get(i).setChecked(false);
				}
				tongdao_ListInfo.setChecked(true);
				adapter_fen.notifyDataSetChanged();
				msg = tongdao_ListInfo.getMsg();
				status = tongdao_ListInfo.getStatus();
				is_cert = tongdao_ListInfo.getIs_cert();
				calc_rate = tongdao_ListInfo.getCalc_rate();
				cash = tongdao_ListInfo.getCash();
				url = tongdao_ListInfo.getUrl();

				if (!calc_rate.equals("") && !edt_yuan.getText().toString().trim().equals("")) {
					double calc = new Double(calc_rate);
					double d = new Double(edt_yuan.getText().toString().trim());
					Double c = d * (1 - calc / 100);
					// 到账金额
					double cashs = new Double(cash);
					Double f = c - cashs;
					DecimalFormat df = new DecimalFormat("#.00");
					daozhangjine.setText("到账金额：" + df.format(f) + "元");
				} else {
					daozhangjine.setText("到账金额：0");
				}

			}
		});

	}

	private void initValueList() {
		// Builds twelve keys: positions 0–8 hold "1"–"9", position 9 holds "0", position 10 holds
		// "." and position 11 holds "", the key that hides the keypad.
		for (int i = 1; i < 13; i++) {
			Map<String, String> map = new HashMap<>();
			if (i < 10) {
				map.put("name", String.valueOf(i));
			} else if (i == 10) {
				map.put("name", String.valueOf(0));
			} else if (i == 11) {
				map.put("name", ".");
			} else if (i == 12) {
				map.put("name", "");
			}
			valueList.add(map);
		}
	}

	private void setupView() {
		KeyBoardAdapter keyBoardAdapter = new KeyBoardAdapter(mContext, valueList);
		gridView.setAdapter(keyBoardAdapter);
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
			// When there is no dot, pos is -1 and resultNum equals the length, but the check below
			// ignores resultNum in that case.
			boolean is = edt_yuan.getText().toString().contains(Character.toString('.'));
			int pos = edt_yuan.getText().toString().indexOf(Character.toString('.'));
			int resultNum = edt_yuan.getText().toString().length() - pos - 1;
			// Digit keys (positions 0–9) append only if there is no dot or fewer than two digits
			// follow it. For "12.3", pos is 2 and resultNum is 4 − 2 − 1 = 1, so the digit is
			// added; for "12.34", resultNum is 2 and the tap is ignored.
			if (position < 11 && position != 10) {
				if (is && resultNum < 2 || !is) {
					String amount = edt_yuan.getText().toString().trim();
					amount = amount + valueList.get(position).get("name");
					edt_yuan.setText(amount);
					Editable ea = edt_yuan.getText();
					edt_yuan.setSelection(ea.length());
				}
			} else {
				if (position == 10) {
					String amount = edt_yuan.getText().toString().trim();

					// 判断是否有“.”
					if (!amount.contains(".")) {

						amount = amount + valueList.get(position).get("name");
						edt_yuan.setText(amount);
						Editable ea = edt_yuan.getText();
						edt_yuan.setSelection(ea.length());
					}
				}
				if (position == 11) {

					btn.setVisibility(View.VISIBLE);
					bottomRel.setVisibility(View.GONE);
				}
			}
		}
	};

	/**
	 * Asks the server whether the user, identified by id, has a bound card. "0" opens the add-card
	 * screen with request code 2. "1" continues to up with the channel URL. Any other value does
	 * nothing, and failures show the server message.
	 */
	private void changge(final String url) {
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.panduan_xinyonka_new, params, this, 860);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Get_is_bang_Info info_msg = (Get_is_bang_Info) result;
				String is_bang = info_msg.getData().getIs_bang();
				if (is_bang.equals("0")) {
					Intent toaddbankActivity = new Intent(ZhiFu_erweima_listlActivity.this, Add_bank_newlActivity.class);
					toaddbankActivity.putExtra("huidiao", "yy");
					startActivityForResult(toaddbankActivity, 2);
				} else if (is_bang.equals("1")) {

					up(url);
				}
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(ZhiFu_erweima_listlActivity.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// No request code has a case, so returning from the add-card screen does nothing here; the
		// reload happens in onResume.
		if (resultCode == 0) {
			switch (requestCode) {

			default:
				break;
			}
		}
	}

	/**
	 * The msg argument is passed to the dialog as its title. Confirm opens the branch-info screen
	 * and cancel does nothing; on this path no payment request is sent.
	 */
	private void showUpdata(Context context, String msg, int flag) {

		DialogUtil dialog = new DialogUtil(context, msg, "2", flag, new DialogUtil.OnCancleAndConfirmListener() {

			@Override
			public void confirm() {
				Intent tomessageActivity = new Intent(ZhiFu_erweima_listlActivity.this, Bank_messagelActivity.class);
				startActivity(tomessageActivity);
			}

			@Override
			public void cancle() {
			}

		});

		TextView content = new TextView(context);
		content.setText(" 为确保到账稳定，请如实提交支行信息，谢谢！");
		dialog.setContent(content);
	}

	@Override
	protected void onResume() {
		// This runs after onCreate as well, so the first channel load happens here. It runs again
		// whenever the screen returns, for example from the add-card screen, and each time it
		// clears the amount and selection and refetches the list. Clearing the text also fires the
		// watcher, which resets the net-amount label to 0.
		super.onResume();
		edt_yuan.setText("");
		status = "";
		calc_rate = "";
		cash = "0.00";
		if (allhotlist_tongdao != null) {
			allhotlist_tongdao.clear();
		}
		if (adapter_fen != null) {
			adapter_fen.notifyDataSetChanged();
		}
		gettixianjl();

	}

	/**
	 * Posts the user id and the confirmed amount to the selected channel's own url. On success it
	 * opens ZhifuerweiActivity with the returned code_url, the amount and a type_input that is
	 * always "1", whatever pay_type the response carries.
	 */
	private void up(final String url) {
        
		// Created for this request and dismissed in both callbacks.
		dialogUtil = new DialogUtil(this);
		String url_xin = url;

		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(yuan);

		RequestParam param = new RequestParam(url_xin, params, this, 212);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				dialogUtil.dismiss();
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				String type = zhifubao_Info.getData().getPay_type();
				log.e("*********" + web_url);
				type = "1";
				Intent intent = new Intent(ZhiFu_erweima_listlActivity.this, ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money", yuan);
				intent.putExtra("type_input", type);

				startActivity(intent);

				log.e("%%%%%%%%%%%%%%" + web_url);
			}

			@Override
			public void onFailure(String message) {
				dialogUtil.dismiss();
				Toast.makeText(ZhiFu_erweima_listlActivity.this, "" + message, Toast.LENGTH_SHORT).show();
			}
		});

	}

	/**
	 * Requests the channel list for this user and the pay type received in the intent; the loading
	 * dialog is dismissed on both success and failure.
	 */
	private void gettixianjl() {
		loadDialogUtil = new DialogUtil(this);
		Order_baseInfo params = new Order_baseInfo();
		
		params.setPaid(id);
		params.setPay_type(""+type);
		RequestParam param = new RequestParam(WebSite.zhifutongdao_new, params, this, 853);
		
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				loadDialogUtil.dismiss();
				Tongdao_msg_Info tongdao_jilu_down = (Tongdao_msg_Info) result;
				// This replaces the list object that the old adapter held, which is why xianshi
				// builds a new adapter instead of notifying the old one.
				allhotlist_tongdao = tongdao_jilu_down.getData();
				xianshi();
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(ZhiFu_erweima_listlActivity.this, "当前没有更多数据可以加载", Toast.LENGTH_SHORT).show();
				loadDialogUtil.dismiss();
			}
		});
	}

	private void xianshi() {
		// With a null or empty list nothing is selected and status stays "", so confirm only shows
		// the toast.
		if (allhotlist_tongdao != null && allhotlist_tongdao.size() > 0) {

			// Preselects the first channel so that its rate and fee apply at once, without a tap.
			Tongdaomsg_ListInfo tongdaomsg_ListInfo = allhotlist_tongdao.get(0);
			tongdaomsg_ListInfo.setChecked(true);
			status = tongdaomsg_ListInfo.getStatus();
			msg = tongdaomsg_ListInfo.getMsg();
			calc_rate = tongdaomsg_ListInfo.getCalc_rate();
			is_cert = tongdaomsg_ListInfo.getIs_cert();
			cash = tongdaomsg_ListInfo.getCash();
			url = tongdaomsg_ListInfo.getUrl();

			adapter_fen = new Tongdaodel2Adapter(this, listView, allhotlist_tongdao, type);
			listView.setAdapter(adapter_fen);
		}
	}

	/**
	 * Recomputes the net amount on every text change from the selected channel's rate and fixed
	 * fee.
	 */
	public class MyEditTextChangeListener implements TextWatcher {
		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			String trim = s.toString().trim();
			// Only warns; the text is left unchanged.
			if (trim.startsWith("00")) {
				Toast.makeText(ZhiFu_erweima_listlActivity.this, "请大于10元", Toast.LENGTH_SHORT).show();
			}
			// An empty field or a plain "0" hides the clear icon and shows a zero net amount.
			if (trim.equals("") || trim.equals("0")) {
				im_dele.setVisibility(View.INVISIBLE);
				daozhangjine.setText("到账金额：0");
			} else {
				im_dele.setVisibility(View.VISIBLE);
				if (calc_rate.equals("")) {
					daozhangjine.setText("到账金额：0");
				} else {
					log.e("calc_rate:" + calc_rate);
					double calc = new Double(calc_rate);
					// The trimmed text must parse as a double; inputs the keypad and filter
					// produce, such as "0." or "12.3", do.
					double d = new Double(trim);
					Double c = d * (1 - calc / 100);
					// 到账金额

					double cashs = new Double(cash);
					Double f = c - cashs;

					// "#.00" always prints two decimals but drops a leading zero, so 0.5 shows as
					// ".50", and a fee larger than the amount gives a negative figure.
					DecimalFormat df = new DecimalFormat("#.00");
					daozhangjine.setText("到账金额：" + df.format(f) + "元");

				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		// The header's left image closes the screen.
		case R.id.head_img_left:
			ZhiFu_erweima_listlActivity.this.finish();
			break;

		default:
			break;
		}
	}
}
