/*
 * One screen with two modes chosen by the "view" extra. With "shi" it shows a store already sent:
 * the name from the extras, read-only, and four pictures loaded from URLs in the extras, with no
 * submit button. Any other value gives the application form, where commit() sends the store name
 * with the user id to up_mendiansq_new and closes on success.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

/**
 * Store fixed-code application: "view" "no" is the form to apply with the store name; "view" "shi"
 * shows the store already sent (name and the four store pictures from the extras).
 */
public class GudingsqActivity extends BaseActivity implements View.OnClickListener {
	private EditText editT_shopname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gudingsq);
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.btn_gd_commit).setOnClickListener(this);
		editT_shopname = (EditText) findViewById(R.id.editT_gd_shopname);
		TextView textV_title = (TextView) findViewById(R.id.head_text_title);
		// Calling equals on the constant tolerates a missing extra: null or any value other than
		// "shi" opens the form mode.
		if ("shi".equals(getIntent().getStringExtra("view"))) {
			textV_title.setText("店铺信息");
			editT_shopname.setText(getIntent().getStringExtra("shopname_xin"));
			// Disabling the field and hiding the button makes the shown mode read-only, so
			// commit() cannot be reached there.
			editT_shopname.setEnabled(false);
			findViewById(R.id.btn_gd_commit).setVisibility(View.GONE);
			// Each picture URL comes from its own extra and goes into its own ImageView.
			show(getIntent().getStringExtra("shopphoto_xin"), R.id.imageV_gd_shopphoto);
			show(getIntent().getStringExtra("bLicense_xin"), R.id.imageV_gd_blicense);
			show(getIntent().getStringExtra("hand_BLicense_xin"), R.id.imageV_gd_hand);
			show(getIntent().getStringExtra("store_small_ticket_xin"), R.id.imageV_gd_ticket);
		} else {
			textV_title.setText("固定码申请");
		}
	}

	/**
	 * Glide shows default_image while loading and if loading fails; dontAnimate skips the fade-in
	 * when the picture arrives.
	 */
	private void show(String url, int imageId) {
		Glide.with(this).load(url).placeholder(R.drawable.default_image).error(R.drawable.default_image)
				.dontAnimate().into((ImageView) findViewById(imageId));
	}

	private void commit() {
		String shopname = editT_shopname.getText().toString().trim();
		// Only an empty, trimmed name is rejected before sending.
		if (shopname.length() == 0) {
			ShowToast(context, "请输入店铺名称");
			return;
		}
		FeedBack params = new FeedBack();
		params.setType(SPConfig.getInstance(this).getUserInfo_new().getData().getProfile().getId());
		params.setName(shopname);
		RequestParam param = new RequestParam(WebSite.up_mendiansq_new, params, this, 1209);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ShowToast(context, "申请已提交，请等待审核");
				finish();
			}

			@Override
			public void onFailure(String message) {
				ShowToast(context, "" + message);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_img_left:
			finish();
			break;
		case R.id.btn_gd_commit:
			commit();
			break;
		default:
			break;
		}
	}
}
