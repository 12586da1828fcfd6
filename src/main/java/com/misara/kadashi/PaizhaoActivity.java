/*
 * Opens the camera as soon as the activity is created and shows the captured photo as the avatar
 * image. onCreate picks the camera request code from the static mode, asks TakePhotoUtil to start
 * the capture and keeps the file path it returns. onSaveInstanceState stores that path, so a
 * recreated activity reads it back instead of starting a second capture. When the camera returns
 * OK for PHOTO_CAMERA, onActivityResult loads a reduced bitmap from the path and showphoto puts it
 * in imageV_touxiang.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.Tencent;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.util.PictureUtil;
import com.misara.kadashi.util.TakePhotoUtil;

public class PaizhaoActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext;
	private TextView right_tv;
	private Tencent mTencent;
	private SPConfig spConfig;
	private String sharelink;
	private ImageView imageV_erwei;
	private Dialog dialog;
	private Bitmap bitmap;
	private Dialog editShop_dialog;
	private Handler handler;
	private Bitmap load_img_head_new;
	private double picScale;
	private String mobile;
	private ImageView imageV_touxiang;
	
	private final int PHOTO_ALBUM=0x00;
	private final int PHOTO_CAMERA=0x01;
	private final int PHOTO=0x04;
	private final int BACKGROUND_ALBUM=0x02;
	private final int BACKGROUND_CAMERA=0x03;
	private final int BACKGROUND=0x05;
	private final int CUT_PHOTO=0x06;
	/**
	 * These are static, so their values carry over between instances of this activity. The mode
	 * is the avatar (PHOTO) unless something sets it.
	 */
	private static int REQUEST_CODE = -1;
	private static int PHOTO_OR_BACKGROUND = 0x04;
	
	private ImgAsync_List mImgAsync_List;
	private String path;
	private String ts;
	private String url_pig;
	private String invite_reg_url;
	private String url_fengxiang;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touxiang);
		this.mContext = this;
		mImgAsync_List = new ImgAsync_List();
		
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
		spConfig = SPConfig.getInstance(getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		// The share link is read and logged here, but nothing else in this class uses it.
		sharelink = data.getSharelink();
		log.e("$$$"+sharelink);
		data.getProfile();

		findViewById(R.id.head_img_left).setOnClickListener(this);

		imageV_touxiang = (ImageView) findViewById(R.id.imageV_touxiang);
		
		
		// PHOTO selects PHOTO_CAMERA (0x01) and BACKGROUND selects BACKGROUND_CAMERA (0x03). Any
		// other mode leaves REQUEST_CODE at its last static value, which starts at -1.
		if (PHOTO_OR_BACKGROUND ==PHOTO) {
			REQUEST_CODE = PHOTO_CAMERA;
		}else if(PHOTO_OR_BACKGROUND ==BACKGROUND){
			REQUEST_CODE = BACKGROUND_CAMERA;
		}
		if (savedInstanceState == null) {
			path = TakePhotoUtil.TakePhoto(this, REQUEST_CODE);
		} else {
			path = savedInstanceState.getString("path");
		}
		log.e(""+path);
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps the photo path across recreation; without it the result handler would have no file
		// to read.
		outState.putString("path", path);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.erweima, menu);
		return true;
	}
	
	/**
	 * Only PHOTO_CAMERA results are handled. Cancelled captures, other request codes such as
	 * BACKGROUND_CAMERA, and a null bitmap from getSmallBitmap all leave the screen unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PHOTO_CAMERA:
				Bitmap bitmap_save = PictureUtil.getSmallBitmap(path);
				if (bitmap_save != null) {
					showphoto(bitmap_save,PHOTO_OR_BACKGROUND);
				}
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Only the PHOTO flag updates a view; any other flag is ignored.
	 */
	private void showphoto(Bitmap bitmap, int flag) {
		switch (flag) {
		case PHOTO:
			imageV_touxiang.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

}
