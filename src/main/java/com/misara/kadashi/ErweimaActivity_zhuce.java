/*
 * Shows the invite-registration poster whose image URL and share link arrive as the "urlimg" and
 * "sharking" extras, and lets the user share or save it. onCreate reads the stored login profile,
 * adds a time query to the image URL, sizes the image view from the screen width and loads the
 * picture through Universal Image Loader. A tap on the share area or a long press opens a bottom
 * popup built by dialog(). The popup's buttons come back to onClick, which closes the popup and
 * then sends the link to WeChat, QQ or SMS. QQ results return through the IUiListener callbacks at
 * the end.
 */
package com.misara.kadashi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.FileCache;
import com.misara.kadashi.util.ShareUtil;

import org.json.JSONObject;

/**
 * Serves as the click listener for the header, the share area and every popup button, and as the
 * QQ share result listener.
 */
public class ErweimaActivity_zhuce extends BaseActivity implements View.OnClickListener,
		IUiListener {

	/**
	 * Kept so the QQ callbacks can show toasts without referring to the outer class.
	 */
	private Context mContext;
	private XCRoundRectImageView imageV_erwei;

	private TextView right_tv;
	private String mobile;
	/**
	 * url_img is the raw template URL from the "urlimg" extra. url_img_x is the same URL with a
	 * time query added, and it is the one actually loaded.
	 */
	private String url_img_x, url_img;
	/**
	 * Holds the popup most recently built by dialog(). Each call replaces it, so onClick always
	 * closes the popup that is currently open.
	 */
	private Dialog dialog, editShop_dialog;

	private Tencent mTencent;
	private SPConfig spConfig;
	private String ts;
	/**
	 * The share link taken from the "sharking" extra. It is the target of the WeChat and QQ shares
	 * and is appended to the SMS text.
	 */
	private String sharking;

	private Bitmap bitmap;
	private Bitmap load_img_head_new;
	private Handler handler;
	private ImgAsync_List mImgAsync_List;
	private ImageLoader loader;
	private DisplayImageOptions options;
	private double picScale;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erweima_x);
		mContext = this;

		mImgAsync_List = new ImgAsync_List();

		// The instance is used by qqShare(). It is built with the application context rather than
		// the activity.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				this.getApplicationContext());

		spConfig = SPConfig.getInstance(getApplicationContext());
		// The chain assumes a stored login with data and a profile. If any step returns null, a
		// NullPointerException is thrown here.
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		log.e("$$$" + sharking);
		User_profile userinfo = data.getProfile();
		mobile = userinfo.getMobile();
		// Whole seconds since the epoch, because integer division drops the milliseconds. The
		// value makes the image URL different on each launch.
		Long tsLong = System.currentTimeMillis() / 1000;
		ts = tsLong.toString();
		log.e("++++" + ts);

		Intent intent = getIntent();
		sharking = intent.getStringExtra("sharking");
		url_img = intent.getStringExtra("urlimg");

		// The loader caches by URL in memory and on disk, so a URL that changes every second skips
		// the cached copy. For example, "…/a.png" with ts "1234" becomes "…/a.png?time=1234".
		url_img_x = url_img + "?time=" + ts;
		log.e("@@@@" + sharking);
		log.e("----" + url_img_x);
		log.e("-++++" + userinfo.getInvite_reg_url());
		((TextView) findViewById(R.id.head_text_title)).setText("分享注册链接");

		// The header's share text and right text both start hidden but still forward clicks. The
		// field ends up pointing at the right_tv view.
		right_tv = (TextView) findViewById(R.id.textV_fenxiang);
		right_tv.setVisibility(View.GONE);
		right_tv.setOnClickListener(this);

		right_tv = (TextView) findViewById(R.id.right_tv);
		right_tv.setVisibility(View.GONE);
		right_tv.setOnClickListener(this);
		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.lay_fx).setOnClickListener(this);

		imageV_erwei = (XCRoundRectImageView) findViewById(R.id.imageV_erweima);

		// Disk cache is capped at 100 * 1024 * 1024 = 104,857,600 bytes and 300 files, with
		// MD5-hashed file names. LIFO order serves the newest requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(100 * 1024 * 1024)
				.diskCacheFileCount(300)
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
		loader = ImageLoader.getInstance();
		// The default drawable covers loading, an empty URI and a failed load. RGB_565 uses 2
		// bytes per pixel instead of 4.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.app_default_img)
				.showImageForEmptyUri(R.drawable.app_default_img)
				.showImageOnFail(R.drawable.app_default_img)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// Height is width times 1.61. For example, a 1080 px display gives width 1080 - 130 = 950
		// and height 1529.5, which is cast to 1529.
		double picScale = Double.parseDouble("1.61");
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth()-130;
		double height = width * picScale;
		imageV_erwei.setLayoutParams(new LinearLayout.LayoutParams(width,
				(int) height));
		
		ImageLoader.getInstance().displayImage(url_img_x, imageV_erwei, options);

		// Returning true consumes the long press, so no ordinary click fires after it.
		imageV_erwei.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				dialog();
				return true;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.erweima, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		// Header and share-area ids are wired in onCreate. The remaining ids belong to the popup
		// view, so the dialog field is already set when they arrive.
		switch (v.getId()) {

		case R.id.head_img_left:
			finish();
			break;

		// Uses the bitmap field, which FileCache writes into the album under the title shown.
		case R.id.right_tv:
			FileCache.getInstance().saveToAlbum(bitmap, "邀请二维码",
					ErweimaActivity_zhuce.this);
			// A duration of 0 has the same value as Toast.LENGTH_SHORT.
			Toast.makeText(ErweimaActivity_zhuce.this, "保存成功,请到相册中查看", 0)
					.show();
			break;
		case R.id.textV_fenxiang:

			dialog();
			break;
		case R.id.lay_fx:
			dialog();
			break;

		// 分享二维码
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();
			break;
		case R.id.addregisterweixin_new:
			dialog.dismiss();
			log.e("!!!!!!!!!" + sharking);
			// The two WeChat buttons make the same call and differ only in the first argument, 0
			// here and 1 below. The title and description are built from the app name in the
			// stored login data.
			ShareUtil.getInstance().wechatShare(0, sharking,spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！",spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！","APP_IMG",this);
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, sharking,spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！",spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！","APP_IMG",this);
			
			break;
		case R.id.addregistersms_new:
			dialog.dismiss();
			Toast.makeText(this, "短息", Toast.LENGTH_LONG).show();
			// The SMS text ends with the share link. The result returns under request code 1002.
			startActivityForResult(ShareUtil.getInstance().smsShare(spConfig.getUserInfo_new().getData().getApp_name()+"-全球领先无卡支付创业平台！",spConfig.getUserInfo_new().getData().getApp_name()+"秒到账，分享裂变收益高，月入过万不是梦！"+sharking), 1002);
			break;
			
		case R.id.baocunsj:
			dialog.dismiss();
			FileCache.getInstance().saveToAlbum(bitmap, "邀请二维码", this);
			Toast.makeText(this, "保存成功,请到相册中查看", 0).show();
			break;

		// Both close areas only dismiss the popup.
		case R.id.lay_no:
			dialog.dismiss();
			break;
		case R.id.lay_diss:
			dialog.dismiss();
			break;

		}
	}

	/**
	 * Turns drawing caching on only long enough to copy the cache into a new bitmap. The copy is
	 * made so the result stays valid after caching is turned off again.
	 */
	private static Bitmap getBitmapFromRootView(View v) {
		View rootview = v;
		rootview.setDrawingCacheEnabled(true);
		Bitmap bmp = Bitmap.createBitmap(rootview.getDrawingCache());
		rootview.setDrawingCacheEnabled(false);
		if (bmp == null) {
			return null;
		} else {
			return bmp;
		}
	}
/**
 * Builds a new full-width popup anchored to the bottom of the window. Every button in it routes
 * back to onClick through this listener.
 */
private void dialog(){
	dialog = new Dialog(this, R.style.MyDialgoStyle);
	Window window = dialog.getWindow();

	View view = LayoutInflater.from(this).inflate(
			R.layout.addpopwindow_web_x, null);

	
	view.findViewById(R.id.lay_no).setOnClickListener(this);
	view.findViewById(R.id.lay_diss).setOnClickListener(this);
	view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
	view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
	view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
	view.findViewById(R.id.addregistersms_new).setOnClickListener(this);

	window.setContentView(view);
	window.setLayout(LayoutParams.MATCH_PARENT,
			LayoutParams.WRAP_CONTENT);
	window.setGravity(Gravity.BOTTOM);
	dialog.show();
}
	




/**
 * Passes this activity as the listener, so the QQ result arrives in onComplete, onCancel or
 * onError. The dialog has already been dismissed in onClick, and this second dismiss call has no
 * effect.
 */
private void qqShare() {
	mTencent.shareToQQ(this, ShareUtil.getInstance().qqShare(
			sharking,
			AppConfig.SERVER_HOST,
			spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！",
			spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！",
			this.getResources().getString(R.string.app_name)), this);
	dialog.dismiss();

}

	/**
	 * Called by the QQ SDK when the user backs out of sharing.
	 */
	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(mContext, "分享取消", 0).show();

	}

	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(mContext, "分享成功", 0).show();
	}

	/**
	 * Logs the SDK error code, message and detail, then shows a generic failure toast.
	 */
	@Override
	public void onError(UiError e) {
		log.i("onError:code:" + e.errorCode + ", msg:" + e.errorMessage
				+ ", detail:" + e.errorDetail);
		Toast.makeText(mContext, "分享失败", 0).show();
	}

	
}
