/*
 * Drives a user profile screen inside a fragment, filling labels from the login data cached in
 * SPConfig and routing taps to other screens. onCreateView builds the views and reads the cache,
 * and onResume reads it again and then refreshes the verification fields from the server with
 * getInfo. The face check runs as a chain of callbacks: the liveness screen returns through
 * onActivityResult, then compareFace, uploadFaceFile, faceCommit, login and finally getInfo, which
 * redraws the status label. The static status string set by getMessage gates several taps. The
 * shared dialogUtil is reassigned by several steps, and the failure callbacks dismiss whichever
 * one is current.
 */
package com.misara.kadashi;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.getui.com.yeer.kadashi.DemoApplication;
import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.ApplicationUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralbevex.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.baidu.FaceLivenessExpActivity;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.MessageCenterActivity;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.MyWeiViewActivity_two;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.activity.RegisterActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.SettingActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.GetInfo;
import com.misara.kadashi.info.GetInfoResultData;
import com.misara.kadashi.info.Get_dj_listDataInfo;
import com.misara.kadashi.info.Get_is_bang_Info;
import com.misara.kadashi.info.Get_messagedengjixin_Info;
import com.misara.kadashi.info.IdCardInfo;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.PushMessage;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultUrl;
import com.misara.kadashi.info.Shenji_all_Info;
import com.misara.kadashi.info.Shenji_data_info;
import com.misara.kadashi.info.ShopInfo;
import com.misara.kadashi.info.UpdataAppParams;
import com.misara.kadashi.info.UploadFile;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Base64Util;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.Connect.OnResponseListener;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.DialogUtil.OnCancleAndConfirmListener;
import com.misara.kadashi.util.FileUtil;
import com.misara.kadashi.util.PictureUtil;
import com.misara.kadashi.util.SharedPreferencesUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles every view registered with this, including the buttons inside the avatar
 * picker dialog, and it picks the branch by view id.
 */
public class ThreeFrement_new extends Fragment implements OnClickListener {

	private View layout;
	/**
	 * Bottom-anchored avatar picker built by getImage; onClick only ever dismisses it.
	 */
	private Dialog selectDialog;
	private Dialog dialog;
	private Dialog editShop_dialog;

	private final int PHOTO_ALBUM = 0;
	private final int PHOTO_CAMERA = 1;
	private String path;
	private final int PHOTO = 4;
	private final int BACKGROUND_ALBUM = 2;
	private final int BACKGROUND_CAMERA = 3;
	private final int BACKGROUND = 5;
	private final int CUT_PHOTO = 6;
	/**
	 * Passed to showphoto as its flag, and showphoto acts only when the flag equals PHOTO_CAMERA.
	 */
	private static int PHOTO_OR_BACKGROUND = -1;
	/**
	 * Compared with resultCode for every request code except 1003; it is this class's own
	 * constant, not Activity.RESULT_OK.
	 */
	private static final int RESULT_OK = 0;
	private static int REQUEST_CODE = -1;
	private ShopInfo shopInfo = null;
	private ImageView image_head;
	/**
	 * Written by getMessage from the cached profile and read by onClick to allow or block
	 * features; being static, it keeps the last value across instances.
	 */
	public static String status;
	private User_profile userinfo;

	private String own_rate;
	private TextView textV_fl;
	private TextView textV_dj;
	private TextView textV_banben;
	private String head_img;
	private String level_id;
	private String id;
	private ProgressDialog pbDialog;
	/**
	 * True while the withdraw sub-items are collapsed; tijie_dao_set flips it, and both sub-item
	 * taps reset it to true.
	 */
	private Boolean canopen =true;
	private RelativeLayout view_tijie;
	private View view_tishi;
	private RelativeLayout view_weixin;
	private TextView textV_tishi;
	private TextView textV_cuowu;
	private RelativeLayout layout_tishi;
	private TextView textv_skfl;
	/**
	 * Level list from the last getDengji response, in server order; the progress hint reads the
	 * entry after the user's current level.
	 */
	private ArrayList<Get_dj_listDataInfo> data_dj = new ArrayList<>();
	private String name;
	private int level_id_int;
	public static Activity activity;
	private View line1,line2;
	/**
	 * Current progress or confirm dialog; getDengji, the face result and ExitDialog each replace
	 * it, and every failure path checks it for null before dismissing.
	 */
	private DialogUtil dialogUtil;
	private String new_num;
	private List<PushMessage> list;
	private ImageView img_head;
	private Context mContext;
	private String eqxiu_url;
	private RelativeLayout xxzxRel;
	private RelativeLayout fxzqRel;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Kept because compareFace and dialog_tishi run later from callbacks and use mContext.
		mContext =getActivity();
		// Inflated with a null parent, so the root's layout params come from the fragment
		// container when the view is attached, not from the XML.
		layout = inflater.inflate(R.layout.activity_three_frement_new,null);
		// initView must run first because it binds every view that later calls write to, and it
		// already starts the status and level requests.
		initView();
		// Pushes the liveness settings into the shared face SDK config before ziliao_set can
		// launch the liveness screen.
		setFaceConfig();
		return layout;
	}

	private SPConfig spConfig;
	/**
	 * 配置人脸活体检测参数
	 * 
	 */
	private void setFaceConfig() {
		// Reads the SDK's shared config, changes it and writes it back, so the settings apply to
		// every later liveness session. Six head and face actions are registered, and
		// setLivenessRandom(true) asks for them in random order. The remaining setters pass fixed
		// quality, pose and face-size thresholds, with three decode threads.
		FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
		List<LivenessTypeEnum> livenessList = new ArrayList<>();
		livenessList.add(LivenessTypeEnum.Mouth);
		livenessList.add(LivenessTypeEnum.Eye);
		livenessList.add(LivenessTypeEnum.HeadUp);
		livenessList.add(LivenessTypeEnum.HeadDown);
		livenessList.add(LivenessTypeEnum.HeadLeft);
		livenessList.add(LivenessTypeEnum.HeadRight);
		config.setLivenessTypeList(livenessList);
		config.setBlurnessValue(0.7f);
		config.setBrightnessValue(40);
		config.setCropFaceValue(600);
		config.setHeadPitchValue(15);
		config.setHeadRollValue(15);
		config.setHeadYawValue(15);
		config.setMinFaceSize(200);
		config.setNotFaceValue(0.8f);
		config.setOcclusionValue(0.5f);
		config.setCheckFaceQuality(true);
		config.setLivenessRandom(true);
		config.setFaceDecodeNumberOfThreads(3);
		FaceSDKManager.getInstance().setFaceConfig(config);
	}

	@Override
	public void onPause() {
		// The page name matches onResume's onPageStart, so the analytics start and end calls pair
		// up for this screen.
		super.onPause();
		log.e("__________________");
		MobclickAgent.onPageEnd("我");
	}

	@Override
	public void onResume() {
		super.onResume();
		log.e("++++++++++++++++++=");
		MobclickAgent.onPageStart("我");
		// The cache is read again on each resume because the verification screens and login save a
		// newer profile while this fragment is paused.
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		id= userinfo.getId();
		name = userinfo.getLevel().getName();
		own_rate = userinfo.getLevel().getOwn_rate();
		head_img =userinfo.getLevel().getHead_img();
		Img_headUtil.load_img_head_top(getActivity(), head_img, image_head);
		level_id = userinfo.getLevel().getLevel();
		// Integer.parseInt throws NumberFormatException if the cached level is not a plain
		// integer, for example "2.0" or an empty string.
		level_id_int = Integer.parseInt(level_id);
		convert(Double.parseDouble(own_rate));
		textV_dj.setText(""+name);
		if (level_id_int <=6){
			textV_fl.setVisibility(View.GONE);
		}else {
			textV_fl.setVisibility(View.GONE);
		}
		// Draws the status from the cache at once; getInfo then fetches fresher values and calls
		// getMessage again once they arrive.
		getMessage();
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		getInfo();

		// Colours the status bar with the app's blue and switches the status bar icons to the dark
		// style while this page is showing.
		Sofia.with(getActivity())
				.statusBarBackground(getResources().getColor(R.color.blue_public))
				.statusBarDarkFont();
	}



	/**
	 *实名认证接口
	 */
	private void getInfo() {

		// Loads the server's current verification state for this user. The access token is added
		// only when LoginActivity holds one in its static field.
		GetInfo params = new GetInfo();
		if(LoginActivity.accessToken_xin != null){
			params.setAccessToken(LoginActivity.accessToken_xin);
		}
		params.setUsid(userinfo.getId());
		params.setMid("11");
		RequestParam param = new RequestParam(WebSite.get_user_getinfo, params, getActivity(), 896);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				// Merges the response into the cached login object rather than replacing it, so
				// fields the response lacks keep their saved values.
				GetInfoResultData infoResult = (GetInfoResultData)result;
				LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
				LoginData data = userInfo_new.getData();
				userinfo = data.getProfile();
				userinfo.setStatus(infoResult.getStatus());
				data.setError_status(infoResult.getError_status());
				data.setCheck_msg(infoResult.getCheck_msg());
				data.setProfile(userinfo);
				// ocr_auth_step and idcard_check_switch are copied only when present, so a reply
				// without them leaves the stored step alone; ziliao_set and dialog_tishi route by
				// that step.
				if(infoResult.getOcr_auth_step() != null) {
					data.setOcr_auth_step(infoResult.getOcr_auth_step());
				}
				if(infoResult.getIdcard_check_switch() != null) {
					data.setIdcard_check_switch(infoResult.getIdcard_check_switch());
				}
				userInfo_new.setData(data);
				// Saves first so that getMessage, which reads only from the cache, sees the new
				// status.
				spConfig.saveUserInfo(userInfo_new);
				getMessage();

			}

			// On failure the cached status stays as it was and the label is left unchanged.
			@Override
			public void onFailure(String message) {

			}
		});


	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		log.e("!!!!!-1");
		super.onActivityResult(requestCode, resultCode, data);
		// 1003 is the request code that ziliao_set uses to open the liveness screen.
		if (requestCode == 1003) {
			// Compares against Activity's RESULT_OK reached through the instance, not the class's
			// own RESULT_OK field that the else branch uses.
			if (resultCode == getActivity().RESULT_OK) {// 人脸识别
				try {
					// Created before the request chain starts so that each failing step has a
					// dialog to dismiss.
					dialogUtil = new DialogUtil(getActivity());
					// A null data intent makes this line throw a NullPointerException, which the
					// catch below prints; the extra is handed on as base64 image text.
					String bestImage = data.getStringExtra("bestImage");
					compareFace(bestImage);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Decodes the photo at path into a reduced bitmap and shows it only if decoding
			// succeeded.
			case 1:
				log.e("!!!!!-1");
				Bitmap bitmap_save = PictureUtil.getSmallBitmap(path);
				if (bitmap_save != null)
					showphoto(bitmap_save, PHOTO_OR_BACKGROUND);
				break;
			default:
				break;
			}
		}

	}


	/**
	 * Match score saved by compareFace and read later by uploadFaceFile's success callback, which
	 * passes it to faceCommit.
	 */
	private String faceCode;
	private void downFile(String url, final String base64img) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.post(url, new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response) {
				try {
					String path = Environment.getExternalStorageDirectory() + "/kadashi/" + UUID.randomUUID().toString().replaceAll("-", "") + ".jpg";
					RandomAccessFile randomAccessFile = new RandomAccessFile(
							path, "rwd");
					InputStream is = new ByteArrayInputStream(response);
					byte[] buffer = new byte[4096];
					int mapInt = 0;
					// the response bytes are copied through the buffer
					// into the RandomAccessFile
					int len = 0;
					while ((len = is.read(buffer)) != -1) {
						randomAccessFile.write(buffer, 0, len);// put byte array
																// into file
						mapInt += len;
						int itemInt = response.length;
						int i = (int) (1.0 * mapInt / itemInt * 100);
					}
					try {
						compareFace(base64img);
					} catch (Exception e) {
						e.printStackTrace();
					}
					randomAccessFile.close();
					is.close();
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					if(dialogUtil!=null){dialogUtil.dismiss();}

				} catch (IOException e) {
					e.printStackTrace();
					if(dialogUtil!=null){dialogUtil.dismiss();}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
								  Throwable error) {
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}
		});
	}

	/**
	 * 人脸匹对
	 * @param base64Image
	 */
	private void compareFace(final String base64Image){
		// Sends the ID card front image and the live face image together to the face match
		// endpoint, takes the score, and then hands the live image to uploadFaceFile.
		final AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		final RequestParams params = new RequestParams();
		params.put("access_token", DemoApplication.token);

		// The cached front-side base64 text is stored under a key that ends with the user's mobile
		// number, so each account has its own image; the default is an empty string.
		String cardbase64 = SharedPreferencesUtils.get(mContext,"base64_idcard_front_"+SPConfig.getInstance(mContext).getUserInfo_new().getData().getProfile().getMobile(),"").toString();

		try {
			String filePath = FileUtil.getIDCard_Front(mContext).getAbsolutePath();
			// With no cached text, the front image file is encoded instead; the images parameter
			// is the two base64 strings joined by a comma, ID card first and live face second.
			if (StringUtil.isEmpty(cardbase64)){
				params.put("images", Base64Util.encodeBase64File(filePath) + "," + base64Image);
			}else {
				params.put("images", cardbase64 + "," + base64Image);
			}
		}catch (Exception e){
			// If reading or encoding throws, the request is still posted, but without the images
			// parameter.
			e.printStackTrace();
		}

		client.post(AppConfig.AIP_HOST + "rest/2.0/face/v2/match", params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure(Throwable error, String message) {
				com.misara.kadashi.util.log.e("error:" + message + error.toString());
				com.misara.kadashi.util.log.e("throwable" + error.toString());
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}

			@Override
			public void onSuccess(String result) {
				com.misara.kadashi.util.log.e("++++++result:" + result);
				JSONObject jo;
				try {
					// Reads the score from the first element of the result array; a missing key or
					// an empty array throws JSONException, and the chain stops after the dialog is
					// dismissed.
					jo = new JSONObject(result).getJSONArray("result").getJSONObject(0);
					faceCode = jo.getString("score");

				} catch (JSONException e) {
					e.printStackTrace();
					if(dialogUtil!=null){dialogUtil.dismiss();}
					return;
				}

				// The live image is decoded back to face.jpg in app-private storage, replacing any
				// earlier file, because the upload takes a File.
				final File file = new File(getActivity().getFilesDir(),"face.jpg");
				Base64Util.decoderBase64File(base64Image,file.getAbsolutePath());
				uploadFaceFile(file);
			}
		});
	}

	/**
	 * 上传人脸图片
	 */
	public void uploadFaceFile(File file){
		// Uploads the face photo as type image; on success the returned URL and the saved faceCode
		// go on to faceCommit.
		UploadFile params = new UploadFile();
		params.setType("image");
		params.setFile(file);

		RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, getActivity(), 23);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				ResultUrl resultUrl = (ResultUrl) result;
				faceCommit(faceCode, resultUrl.getUrl());
			}

			@Override
			public void onFailure(String message) {
				// Shows the server message and closes the dialog, so nothing further runs in the
				// chain.
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}
		});
	}

	/**
	 * 提交人脸验证码 和图片连接
	 */
	public void faceCommit(String probability,String photoUrl){

		// Submits the user id, the match score and the photo URL; on success it logs in again so
		// that the saved profile picks up the result.
		IdCardInfo params = new IdCardInfo();
		params.setUsid(id);
		params.setFace_probability(probability);
		params.setUser_face_photo(photoUrl);

		RequestParam param = new RequestParam(WebSite.FACE_CHECK, params, getActivity(), 58);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			
			@Override
			public void onSuccess(Object result) {
				// Uses the phone, password and token that LoginActivity keeps in static fields
				// from the earlier sign-in.
				login(LoginActivity.dl_phone.toString(), LoginActivity.dl_pw.toString(), LoginActivity.accessToken_xin);
			}
			
			@Override
			public void onFailure(String message) {
				Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}
		});
	}
	
	/**
	 * 本地登录
	 */
	private void login(final String username, final String password, String accessToken_xin) {

		// Logs in again with the stored credentials, saves the returned account and profile,
		// closes the dialog, and then calls getInfo so the status fields and label are refreshed.
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setMobile(username);
		registerInfo.setPassword(password);
		registerInfo.setAccessToken(accessToken_xin);

		RequestParam param = new RequestParam(WebSite.login_new, registerInfo, getActivity(), 2);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				LoginInfo_old loginData = (LoginInfo_old)result;
				loginData.getData();
				SPConfig.getInstance(getActivity()).setAccountInfo(username, password);
				SPConfig.getInstance(getActivity()).saveUserInfo(loginData);
				if(dialogUtil!=null){dialogUtil.dismiss();}
				getInfo();
			}

			@Override
			public void onFailure(String message) {
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}
		});
	}

	// 给头像控件赋值
	private void showphoto(Bitmap bitmap, int flag) {
		// Only the PHOTO_CAMERA flag puts the bitmap on the avatar; any other flag leaves the view
		// unchanged.
		switch (flag) {
		case PHOTO_CAMERA:
			log.e("!!!!!-2");
			image_head.setImageBitmap(bitmap);
			break;
		default:
			break;
		}
	}
	
	private void initView() {
		// Builds the picker dialog before the views are bound; its buttons report to onClick.
		getImage();
		ImageView imageV_fanhui = (ImageView) layout.findViewById(R.id.head_img_left_my);
		// The header's back button, side labels and icon are hidden, so only the centred title
		// shows.
		imageV_fanhui.setVisibility(View.GONE);
		imageV_fanhui.setOnClickListener(this);
		layout.findViewById(R.id.left_tv_my).setVisibility(View.GONE);
		layout.findViewById(R.id.head_img_right_my).setVisibility(View.GONE);
		layout.findViewById(R.id.right_tv_my).setVisibility(View.GONE);
		layout.findViewById(R.id.head_iv_my).setVisibility(View.GONE);
		TextView textV_title = (TextView) layout.findViewById(R.id.head_text_title_my);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("个人中心");
		TextView textV_right_tv = (TextView) layout.findViewById(R.id.right_tv_my);
		textV_right_tv.setVisibility(View.GONE);
		textV_right_tv.setText("我的二维码");
		textV_right_tv.setOnClickListener(this);
		textV_banben = (TextView) layout.findViewById(R.id.textV_banben);
		textV_banben.setText("当前版本v " + getVersionName(getActivity()));

		layout.findViewById(R.id.erweima_set).setOnClickListener(this);
		layout.findViewById(R.id.bank_list_new_set).setOnClickListener(this);
		layout.findViewById(R.id.pingtai_set).setOnClickListener(this);
		layout.findViewById(R.id.ziliao_set).setOnClickListener(this);
		layout.findViewById(R.id.myshanghu_new_set).setOnClickListener(this);//oem推广中心
		layout.findViewById(R.id.img_mesg).setOnClickListener(this);//头像消息
		layout.findViewById(R.id.ceshi).setOnClickListener(this);//测试

		// The tip bar, the withdraw sub-items and their divider lines all start hidden;
		// tijie_dao_set shows and hides the sub-items and lines together.
		layout_tishi = (RelativeLayout) layout.findViewById(R.id.layout_tishi);
		layout_tishi.setVisibility(View.GONE);
		textV_cuowu = (TextView) layout.findViewById(R.id.textv_tishicuowu);
		view_tijie = (RelativeLayout) layout.findViewById(R.id.tijie_set);
		view_tijie.setOnClickListener(this);
		view_tijie.setVisibility(View.GONE);

		line1 = (View) layout.findViewById(R.id.lay_xian);
		line1.setVisibility(View.GONE);
		
		view_weixin = (RelativeLayout) layout.findViewById(R.id.zhangdan_weixin_set);
		view_weixin.setOnClickListener(this);
		view_weixin.setVisibility(View.GONE);

		line2 = (View) layout.findViewById(R.id.lay_xian2);
		line2.setVisibility(View.GONE);
		layout.findViewById(R.id.erweima_set).setOnClickListener(this);
		layout.findViewById(R.id.yijian_new_set).setOnClickListener(this);
		layout.findViewById(R.id.tongzhi_set).setOnClickListener(this);
		layout.findViewById(R.id.message_new_set).setOnClickListener(this);//消息中心
		layout.findViewById(R.id.daikuan_set).setOnClickListener(this);
		layout.findViewById(R.id.jiesao_set).setOnClickListener(this);
		layout.findViewById(R.id.shezhi_new_set).setOnClickListener(this); //项目说明

		layout.findViewById(R.id.daikuan_new_set).setOnClickListener(this);

		layout.findViewById(R.id.tijie_dao_set).setOnClickListener(this);
		layout.findViewById(R.id.ruanwen_new_set).setOnClickListener(this);

		textV_tishi = (TextView) layout.findViewById(R.id.textV_shiming);
		layout.findViewById(R.id.exict_ll).setOnClickListener(this);
		layout.findViewById(R.id.rel_sz).setOnClickListener(this);//设置

		textV_dj = (TextView) layout.findViewById(R.id.textv_set_dj);
		textV_fl = (TextView) layout.findViewById(R.id.textv_set_fl);
		textv_skfl = (TextView) layout.findViewById(R.id.textv_skfl);
		image_head = (ImageView) layout.findViewById(R.id.imageV_dj_log);
		xxzxRel = (RelativeLayout)layout.findViewById(R.id.rel_xxzx);
		xxzxRel.setOnClickListener(this);
		fxzqRel = (RelativeLayout)layout.findViewById(R.id.rel_fxzq);
		fxzqRel.setOnClickListener(this);
		image_head.setOnClickListener(this);

		// Same cache read as onResume; eqxiu_url is taken only here, so the project page link
		// keeps the value from when the view was created.
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		id= userinfo.getId();
		name = userinfo.getLevel().getName();
		own_rate = userinfo.getLevel().getOwn_rate();
		head_img =userinfo.getLevel().getHead_img();
		eqxiu_url = data.getEqxiu_url();
		level_id = userinfo.getLevel().getLevel();
		level_id_int = Integer.parseInt(level_id);
		convert(Double.parseDouble(own_rate));
		textV_dj.setText(""+name);
		if (level_id_int <=6){
			textV_fl.setVisibility(View.GONE);
		}else {
			textV_fl.setVisibility(View.GONE);
		}

		getMessage();
		// Starts the level request; its callback fills the progress hint under the level name.
		getDengji();
	}

	/**
	 * 下方的提示
	 */
	private void getDengji() {
		// Fetches the level table for this user and writes a progress hint to textv_skfl.
		dialogUtil = new DialogUtil(getActivity());
		FeedBack params = new FeedBack();
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new,params, getActivity(),507);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {

				Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;
				info_msg.getData().getMax_level();
				data_dj = info_msg.getData().getList();
				if (dialogUtil!=null){
					dialogUtil.dismiss();
				}
				// A level of 3 or more gets the top-level message. For any other level the loop
				// finds the matching entry and names the entry after it; for example, level "1" at
				// index 0 shows the name at index 1.
				if (Integer.parseInt(level_id)>=3){
					textv_skfl.setText("恭喜您，您已经是最高等级");
				}else{
					for (int j = 0;j<data_dj.size();j++){
						if (level_id.equals(data_dj.get(j).getLevel())){
							// The referral counts come from the cached login data, not from this
							// response, so they are only as fresh as the last saved profile.
							textv_skfl.setText("已推广"+
									SPConfig.getInstance(getActivity().getApplicationContext()).getUserInfo_new().getData().getRecommended()
									+"人 , 还差"+
									SPConfig.getInstance(getActivity().getApplicationContext()).getUserInfo_new().getData().getRecommended1()
									+"人升级为"+data_dj.get(j+1).getName());
						}
					}
				}
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(getActivity(),""+message,Toast.LENGTH_SHORT).show();
				if (dialogUtil!=null){
					dialogUtil.dismiss();
				}
			}
		});
	}

	
	private static double convert(double value) {
		// Rounds half up to two decimals: 0.456 times 100 is 45.6, which rounds to 46 and gives
		// 0.46.
		long l1 = Math.round(value * 100); // 四舍五入
		// Dividing by 100 as an int would truncate 46 to 0; the double divisor keeps 0.46.
		double ret = l1 / 100.0; // 注意：使用 100.0 而不是 100
		return ret;
	}
	
	public static String getVersionName(Context context) {
		return getPackageInfo(context).versionName;
	}

	public static int getVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}

	private static PackageInfo getPackageInfo(Context context) {
		// If the lookup throws, the exception is printed and pi stays null when returned.
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

	/**
	 * 判断应该文字显示什么
	 */
	private void getMessage() {
		// Maps the cached status code to the label text: 0 pending verification, 1 opened, 2
		// details incomplete, 3 under review, 4 registration failed, -1 frozen.
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		log.e("###"+userinfo.getStatus());
		status = userinfo.getStatus();
		if(status.equals("0")){

			//未认证
			textV_tishi.setText(" (待认证)");
			// Codes 0 to 3 also hide the tip bar; codes 4 and -1 change only the text, and any
			// other code leaves the label as it was.
			layout_tishi.setVisibility(View.GONE);

		}else if(status.equals("3")){

			//0 未认证 1 已开通 2 资料未完善 3 待审核 4 注册失败
			textV_tishi.setText(" (待审核)");
			layout_tishi.setVisibility(View.GONE);

		}else if(status.equals("1")){
			textV_tishi.setText(" (已开通)");
			layout_tishi.setVisibility(View.GONE);

		}else if(status.equals("2")){
			textV_tishi.setText(" (资料未完善)");
			layout_tishi.setVisibility(View.GONE);

		}else if(status.equals("4")){
			textV_tishi.setText(" (注册失败)");
		}else if(status.equals("-1")) {
			textV_tishi.setText(" (冻结)");
		}
	}

	/**
	 * 提示框
	 */
	private void dialog_tishi(){
		// Confirm sends the user to the next verification screen by ocr_auth_step: 0, null or an
		// unknown step open personal information, 1 the ID card check and 2 the bank card check.
		// Step 3 only shows a toast, because the liveness screen is opened from ziliao_set.
		DialogUtil dialog = new DialogUtil(getActivity(), "提示", 2, new OnCancleAndConfirmListener() {

			@Override
			public void confirm() {

				if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
					Intent i = new Intent(mContext, PersonalInformationActivity.class);
					startActivity(i);
				} else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")){
					Intent i = new Intent(mContext, CheckIDCardActivity.class);
					startActivity(i);
				}  else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null &&
						SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
					Intent i = new Intent(mContext, CheckBankCardActivity.class);
					startActivity(i);
				} else if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null
						&& SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")){
					Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
				} else {
					Intent i = new Intent(mContext, PersonalInformationActivity.class);
					startActivity(i);
				}
			}

		
			@Override
			public void cancle() {
			}
		
		});
		TextView content = new TextView(getActivity());
		content.setText("请先实名认证！");
		dialog.setContent(content);
	}
	

	
	
	private void getImage() {
		// A full-width dialog anchored to the bottom, with the picker layout set as its window
		// content.
		selectDialog = new Dialog(getActivity(), R.style.MyDialgoStyle);
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.select_image, null);
		view.findViewById(R.id.registertakephoto).setOnClickListener(this);
		view.findViewById(R.id.registerfromphone).setOnClickListener(this);
		view.findViewById(R.id.cancle_tv).setOnClickListener(this);

		Window window = selectDialog.getWindow();
		window.setContentView(view);
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
						 WindowManager.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xiugaipass_set://修改密码
			Intent toRegisterActivity1 = new Intent(getActivity(), RegisterActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putInt("register", 2);
			toRegisterActivity1.putExtras(bundle1);
			startActivity(toRegisterActivity1);
			break;

		case R.id.lianxi_new_set://联系我们
			dialog();
			break;
		case R.id.erweima_set://我的二维码
			// Status gating, used again for bank cards: 2 shows a toast and the verification
			// prompt, 3 and 4 show only a toast, 1 goes ahead, and 0 or any other value does
			// nothing.
			if(status.equals("2")){
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("4")){
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("1")){
				Intent toQRintent_X = new Intent();
				toQRintent_X.setClass(getActivity(),
						ErweimaActivity_two_activity.class);
				startActivity(toQRintent_X);
			}
			break;
		case R.id.zhucexieyi_set://注册协议
			Bundle bundle_zhuce = new Bundle();
			bundle_zhuce.putString("url", WebSite.zhuce_xieyi_new  );
			bundle_zhuce.putString("title", "注册使用协议"  );
			Intent web_zhuce = new Intent();
			web_zhuce.setClass(getActivity(), MyWeiViewActivity.class);
			web_zhuce.putExtras(bundle_zhuce);
			startActivity(web_zhuce);
			break;
		case R.id.bank_list_new_set://信用卡
			if(status.equals("2")){
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				dialog_tishi();
			}else if(status.equals("3")){
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("4")){
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
			}else if(status.equals("1")){
				changge();
			}
			break;

		case R.id.pingtai_set://oem云平台
			
			Bundle bundle_pingtai = new Bundle();
			bundle_pingtai.putString("url", AppConfig.EQXIU_HOST + "s/0Bu0NwUE"  );
			bundle_pingtai.putString("title", "OEM云平台"  );
			Intent web_pingtai = new Intent();
			web_pingtai.setClass(getActivity(), MyWeiViewActivity_two.class);
			web_pingtai.putExtras(bundle_pingtai);
			// Opened for a result with request code 10, which onActivityResult handles only
			// through the resultCode branch, where 10 falls to the default.
			startActivityForResult(web_pingtai, 10);
			
			break;
		case R.id.ziliao_set://补充资料
			// Uses the same step routing as dialog_tishi, except that step 3 opens the liveness
			// screen with request code 1003, whose result goes to onActivityResult and starts the
			// face match.
			if(spConfig.getUserInfo_new().getData().getOcr_auth_step() != null
					&& spConfig.getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
				Intent toPersonActivity = new Intent(getActivity(), PersonalInformationActivity.class);
				startActivity(toPersonActivity);
			} else if(spConfig.getUserInfo_new().getData().getOcr_auth_step() != null
					&& spConfig.getUserInfo_new().getData().getOcr_auth_step().equals("1")){
				Intent toPersonActivity = new Intent(getActivity(), CheckIDCardActivity.class);
				startActivity(toPersonActivity);
			}else if(spConfig.getUserInfo_new().getData().getOcr_auth_step() != null
					&& spConfig.getUserInfo_new().getData().getOcr_auth_step().equals("2")){
				Intent toPersonActivity = new Intent(getActivity(), CheckBankCardActivity.class);
				startActivity(toPersonActivity);
			}else if(spConfig.getUserInfo_new().getData().getOcr_auth_step() != null
					&& spConfig.getUserInfo_new().getData().getOcr_auth_step().equals("3")){
				Intent faceIntent = new Intent(getActivity(), FaceLivenessExpActivity.class);
				startActivityForResult(faceIntent, 1003);
			} else {
				Intent toPersonActivity = new Intent(getActivity(), PersonalInformationActivity.class);
				startActivity(toPersonActivity);
			}

			break;
		case R.id.yijian_new_set://检查版本
			// Passing true shows a progress dialog and a toast when no update exists.
			checkVersion(getActivity(), true);
			break;

		case R.id.tongzhi_set://通知中心

			Intent toMessageCenterActivity= new Intent(getActivity(), MessageCenterActivity.class);
			startActivity(toMessageCenterActivity);

			break;
		case R.id.myshanghu_new_set://oem推广中心
			Intent toshanghu = new Intent(getActivity(), Myshanghu_newActivity.class);
			startActivity(toshanghu);
			break;
		case R.id.message_new_set://我的消息中心
			Intent msg = new Intent(getActivity(), Message_newActivity.class);
			startActivity(msg);
			break;
		case R.id.daikuan_set://消息中心
			Intent toMessageActivity = new Intent(getActivity(), Message_newActivity.class);
			startActivity(toMessageActivity);
			break;
		case R.id.jiesao_set://联系我们
			Intent tolianxiActivity= new Intent(getActivity(), LianxiActivity_new.class);
			startActivity(tolianxiActivity);
			break;
		case R.id.shezhi_new_set://项目说明
			
			Bundle bundle_jiesao = new Bundle();
			bundle_jiesao.putString("url", ""+eqxiu_url  );
			bundle_jiesao.putString("title", "项目说明" );
			Intent web_jiesao = new Intent();
			web_jiesao.setClass(getActivity(), MyWeiViewActivity_two.class);
			web_jiesao.putExtras(bundle_jiesao);
			startActivityForResult(web_jiesao, 10);
			
			break;
		case R.id.daikuan_new_set://我要贷款
			Bundle bundle_daikuan = new Bundle();
			bundle_daikuan.putString("url", AppConfig.WECASH_HOST + "wep/simple_h5.html?version=h5&channelId=CHANNEL_ID&channelCode=CHANNEL_CODE");
			bundle_daikuan.putString("title", "我要贷款" );
			Intent web_daikuan = new Intent();
			web_daikuan.setClass(getActivity(), MyWeiViewActivity.class);
			web_daikuan.putExtras(bundle_daikuan);
			startActivity(web_daikuan);
			break;

		case R.id.tijie_set://提现
			// Collapses the sub-menu and resets canopen, so the next tap on tijie_dao_set opens it
			// again; the bill URL ends with the user id and "/type/2".
			canopen =true;
			view_tijie.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			
			view_weixin.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			
			Bundle bundle_tijie = new Bundle();
			bundle_tijie.putString("url", WebSite.zhangdan_new +id+ "/type/2");
			bundle_tijie.putString("title", "账单" );
			bundle_tijie.putBoolean("title_is",true);
			Intent web_tijie = new Intent();
			web_tijie.setClass(getActivity(), MyWeiViewActivity_two.class);
			web_tijie.putExtras(bundle_tijie);
			startActivity(web_tijie);
			break;
		case R.id.tijie_dao_set://提现到
			// Shows or hides both sub-items and both divider lines together, and flips canopen to
			// match.
			if(canopen){
				canopen = false;	
				view_tijie.setVisibility(View.VISIBLE);
				line1.setVisibility(View.VISIBLE);
				
				view_weixin.setVisibility(View.VISIBLE);
				line2.setVisibility(View.VISIBLE);
				
			}else {
				canopen = true;
				
				view_tijie.setVisibility(View.GONE);
				line1.setVisibility(View.GONE);
				
				view_weixin.setVisibility(View.GONE);
				line2.setVisibility(View.GONE);
				
			}
			
			break;
		case R.id.zhangdan_weixin_set://微信
			
			// Collapses the sub-menu in the same way before opening the bill screen.
			canopen =true;
			view_tijie.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			
			view_weixin.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			
			Intent tozhangdanActivity = new Intent(getActivity(), ZhangdanActivity.class);
			startActivity(tozhangdanActivity);
			
			break;
		case R.id.ruanwen_new_set://软文
			
			// Sends a fixed short address to whichever app handles ACTION_VIEW.
			Uri uri = Uri.parse("http://t.cn/Ry7ClLz");
			Intent intent = new Intent();
			intent.setData(uri);
			intent.setAction("android.intent.action.VIEW");
			startActivity(intent);
			
			break;
		case R.id.exict_ll://点击退出
			ExitDialog();
			break;
		case R.id.cancle_tv://关闭选择头像布局
			selectDialog.dismiss();
			break;
		case R.id.registertakephoto:// 头像拍照
			selectDialog.dismiss();
			break;
		case R.id.ceshi:
			getGT();
			break;
		case R.id.img_mesg:
			Intent msgActivity = new Intent(getActivity(), Message_newActivity.class);
			startActivity(msgActivity);
			break;
		case R.id.rel_xxzx://消息中心
			Intent tomessageActivity = new Intent(getActivity(), Message_newActivity.class);
			startActivity(tomessageActivity);
			break;
		case R.id.rel_fxzq://分享赚钱
			Intent share = new Intent(getActivity(), ShareActivity.class);
			startActivity(share);
			break;
		case R.id.rel_sz://设置
			Intent sz = new Intent();
			sz.setClass(getActivity(),SettingActivity.class);
			startActivity(sz);
			break;
		default:
			break;
		}
	}

	private void getGT() {
		// Posts a fixed message test request with a mid parameter and only logs the reply; on
		// failure it also dismisses any current dialog.
		final AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("mid","11");
		client.post(AppConfig.LAN_HOST + "api.php/msg/pushTest?mid=5&mobile=13800000000&type=android", params, new AsyncHttpResponseHandler() {

			@Override
			public void onFailure( Throwable error, String message) {
				com.misara.kadashi.util.log.e("error:" + message + error.toString());
				com.misara.kadashi.util.log.e("throwable" + error.toString());
				if(dialogUtil!=null){dialogUtil.dismiss();}
			}

			@Override
			public void onSuccess(String result) {
				com.misara.kadashi.util.log.e("++++++result:" + result);
			}
		});
	}


	private void changge() {
		// Asks the server whether the user already has a card bound. is_bang "0" opens the
		// add-card screen with a "huidiao" extra, "1" opens the card list, and any other value
		// does nothing.
		FeedBack params = new FeedBack();
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.panduan_xinyonka_new, params, getActivity(), 860);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Get_is_bang_Info info_msg = (Get_is_bang_Info) result;
				String is_bang = info_msg.getData().getIs_bang();  //0添加、   1管理
				if (is_bang.equals("0")){
					Intent toaddbankActivity = new Intent(getActivity(),Add_bank_newlActivity.class);
					toaddbankActivity.putExtra("huidiao","tt");
					startActivity(toaddbankActivity);
				}else if (is_bang.equals("1")){
					Intent tobanklistActivity = new Intent(getActivity(),Add_bank_listlActivity.class);
					startActivity(tobanklistActivity);
				}
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(getActivity(),""+message,Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void dialog() {
		// Confirm starts ACTION_CALL on the hotline, which Android allows only when the app holds
		// the CALL_PHONE permission.
		DialogUtil dialog = new DialogUtil(getActivity(), "联系我们", 2, new OnCancleAndConfirmListener() {
			@Override
			public void confirm() {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.CALL");
				intent.setData(Uri.parse("tel:" + "4000000000"));
				startActivity(intent);
			}

			@Override
			public void cancle() {

			}
		});

		TextView content = new TextView(getActivity());
		content.setText("服务热线：" + "4000000000");
		dialog.setContent(content);
	}

	protected void ExitDialog() {
		// Confirm finishes the two activities held in SecondActivity's and LoginActivity's static
		// fields, which closes the signed-in screens; System.gc is only a request to the runtime.
		dialogUtil = new DialogUtil(getActivity(), "退出账号", 2,
				new OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						SecondActivity.activity.finish();
						LoginActivity.activity.finish();
						System.gc();
						//退出账号清除任务栈
					}

					@Override
					public void cancle() {
					}
				});		
		TextView content = new TextView(getActivity());
		content.setText("确定退出吗？");
		dialogUtil.setContent(content);

	}
	
	protected void checkVersion(final Context context,
			final Boolean isShowNo) {
		// isShowNo marks a check the user started by tapping: only then does a progress dialog
		// appear and a "no update" toast show. Without it, the user sees nothing unless an update
		// exists.
		if (isShowNo) {
			pbDialog = new ProgressDialog(context);
			pbDialog.setMessage("正在检查更新,请稍候...");
			pbDialog.setCancelable(false);
			pbDialog.show();
		}

		UpdataAppParams params = new UpdataAppParams();
		// The installed version code is sent as a string; the server's is_update reply selects the
		// dialog.
		params.setVersion_code(""+ApplicationUtil.getLocalVersionCode(getActivity()));

		RequestParam param = new RequestParam(WebSite.shengji_tishi_new, params, context,22);
		Connect.getInstance().httpUtil(param, new OnResponseListener() {
			// Keeps the parsed update data on the listener object for the duration of the
			// callback.
			private Shenji_data_info shenji_data_info;

			@Override
			public void onSuccess(Object result) {
				if (isShowNo) {
					// Dismissed only in the mode that created it, since pbDialog is not set up in
					// the quiet mode.
					pbDialog.dismiss();
				}
				Shenji_all_Info shenji_all_Info = (Shenji_all_Info) result;
				shenji_data_info = shenji_all_Info.getData();
				if (shenji_data_info.getIs_update().equals("0")){
					if (isShowNo) {
						Toast.makeText(getActivity(), "暂无更新", Toast.LENGTH_LONG).show();
					}

				}else if (shenji_data_info.getIs_update().equals("1")){
					// is_update "1" opens the dialog that can be closed with a cancel button, "2"
					// opens the one that cannot be closed, and "0" is treated as no update.
					dialog_qz_xz(shenji_data_info.getVersion_desc(), shenji_data_info.getDown_url());
				}else if (shenji_data_info.getIs_update().equals("2")){
					dialog_qz(shenji_data_info.getVersion_desc(), shenji_data_info.getDown_url());
				}
			}

			@Override
			public void onFailure(String message) {
				if (isShowNo) {
					pbDialog.dismiss();
				}
			}
		});
	}


	private void dialog_qz(String desc,final String url){
		//下载apk的方式跳到app网页  强制
		final Dialog dialog_two = new Dialog(getActivity(), R.style.MyDialgoStyle_xin_x);
		// Back and outside taps cannot close this dialog, and it has no close button, so it stays
		// open; the update button opens the download address and leaves the dialog showing.
		dialog_two.setCancelable(false);
		Window window = dialog_two.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_model_x, null);
		TextView textV_neirong = (TextView) view.findViewById(R.id.textV_neirong);
		textV_neirong.setText(""+desc);
		view.findViewById(R.id.lay_gx_up).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setData(Uri.parse(url));
				intent.setAction("android.intent.action.VIEW");
				getActivity().startActivity(intent);
			}
		});

		window.setContentView(view);
		// Fills the whole window, so the dialog covers the page behind it.
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_two.show();
	}
	private void dialog_qz_xz(String desc,final String url){
//		 下载apk的方式跳到app网页
		final Dialog dialog_thre = new Dialog(getActivity(), R.style.MyDialgoStyle_xin_x);
		// Not closable by back or outside taps either, but textv_qx dismisses it; textv_ok opens
		// the download address without closing it.
		dialog_thre.setCancelable(false);
		Window window = dialog_thre.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_model_xx, null);
		TextView textV_neirong = (TextView) view.findViewById(R.id.textV_neirong_xx);
		textV_neirong.setText(""+desc);
		view.findViewById(R.id.textv_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setData(Uri.parse(url));
				intent.setAction("android.intent.action.VIEW");
				getActivity().startActivity(intent);
			}
		});
		view.findViewById(R.id.textv_qx).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_thre.dismiss();
			}
		});

		window.setContentView(view);
		// -1 is the value of MATCH_PARENT, so this dialog also fills the window in both
		// directions.
		window.setLayout(-1,-1);
		window.setGravity(Gravity.CENTER);
		dialog_thre.show();
	}
	private void showUpdata(final Context context,
			final Shenji_data_info info, int flag) {
		DialogUtil dialog = new DialogUtil(context, "更新", flag,
				new OnCancleAndConfirmListener() {

					@Override
					public void confirm() {
						Intent intent = new Intent();
						intent.setData(Uri.parse(info.getDown_url()));
						intent.setAction("android.intent.action.VIEW");
						context.startActivity(intent);
					}

					@Override
					public void cancle() {

					}
				});
		TextView content = new TextView(context);
		content.setText(info.getVersion_desc());
		dialog.setContent(content);
	}



}
