/*
 * Collects a user's real-name verification data (name, ID number, bank card, bank region, bank,
 * branch and up to four photos), submits it, and shows it read-only while under review or
 * approved. initview reads two cached login records from SPConfig, then initContent and a second
 * status switch decide which fields are editable and which submit control shows. Province, city,
 * bank and branch lists load in a chain, and each pick clears and reloads the next level. On
 * submit, photos are compressed on worker threads and uploaded from a main-thread Handler. Once
 * all pending uploads succeed, the data goes out through commit, commit_all or commit3, and a
 * success saves the returned record and finishes.
 */
package com.misara.kadashi.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.getui.com.yeer.kadashi.DemoApplication;
import com.leon.commons.util.TextUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralbevex.utils.StringUtil;
import com.misara.baidu.FaceLivenessExpActivity;
import com.misara.baidu.RecognizeService;
import com.misara.kadashi.GudingsqActivity;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.BankDataInfo;
import com.misara.kadashi.info.BankData_xinInfo;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_mendian_two_Info;
import com.misara.kadashi.info.Get_mendianmessage_Info;
import com.misara.kadashi.info.ImproveInformation;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultUrl;
import com.misara.kadashi.info.ShenfenDataInfo;
import com.misara.kadashi.info.ShiquDataInfo;
import com.misara.kadashi.info.TokenInfo;
import com.misara.kadashi.info.Token_infoData;
import com.misara.kadashi.info.UploadFile;
import com.misara.kadashi.info.User_authInfo;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.ZhihangData_xinInfo;
import com.misara.kadashi.util.Base64Util;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.FileCache;
import com.misara.kadashi.util.FileUtil;
import com.misara.kadashi.util.PopWindowUtil;
import com.misara.kadashi.util.log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料完善
 */
public class PersonalInformationActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so it outlives this activity instance. It becomes true when a rejected user with
	 * error_status 3 opens the photo screen, and from then on the "开始体验" dialog button commits
	 * without running check().
	 */
	public static boolean isModify = false;
	private EditText account_et, username_et, identify_et;// 手机号码，姓名，身份证号
	private TextView bank_card_tv, identify_tv, address_tv,textV_lin;// 银行卡信息，身份验证，住址
	private TextView head_text_title;
	private TextView right_tv;
	private TextView tele;
	private User_profile user_profile, userinfo;
	private SPConfig spConfig;
	private User_authInfo user_authInfo;
	private View lay_zhengjian, up_ll,dianpu_view;
	private Intent intent;
	private ImageView icon_iv;
	private TextView hint_tv;
	private String status;
	/**
	 * bank_et_two is the confirmation entry; check and check_two require its text to equal bank_et
	 * exactly.
	 */
	private EditText bank_et,bank_et_two;;
	private String bank_cardno;
	private TextView textV_shengfen, textV_shiqu, textV_bank_list;
	private String bank;
	private String address;
	private TextView textV_zhihang_list;// 选择支行按钮文本
	private ArrayAdapter<CharSequence> province_adapter, city_adapter,
			county_adapter;
	private String id;
	/**
	 * Account status codes, compared against the profile status after Integer.parseInt. BANK_CARD
	 * shares the value 3 with the under-review status that initContent handles as a bare literal,
	 * and IDENTIFY shares 4 with shenheno below.
	 */
	private final int PENDING = 0;
	private final int NORMAL = 1; // 正常
	private final int FREEZE = -1; // 冻结
	private final int NOTPERFECT = 2; // 待完善
	private final int BANK_CARD = 3; // 银行卡信息
	private final int IDENTIFY = 4;
	private final int ADDRESS = 5;
	/**
	 * A second set of codes; of these, only shenheno (4, rejected) is compared against status in
	 * initview and onClick.
	 */
	private final int daishenhe = 1;
	private final int zhengchang = 2;
	private final int weiwanshan =0;
	private final int shenheno = 4;
	/**
	 * Each flag becomes true when the matching screen returns a result. identify_ok gates check()
	 * and check_three(), and while it is false the launches for an incomplete account blank the
	 * prefilled photo paths.
	 */
	private boolean bank_ok = false;
	private boolean identify_ok = false;
	private boolean address_ok = false;
	/**
	 * Uploaded photo URLs keyed by upload position "0" to "3". commit, commit_all and commit3 read
	 * them by those keys, so a position that was never uploaded is sent as null.
	 */
	private HashMap<String, String> urls = new HashMap<String, String>();
	private Context mContext;
	private RequestParam param;
	private PopWindowUtil popWindowUtil;
	private String[] data;
	private PopupWindow popupWindow;
	/**
	 * Back-key gate read by onKeyDown. It is cleared when an upload succeeds, and set true again
	 * by upload failures and by the success and failure callbacks of commit, commit_all and
	 * commit_wenben.
	 */
	private boolean fanhui_can = true;
	private DialogUtil finishDialogUtil;
	private TextView hint_content_tv;
	private String codenum = "";
	private PopupWindow popupWindow_new;
	private String photo_EXIST;
	private ProgressDialog pbDialog;
	private DialogUtil dialogUtil;
	private String check_msg;


	private TextView bankzhihang_tv;
//	限定的银行卡的信息
	private ArrayList<BankDataInfo> banklist;
	private PopWindowUtil popWindowUtil_zhihang;
	private String[] data_zhihang;
	private String shen;
	private String shi;
	private Integer provinceId;
	private Integer cityId;
	private String city_id;
	private String status_new;
	private String status_new2;
	private String error_status;

	private String shenfen_name;
	private String shiqu_name;
	private String bank_xin_name;
	private String zhihang_xin_name;
	private String shopname;
	private String shopphoto;
//	获取省份的信息
	private ArrayList<ShenfenDataInfo> shenfenlist;
	/**
	 * Province names shown in the popup, index-aligned with shenfenlist and rebuilt on each
	 * getshengfen response.
	 */
	private String[] data_shenfen;
//	获取市区的信息
	private String[] data_shiqu;
	/**
	 * data_shiqu, data_bank and data_zhihang_xin follow the same pattern as data_shenfen: each is
	 * a name array rebuilt from its response list and set to null in onClick when a higher-level
	 * choice changes.
	 */
	private ArrayList<ShiquDataInfo> shiqulist;
//	获取银行列表的信息
	private String[] data_bank;
	private ArrayList<BankData_xinInfo> bank_data_list;
	private String[] data_zhihang_xin;
	/**
	 * Shop details filled by huoqumendian when the server reports is_fix "1", then forwarded as
	 * extras to GudingsqActivity from the dianpu_rl click.
	 */
	private String shopname_xin;
	private String shopphoto_xin;
	private String bLicense_xin;
	private String hand_BLicense_xin;
	private String store_small_ticket_xin;
	private ArrayList<ZhihangData_xinInfo> zhihang_data_list;
	private String zhihang_name_old;
	private String bankname;
	private String bank_num;
	/**
	 * Copied from user_profile by getBankInfo; used to prefill the bank fields or to show the
	 * stored bank data in locked states.
	 */
	private String bank_cardno_old;
	private String bank_old;
	private String bank_mobile;
	private String bankname_old;
	private String provin_name_old;
	private String city_name_old;
	/**
	 * Local photo paths or stored photo values. shenfen_newPath is uploaded at position 2 and
	 * shenfen_newPath_add at position 3; frontPath and backPath below take positions 0 and 1.
	 */
	private String shenfen_newPath;
	private String shenfen_newPath_add;
	private String provin_name;
	private String city_name;
	private String vedioPath;
	// 压缩后的图片逐个上传，全部四张上传完成后提交资料
	private Handler.Callback callback = new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Runs on the main thread, because handler is created during construction on that
			// thread. msg.obj carries the compressed file and msg.what carries the photo position
			// chosen in uploadImage.
			final File file = (File) msg.obj;
			final int position = msg.what;
			UploadFile uploadFile = new UploadFile();
			uploadFile.setType("image");
			uploadFile.setFile(file);
			// Each photo is uploaded as its own request, and its response URL is stored under the
			// position key so the submission can place it.
			RequestParam param = new RequestParam(WebSite.up_zhaopian_new, uploadFile,
					PersonalInformationActivity.this,23);
			Connect.getInstance().httpUtil(param,
					new Connect.OnResponseListener() {


						@Override
						public void onSuccess(Object result) {
							// From the first successful upload on, the back key is blocked until a
							// submission finishes or fails.
							fanhui_can = false;
							ResultUrl resultUrl = (ResultUrl) result;
							urls.put(position + "", resultUrl.getUrl());
							// uploadCount was raised once per uploadImage call, so the last answer
							// brings it to zero. Example: four photos all succeed, the count goes
							// 3, 2, 1, 0, and only the fourth success submits. If any one fails,
							// uploadFailed stays true and nothing is submitted for that batch.
							if (--uploadCount == 0 && !uploadFailed) {
								// For status "4", error_status picks the submission. A value of 3
								// sends only the photo URLs through commit3 with the token held in
								// LoginActivity, 4 sends everything through commit_all, and any
								// other value submits nothing here. Every other status uses
								// commit. status_new2 is set in initContent and must not be null.
								if(status_new2.equals("4")) {
									if (Integer.parseInt(error_status) ==3) {
										commit3(LoginActivity.accessToken_xin);
									} else if(Integer.parseInt(error_status) == 4){
										fanhui_can = false;
										commit_all();
									}
								}else {
									fanhui_can = false;
									commit();
								}

							}

						}

						@Override
						public void onFailure(String e) {
							// A failed upload still counts as answered, so later successes can
							// reach zero; uploadFailed then blocks the submission. The shared
							// dialogUtil is dismissed on the first failure.
							uploadCount--;
							uploadFailed = true;
							Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
							fanhui_can = true;
							dialogUtil.dismiss();
						}
					});
			// Returning false lets the Handler go on to its own handleMessage, which does nothing
			// for a plain Handler.
			return false;
		}
	};
	private Handler handler = new Handler(callback);
	private String filePath = "";
	/**
	 * Positions 0 and 1 for uploadImage; these are filled from stored values by getImage or from
	 * the photo screens' results.
	 */
	private String frontPath;
	private String backPath;

	private ImageView imageV_t1;
	private ImageView imageV_gt;
	private ImageView imageV_qy;
	/**
	 * Static copy of the profile id from the newer cached record. It is set in onCreate and sent
	 * as the id in every submission and in the shop query.
	 */
	public static String id_tong;
	private ImageView imageV_t0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads the newer cached login record for the photo flag, the review message and the
		// profile id before initview runs. That record, its data and its profile must be present,
		// or the chained getters throw.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_activity);
		mContext = this;
		intent = getIntent();
		spConfig = SPConfig.getInstance(this.getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();

		LoginData data = userInfo_new.getData();
		photo_EXIST = data.getPhoto_EXIST();
		check_msg = data.getCheck_msg();
		User_profile userinfo = data.getProfile();
		id_tong = userinfo.getId();
		pbDialog=new ProgressDialog(this);
		pbDialog.setMessage("加载中请稍候...");
		initview();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	private void initview() {
		// The older record supplies user_profile and its auth files, and the newer one supplies
		// the status, error_status, branch and service phone. getBankInfo and getImage below read
		// user_profile, so they must come after it is set.
		LoginInfo_old userInfo = SPConfig.getInstance(getApplicationContext()).getUserInfo();
		LoginData data = userInfo.getData();
		user_profile = data.getProfile();
		user_authInfo = user_profile.getAuth_file();

		spConfig = SPConfig.getInstance(this.getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();

		LoginData data_new = userInfo_new.getData();
		User_profile userinfo = data_new.getProfile();
		zhihang_name_old = data_new.getBank_sub();//支行
		// A null or blank branch becomes two spaces, so the locked branch label shows blank text
		// instead of "null".
		if (zhihang_name_old == null||zhihang_name_old.length()==0||zhihang_name_old.equals("")||zhihang_name_old.equals(" ")) {
			zhihang_name_old ="  ";
		}
		String tel = data_new.getTel();
		// error_status goes through Integer.parseInt wherever status is 4 and in dialog_tishi's
		// confirm, so it must be a numeric string in those paths.
		error_status = data_new.getError_status();


		id = userinfo.getId();
		status = userinfo.getStatus();
		getBankInfo();
		getImage();

		TextView textV_t = (TextView) findViewById(R.id.textv_tishi);
		textV_t.setText("请正确填写真实信息，否则结算会造成延时到帐，资料填写后不可以更改，如需更改请联系客服"+tel);

		textV_lin = (TextView) findViewById(R.id.lin_dianpu);
		dianpu_view =findViewById(R.id.dianpu_rl);
		// The shop row stays hidden until huoqumendian reports a fixed shop for an approved
		// account.
		dianpu_view.setVisibility(View.GONE);
		dianpu_view.setOnClickListener(this);


		findViewById(R.id.head_img_left).setOnClickListener(this);
		findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// count alternates clicks. The first click opens the camera for the ID front
				// (request 1001); the next applies the liveness config, opens the face liveness
				// screen (request 1003) and resets count to 0.
				if (count == 0) {
					Intent intent = new Intent(PersonalInformationActivity.this, CameraActivity.class);
					// The camera writes to the same file that onActivityResult later reads back
					// through FileUtil.getSaveFile.
					intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
					intent.putExtra("contentType", "IDCardFront");
					startActivityForResult(intent, 1001);
					count++;
				} else {
					setFaceConfig();
					startActivityForResult(new Intent(PersonalInformationActivity.this, FaceLivenessExpActivity.class), 1003);
					count = 0;
				}
			}
		});
		account_et = (EditText) findViewById(R.id.account_et);// 账号
		account_et.setEnabled(false);
		username_et = (EditText) findViewById(R.id.username_et);// 姓名
		identify_et = (EditText) findViewById(R.id.identify_et);// 身份证号
		tele = (EditText) findViewById(R.id.bank_mobile);//手机号
		bank_card_tv = (TextView) findViewById(R.id.bank_card_tv);

		identify_tv = (TextView) findViewById(R.id.identify_tv);

		address_tv = (TextView) findViewById(R.id.address_tv);

		head_text_title = (TextView) findViewById(R.id.head_text_title);
		head_text_title.setText("我的资料");

		right_tv = (TextView) findViewById(R.id.right_tv);
		right_tv.setOnClickListener(this);

		up_ll = findViewById(R.id.up_ll);
		up_ll.setOnClickListener(this);

		icon_iv = (ImageView) findViewById(R.id.icon_iv);
		hint_tv = (TextView) findViewById(R.id.hint_tv);
		bank_et = (EditText) findViewById(R.id.bank_et);//银行卡号
		bank_et_two =(EditText) findViewById(R.id.bank_et_two);//银行卡号二次确认


		// Starts the province request early, so data_shenfen is usually filled before the user
		// opens the province list.
		getshengfen();//获取省份信息


		textV_shengfen = (TextView) findViewById(R.id.set_shen_list);//省份
		textV_shiqu = (TextView) findViewById(R.id.set_shi_list);//城市

		textV_shengfen.setText("请选择");
		textV_shiqu.setText("请选择");

		textV_shengfen.setOnClickListener(this);
		textV_shiqu.setOnClickListener(this);


		textV_bank_list = (TextView) findViewById(R.id.set_bank_list);
		textV_bank_list.setText("请选择");
		textV_bank_list.setOnClickListener(this);


		textV_zhihang_list = (TextView) findViewById(R.id.set_zhihang_list);
		textV_zhihang_list.setText("请选择");
		textV_zhihang_list.setOnClickListener(this);


		lay_yyzz = findViewById(R.id.lay_yyzz);
		lay_yyzz.setVisibility(View.GONE);
		line = findViewById(R.id.lay_line_new);
		line.setVisibility(View.VISIBLE);


		findViewById(R.id.bank_card_rl).setOnClickListener(this);

		lay_zhengjian = findViewById(R.id.identify_rl);
		lay_zhengjian.setOnClickListener(this);

		findViewById(R.id.address_rl).setOnClickListener(this);

		// initContent fills texts and editability from the newer record's status. The switch below
		// then adjusts them again for statuses 2 and 4 and every other status, so where both touch
		// a view, this later code wins.
		initContent();
		// Status 2 (incomplete) shows the up_ll submit bar and leaves the region and bank pickers
		// clickable; these listeners were already attached above.
		if (Integer.parseInt(status) == NOTPERFECT) {// 待完善
			right_tv.setVisibility(View.GONE);
			up_ll.setVisibility(View.VISIBLE);
			textV_shengfen.setOnClickListener(this);
			textV_shiqu.setOnClickListener(this);
			textV_bank_list.setOnClickListener(this);
			textV_zhihang_list.setOnClickListener(this);
		}else if (Integer.parseInt(status) == shenheno){
			if (Integer.parseInt(error_status) == 3) {
				lay_zhengjian.setVisibility(View.VISIBLE);
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.VISIBLE);
				bank_et.setEnabled(false);
				bank_et_two.setEnabled(false);

				textV_bank_list.setEnabled(false);
				textV_bank_list.setCompoundDrawables(null, null, null, null);
				textV_zhihang_list.setEnabled(false);
				textV_zhihang_list.setCompoundDrawables(null, null, null, null);
				textV_bank_list.setText("" + bank_old);
				textV_zhihang_list.setText("" + zhihang_name_old);
				tele.setEnabled(false);

				bank_et.setText("" + bank_cardno_old);
				bank_et_two.setText("" + bank_cardno_old);
				if (bank_mobile != null) {
					tele.setText(bank_mobile);
				} else {
					tele.setText(user_profile.getMobile());
				}
				textV_shengfen.setEnabled(false);
				textV_shiqu.setEnabled(false);
				textV_shengfen.setCompoundDrawables(null, null, null, null);
				textV_shiqu.setCompoundDrawables(null, null, null, null);


				textV_shengfen.setText("" + provin_name_old);
				textV_shiqu.setText("" + city_name_old);
				identify_tv.setText("照片有误");
				icon_iv.setImageResource(R.drawable.prompt_not);
				hint_tv.setText("认证失败! " + check_msg);

			}else if(Integer.parseInt(error_status) == 1||Integer.parseInt(error_status) == 2){
				lay_zhengjian.setVisibility(View.GONE);
				right_tv.setVisibility(View.VISIBLE);
				up_ll.setVisibility(View.GONE);
				right_tv.setText("提交");
				account_et.setText(user_profile.getMobile());//账号
				account_et.setEnabled(false);

				username_et.setText(user_profile.getName());
				username_et.setEnabled(false);

				identify_et.setText(user_profile.getCard_no());//身份证号
				identify_et.setEnabled(true);
				bank_et.setText(""+bank_cardno_old);
				bank_et_two.setText(""+bank_cardno_old);
				if (bank_mobile!=null){
					tele.setText(bank_mobile);
				}else{
					tele.setText(user_profile.getMobile());//手机号
				}

				textV_shengfen.setOnClickListener(this);
				textV_shiqu.setOnClickListener(this);
				textV_bank_list.setOnClickListener(this);
				textV_zhihang_list.setOnClickListener(this);
				tele.setEnabled(true);

				icon_iv.setImageResource(R.drawable.prompt_not);
				hint_tv.setText("认证失败! " + check_msg);
			}else if(Integer.parseInt(error_status) == 4) {
				lay_zhengjian.setVisibility(View.VISIBLE);
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.VISIBLE);

				account_et.setText(user_profile.getMobile());//账号
				account_et.setEnabled(false);

				username_et.setText(user_profile.getName());
				username_et.setEnabled(false);

				identify_et.setText(user_profile.getCard_no());//身份证号
				identify_et.setEnabled(true);

				bank_et.setText("" + bank_cardno_old);
				bank_et_two.setText("" + bank_cardno_old);
				if (bank_mobile != null) {
					tele.setText(bank_mobile);
				} else {
					tele.setText(user_profile.getMobile());
				}
				textV_shengfen.setOnClickListener(this);
				textV_shiqu.setOnClickListener(this);
				textV_bank_list.setOnClickListener(this);
				textV_zhihang_list.setOnClickListener(this);
				tele.setEnabled(true);

				identify_tv.setText("证件有误");
				icon_iv.setImageResource(R.drawable.prompt_not);
				hint_tv.setText("认证失败! " + check_msg);
			}
		}else{
			// Any other status (frozen, approved, under review or unknown) locks the bank, phone
			// and region fields, hides both submit controls and shows the stored values.
			right_tv.setVisibility(View.GONE);
			up_ll.setVisibility(View.GONE);
			bank_et.setEnabled(false);
			bank_et_two.setEnabled(false);
			textV_bank_list.setEnabled(false);
			textV_bank_list.setCompoundDrawables(null, null, null, null);
			textV_zhihang_list.setEnabled(false);
			textV_zhihang_list.setCompoundDrawables(null, null, null, null);
			tele.setEnabled(false);
			textV_shengfen.setEnabled(false);
			textV_shiqu.setEnabled(false);


			textV_shengfen.setText("" + provin_name_old);
			textV_shiqu.setText("" + city_name_old);

			textV_shengfen.setCompoundDrawables(null, null, null, null);
			textV_shiqu.setCompoundDrawables(null, null, null, null);
			textV_bank_list.setText(""+bank_old);
			textV_zhihang_list.setText(""+zhihang_name_old);
			bank_et.setText(""+bank_cardno_old);
			bank_et_two.setText(""+bank_cardno_old);
		}
		// Fetches the access token that compareFace later sends.
		checkPermission();
	}

	/**
	 * 设置活体检测参数，量化标准，可根据实例场景设定
	 */
	private void setFaceConfig() {
		// Reads the shared SDK config, changes it and writes it back, so the settings apply to the
		// liveness screen opened next from the check view.
		FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

		// 模糊度
		config.setBlurnessValue(0.7f);
		// 光照
		config.setBrightnessValue(40f);
		// 裁剪人脸大小
		config.setCropFaceValue(600);
		// 人脸yaw,pitch,row 角度
		config.setHeadPitchValue(15);
		config.setHeadRollValue(15);
		config.setHeadYawValue(15);
		// 最小检测人脸
		config.setMinFaceSize(200);
		// 非人脸阈值
		config.setNotFaceValue(0.8f);
		// 人脸遮挡范围 （0-1）
		config.setOcclusionValue(0.5f);
		// 是否进行质量检测
		config.setCheckFaceQuality(true);
		// 活体是否开启随机
		config.setLivenessRandom(false);
		// 活体动作
		List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();
		// Only the eye action is requested, and since random order is off, the sequence is always
		// this single action.
		livenessList.add(LivenessTypeEnum.Eye);
		config.setLivenessTypeList(livenessList);

		// 解码线程数
		config.setFaceDecodeNumberOfThreads(1);

		// 应用配置
		FaceSDKManager.getInstance().setFaceConfig(config);
	}

	private void compareFace(String bestImage) {
		// Posts two base64 images joined by a comma to the face match endpoint: pic.jpg from app
		// file storage, then bestImage from the liveness screen. The token comes from
		// DemoApplication.token, which checkPermission sets. If pic.jpg cannot be encoded, the
		// exception is printed and the request goes out without images.
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.put("access_token", DemoApplication.token);
		try {
			File file = new File(getFilesDir(), "pic.jpg");
			params.put("images", Base64Util.encodeBase64File(file.getPath()) + "," + bestImage);
		} catch (Exception e) {
			e.printStackTrace();
		}
		client.post(AppConfig.AIP_HOST + "rest/2.0/face/v2/match", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable arg0, String arg1) {
				log.e("error:" + arg1 + arg0.toString());
				log.e("throwable" + arg0.toString());
			}

			@Override
			public void onSuccess(String result) {
				log.e("++++++result:" + result);
				// The raw response text is shown in a dialog; it is not parsed here.
				show(result);
			}
		});
	}

	private void show(String str) {
		// Shows the text in a two-button DialogUtil whose confirm and cancel listeners are empty.
		DialogUtil dialogUtil = new DialogUtil(this, "提示", 2, new DialogUtil.OnCancleAndConfirmListener() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancle() {

			}
		});
		TextView textView = new TextView(this);
		textView.setText(str);
		dialogUtil.setContent(textView);
	}

	private void checkPermission() {
		// Requests a client-credentials OAuth token and stores access_token in
		// DemoApplication.token. If the response is not valid JSON or lacks that key, the error is
		// printed and the previous token stays.
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		RequestParams params = new RequestParams();
		params.put("grant_type", "client_credentials");
		params.put("client_id", "YOUR_API_KEY");
		params.put("client_secret", "YOUR_SECRET_KEY");
		client.post(AppConfig.AIP_HOST + "oauth/2.0/token", params, new AsyncHttpResponseHandler() {
			@Override
			public void onFailure(Throwable arg0, String arg1) {
				log.e("error:" + arg1 + arg0.toString());
				log.e("throwable" + arg0.toString());
			}

			@Override
			public void onSuccess(String arg0) {
				JSONObject object = null;
				try {
					object = new JSONObject(arg0);
					DemoApplication.token = object.getString("access_token");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	private void getshengfen() {

		// Fetches the province list; the result is cast to ArrayList<ShenfenDataInfo> in the
		// callback.
		RequestParam param = new RequestParam(WebSite.get_shengfen_list_new,
				null, mContext,855);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// A null result leaves data_shenfen unchanged, so an earlier list, or null, is
				// still what the popup shows.
				shenfenlist = (ArrayList<ShenfenDataInfo>) result;
				if(shenfenlist!=null){
					data_shenfen = new String[shenfenlist.size()];
					for(int i = 0;i<shenfenlist.size();i++){
						data_shenfen[i]=shenfenlist.get(i).getProvince();
					}
				}

			}
			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});

	}
	private void getbanlist(String shenfen_name,String shiqu_name) {
		// FeedBack carries the query: name holds the province and type holds the city.
		FeedBack feedBack=new FeedBack();
		feedBack.setName(shenfen_name);
		feedBack.setType(shiqu_name);

		RequestParam param = new RequestParam(WebSite.get_bank_list_xin_new,
				feedBack, mContext,857);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// Rebuilds data_bank in the same index order as bank_data_list; a null result
				// keeps the previous array, which onClick has already set to null.
				bank_data_list = (ArrayList<BankData_xinInfo>) result;
				if (bank_data_list!=null){
					data_bank= new String[bank_data_list.size()];
					for(int i = 0;i<bank_data_list.size();i++){
						data_bank[i] = bank_data_list.get(i).getBank_name();
					}
				}

			}
			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});

	}
	private void getzhihang(String shenfen_name,String shiqu_name,String bank_xin_name) {
		// Same carrier as getbanlist, with page holding the chosen bank name.
		FeedBack feedBack=new FeedBack();
		feedBack.setName(shenfen_name);
		feedBack.setType(shiqu_name);
		feedBack.setPage(bank_xin_name);

		RequestParam param = new RequestParam(WebSite.get_zhihang_list_xin_new,
				feedBack, mContext,858);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// Branch names go to SearchBankActivity as an array when the branch field is
				// clicked.
				zhihang_data_list = (ArrayList<ZhihangData_xinInfo>) result;
				if (zhihang_data_list!=null) {
					data_zhihang_xin = new String[zhihang_data_list.size()];
					for(int i = 0;i<zhihang_data_list.size();i++){
						data_zhihang_xin[i] = zhihang_data_list.get(i).getBank_sub();
					}
				}
			}
			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void getshiqi(String shenfen) {
		// Loads the cities of the given province into data_shiqu; until this answers, the city
		// popup has the null left by the province click.
		FeedBack feedBack=new FeedBack();
		feedBack.setName(shenfen);
		RequestParam param = new RequestParam(WebSite.get_shiqu_list_new,
				feedBack, mContext,856);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				shiqulist = (ArrayList<ShiquDataInfo>) result;
				if(shiqulist!=null){
					data_shiqu = new String[shiqulist.size()];
					for(int i = 0;i<shiqulist.size();i++){
						data_shiqu[i] =shiqulist.get(i).getCity();
					}
				}


			}
			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});

	}
	private void getBankInfo() {
		// Copies the stored bank and region values from user_profile; user_profile must already be
		// set. Later calls reread the same user_profile object, not the saved cache.
		bank_cardno_old = user_profile.getBank_no();
		bank_old = user_profile.getBank();
		bank_mobile = user_profile.getBank_mobile();
		bankname_old = user_profile.getBank_name();
		provin_name_old = user_profile.getProvincename();
		city_name_old = user_profile.getCityname();
	}
	private void huoqumendian(){
		// Asks for the shop state of id_tong. When is_fix is "1", the shop fields are kept and the
		// shop row is shown; any other value hides it.
		FeedBack feedBack=new FeedBack();
		feedBack.setType(id_tong);
		RequestParam param = new RequestParam(
				WebSite.huoqu_mendian_static, feedBack, this,841);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			private String web_url;
			@Override
			public void onSuccess(Object result) {
				Get_mendianmessage_Info info_mendian = (Get_mendianmessage_Info)result;

				// getData() and getIs_fix() must be non-null here, since both are dereferenced
				// without checks.
				if(info_mendian.getData().getIs_fix().equals("1")){
					Get_mendian_two_Info data_dian = info_mendian.getData();
					shopname_xin =data_dian.getShopname();
					shopphoto_xin =data_dian.getShopphoto();
					bLicense_xin =data_dian.getBLicense();
					hand_BLicense_xin =data_dian.getHand_BLicense();
					store_small_ticket_xin = data_dian.getStore_small_ticket();
					dianpu_view.setVisibility(View.VISIBLE);
					textV_lin.setVisibility(View.VISIBLE);

				}else{
					dianpu_view.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(String e) {
				Toast.makeText(PersonalInformationActivity.this, ""+e, Toast.LENGTH_SHORT).show();
			}
		});
	}
	// activity嵌套调用的回调处理

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This app's own screens answer with result code 200 and extras, and data must be non-null
		// on that path. Any other result code is matched by request code against RESULT_OK, so a
		// 200 reply to 3000 or 1001 to 1003 goes through the switch and reaches the default case.
		if (resultCode == 200) {
			Bundle bundle = null;
			bundle = data.getExtras();

			switch (requestCode) {
				// Bank screen: stores the card, bank, branch and region and marks the bank row
				// filled. These values become the prefill for the next bank screen launch.
				case 3:// 完善银行卡信息页面返回
					bank_num = bundle.getString("bankcode");
					bank_cardno = bundle.getString("bank_cardno");
					bank = bundle.getString("bank");//银行卡名字
					bankname = bundle.getString("subbranch", "");
					shen = bundle.getString("shen");//省份
					shi =bundle.getString("shi");//市区
					bank_card_tv.setText("已填写");
					bank_ok = true;
					break;
				case 4:// 身份证上传页面返回
					frontPath = bundle.getString("frontPath", "");
					backPath = bundle.getString("backPath", "");
					shenfen_newPath = bundle.getString("shenfen_newPath", "");
					shenfen_newPath_add = bundle.getString("shenfen_newPath_add","");
					vedioPath = bundle.getString("videoPath", "");
					identify_tv.setText("已上传");
					identify_ok = true;
					break;
				// Requests 10 and 30 store the returned photo paths, mark the photos done and go
				// straight to the validating confirm dialog.
				case 10:// 完善资料页面返回
					frontPath = bundle.getString("frontPath", "");
					backPath = bundle.getString("backPath", "");
					shenfen_newPath = bundle.getString("shenfen_newPath", "");
					shenfen_newPath_add = bundle.getString("shenfen_newPath_add","");
					vedioPath = bundle.getString("videoPath", "");
					identify_tv.setText("已上传");
					identify_ok = true;
					dialog_tishi();// 提交
					break;
				case 30:// 重新审核页面返回
					frontPath = bundle.getString("frontPath", "");
					backPath = bundle.getString("backPath", "");
					shenfen_newPath = bundle.getString("shenfen_newPath", "");
					shenfen_newPath_add = bundle.getString("shenfen_newPath_add","");
					vedioPath = bundle.getString("videoPath", "");
					identify_tv.setText("已上传");
					identify_ok = true;
					dialog_tishi();// 提交
					break;
				// Request 20 (error_status 3) uses dialog_tishi2, which uploads without any
				// validation step.
				case 20:// 重新审核页面返回

					frontPath = bundle.getString("frontPath", "");
					backPath = bundle.getString("backPath", "");
					shenfen_newPath = bundle.getString("shenfen_newPath", "");
					shenfen_newPath_add = bundle.getString("shenfen_newPath_add","");
					vedioPath = bundle.getString("videoPath", "");
					identify_tv.setText("已上传");
					identify_ok = true;
					dialog_tishi2();// 提交
					break;

				default:
					break;
			}

		} else if (requestCode == 3000) {//查询支行的返回结果
			// The branch search screen returns its pick under "data"; a null pick or a cancelled
			// screen leaves the branch unchanged.
			if (resultCode == RESULT_OK) {
				String str = data.getStringExtra("data");
				if (str != null) {
					zhihang_xin_name = str;
					textV_zhihang_list.setText(str);
				}
			}
		}else if (requestCode == 1001) {
			// The check view asks for IDCardFront; an IDCardBack result would be recognized as the
			// back side in the same way.
			if (resultCode == RESULT_OK && data != null) {
				try {
					String contentType = data.getStringExtra("contentType");
					String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
					if (!TextUtils.isEmpty(contentType)) {
						if ("IDCardFront".equals(contentType)) {
							recIDCard("front", filePath);
						} else if ("IDCardBack".equals(contentType)) {
							recIDCard("back", filePath);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 1002) {
			// The bank card recognition result is only shown in a toast; no field is filled from
			// it.
			if (resultCode == RESULT_OK) {
				try {
					String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
					RecognizeService.recBankCard(filePath, new RecognizeService.ServiceListener() {
						@Override
						public void onResult(String result) {
							Toast.makeText(mContext, result, 10000).show();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (requestCode == 1003) {
			// bestImage from the liveness screen is compared against the stored face photo by
			// compareFace.
			if (resultCode == RESULT_OK) {
				try {
					String bestImage = data.getStringExtra("bestImage");
					compareFace(bestImage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void recIDCard(String idCardSide, String filePath) {
		// Recognizes one side of an ID card from the saved file. Direction detection is on, and
		// quality 20 on the 0 to 100 scale compresses the image heavily. Both the result and the
		// error text are only shown in toasts.
		IDCardParams param = new IDCardParams();
		param.setImageFile(new File(filePath));
		// 设置身份证正反面
		param.setIdCardSide(idCardSide);
		// 设置方向检测
		param.setDetectDirection(true);
		// 设置图像参数压缩质量0-100
		param.setImageQuality(20);

		OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
			@Override
			public void onResult(IDCardResult result) {
				if (result != null) {
					Toast.makeText(mContext, result.toString(), 10000).show();
				}
			}

			@Override
			public void onError(OCRError error) {
				Toast.makeText(mContext, error.getMessage(), 10000).show();
			}
		});
	}

	private void initContent() {

		// Sets texts, hints and editability from the newer record's status: -1 frozen, 1 approved,
		// 2 incomplete, 3 under review, 4 rejected. Any other value leaves the layout defaults. It
		// needs the views found in initview and bank_mobile from getBankInfo, and it sets
		// status_new2, which the upload callback reads.
		spConfig = SPConfig.getInstance(this.getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();

		LoginData data = userInfo_new.getData();
		userinfo = data.getProfile();
		status_new2 = userinfo.getStatus();
		switch (Integer.parseInt(status_new2)) {
			case FREEZE:// -1
				lay_zhengjian.setVisibility(View.VISIBLE);
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.GONE);
				account_et.setText(user_profile.getMobile());//账号
				account_et.setEnabled(false);

				username_et.setText(user_profile.getName());
				username_et.setEnabled(false);

				identify_et.setText(user_profile.getCard_no());//身份证号
				identify_et.setEnabled(false);

				tele.setEnabled(false);
				if (!StringUtil.isEmpty(bank_mobile)) {
					tele.setText(bank_mobile);
				}else{
					tele.setText(user_profile.getMobile());
				}//手机号

				bank_card_tv.setText("已上传");
				identify_tv.setText("照片有误");
				address_tv.setText("未填写");

				icon_iv.setImageResource(R.drawable.prompt_not);
				hint_tv.setText("您当前被冻结，请联系客服");
				break;
			case NORMAL:// 1
				// Only approved accounts query the shop state.
				huoqumendian();//获取店铺信息
				lay_zhengjian.setVisibility(View.VISIBLE);
				identify_tv.setText("已上传");
				hint_tv.setText("您的实名认证已通过,您可正常使用系统所有功能");
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.GONE);
				account_et.setText(user_profile.getMobile());//账号
				account_et.setEnabled(false);

				username_et.setText(user_profile.getName());
				username_et.setEnabled(false);

				// Masks the last 12 characters. For example, an 18-character number keeps its
				// first 6 characters followed by 12 asterisks.
				String s = user_profile.getCard_no();
				if (s != null && !s.equals("")){
					StringBuffer sb = new StringBuffer(s);
					sb.replace(s.length() - 12, s.length(), "************");
					identify_et.setText((sb.toString()));//身份证号
					identify_et.setEnabled(false);
				}else{
					identify_et.setText("   ");//身份证号
					identify_et.setEnabled(false);
				}

				tele.setEnabled(false);
				if (!StringUtil.isEmpty(bank_mobile)) {
					tele.setText(bank_mobile);
				}else{
					tele.setText(user_profile.getMobile());
				}


				bank_card_tv.setText("已审核");
				address_tv.setText("已审核");
				icon_iv.setImageResource(R.drawable.icon_xz_bull);

				break;
			case NOTPERFECT:// 2待完善

				lay_zhengjian.setVisibility(View.VISIBLE);
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.VISIBLE);

				account_et.setText(user_profile.getMobile());//账号
				username_et.setText(user_profile.getName());
				identify_et.setText(user_profile.getCard_no());//身份证号
				bank_card_tv.setText("未填写");
				identify_tv.setText("未上传");
				address_tv.setText("未填写");
				tele.setEnabled(true);
				if (!StringUtil.isEmpty(bank_mobile)) {
					tele.setText(bank_mobile);
				}else{
					tele.setText(user_profile.getMobile());
				}
				icon_iv.setImageResource(R.drawable.prompt_not);
				hint_tv.setText("未认证!（完善个人资料）");
				break;
			// Under review, every field is locked and no submit control shows.
			case 3:// 审核中
				right_tv.setVisibility(View.GONE);
				up_ll.setVisibility(View.GONE);
				account_et.setText(user_profile.getMobile());//账号
				account_et.setEnabled(false);

				username_et.setText(user_profile.getName());
				username_et.setEnabled(false);

				identify_et.setText(user_profile.getCard_no());//身份证号
				identify_et.setEnabled(false);
				bank_card_tv.setText("待审核");

				tele.setEnabled(false);
				if (!StringUtil.isEmpty(bank_mobile)) {
					tele.setText(bank_mobile);
				}else{
					tele.setText(user_profile.getMobile());
				}//手机号

				address_tv.setText("待审核");
				lay_zhengjian.setVisibility(View.VISIBLE);
				identify_tv.setText("待审核");
				icon_iv.setImageResource(R.drawable.prompt_sh);
				hint_tv.setText("您的实名认证正在审核中,系统会在24小时内审核");
				break;

			case IDENTIFY:// 4审核不通过
				// Rejected accounts split on error_status as in initview: 3 for photos, 1 or 2 for
				// text data, 4 for both. Any other value shows a generic failure with the fields
				// editable and the photo row visible.
				if (Integer.parseInt(error_status) ==3) {
					lay_zhengjian.setVisibility(View.VISIBLE);
					right_tv.setVisibility(View.GONE);
					up_ll.setVisibility(View.VISIBLE);


					account_et.setText(user_profile.getMobile());//账号
					account_et.setEnabled(false);

					username_et.setText(user_profile.getName());
					username_et.setEnabled(false);

					identify_et.setText(user_profile.getCard_no());//身份证号
					identify_et.setEnabled(false);

					tele.setEnabled(false);
					if (!StringUtil.isEmpty(bank_mobile)) {
						tele.setText(bank_mobile);
					}else{
						tele.setText(user_profile.getMobile());
					}//手机号

					bank_card_tv.setText("已上传");
					identify_tv.setText("照片有误");
					address_tv.setText("未填写");

					icon_iv.setImageResource(R.drawable.prompt_not);
					hint_tv.setText("您的照片审核未通过,请重新上传照片");


				} else if(Integer.parseInt(error_status) ==1||Integer.parseInt(error_status) ==2) {
					lay_zhengjian.setVisibility(View.GONE);
					right_tv.setVisibility(View.VISIBLE);
					up_ll.setVisibility(View.GONE);
					right_tv.setText("提交");

					account_et.setText(user_profile.getMobile());//账号
					account_et.setEnabled(false);

					username_et.setText(user_profile.getName());
					username_et.setEnabled(false);

					identify_et.setText(user_profile.getCard_no());//身份证号
					identify_et.setEnabled(true);

					bank_et.setText(""+bank_cardno_old);
					bank_et_two.setText(""+bank_cardno_old);
					if (bank_mobile!=null){
						tele.setText(bank_mobile);
					}else{
						tele.setText(user_profile.getMobile());
					}
					textV_shengfen.setOnClickListener(this);
					textV_shiqu.setOnClickListener(this);
					textV_bank_list.setOnClickListener(this);
					textV_zhihang_list.setOnClickListener(this);
					tele.setEnabled(true);

					icon_iv.setImageResource(R.drawable.prompt_not);
					hint_tv.setText("认证失败!（个人资料有误）");

				}else if(Integer.parseInt(error_status) ==4){
					lay_zhengjian.setVisibility(View.VISIBLE);
					right_tv.setVisibility(View.GONE);
					up_ll.setVisibility(View.VISIBLE);

					account_et.setText(user_profile.getMobile());//账号
					account_et.setEnabled(false);

					username_et.setText(user_profile.getName());
					username_et.setEnabled(false);

					identify_et.setText(user_profile.getCard_no());//身份证号
					identify_et.setEnabled(true);

					bank_et.setText("" + bank_cardno_old);
					bank_et_two.setText("" + bank_cardno_old);
					if (bank_mobile != null) {
						tele.setText(bank_mobile);
					} else {
						tele.setText(user_profile.getMobile());
					}
					textV_shengfen.setOnClickListener(this);
					textV_shiqu.setOnClickListener(this);
					textV_bank_list.setOnClickListener(this);
					textV_zhihang_list.setOnClickListener(this);
					tele.setEnabled(true);

					identify_tv.setText("证件有误");
					icon_iv.setImageResource(R.drawable.prompt_not);
					hint_tv.setText("认证失败!（资料有误）");

				}else{
					lay_zhengjian.setVisibility(View.VISIBLE);
					right_tv.setVisibility(View.GONE);
					up_ll.setVisibility(View.VISIBLE);

					account_et.setText(user_profile.getMobile());//账号
					account_et.setEnabled(false);

					username_et.setText(user_profile.getName());
					username_et.setEnabled(false);

					identify_et.setText(user_profile.getCard_no());//身份证号
					identify_et.setEnabled(true);

					bank_et.setText(""+bank_cardno_old);
					bank_et_two.setText(""+bank_cardno_old);
					if (bank_mobile!=null){
						tele.setText(bank_mobile);
					}else{
						tele.setText(user_profile.getMobile());
					}
					textV_shengfen.setOnClickListener(this);
					textV_shiqu.setOnClickListener(this);
					textV_bank_list.setOnClickListener(this);
					textV_zhihang_list.setOnClickListener(this);
					tele.setEnabled(true);
					icon_iv.setImageResource(R.drawable.prompt_not);
					hint_tv.setText("注册失败!");
				}
				break;
		}
	}

	private View line;
	private View lay_yyzz;

	private void getImage() {
		// Fills the four photo fields from stored auth values, so a resubmission can reuse them.
		// frontPath takes the bank card photo and backPath the ID photo, matching upload positions
		// 0 and 1. A null auth info leaves the fields unchanged.
		if (user_authInfo != null) {
			backPath = user_authInfo.getIdCardPhoto();
			frontPath = user_authInfo.getBankCardPhoto();
			shenfen_newPath = user_authInfo.getPersonPhoto();
			shenfen_newPath_add = user_authInfo.getIdCardBackPhoto();//身份证背面
		}
	}

	private void dialog_tishi() {
		// Confirm dialog for the full submission. On confirm it validates (check_three for
		// error_status 3, check otherwise), creates the dialogUtil that later callbacks dismiss,
		// and starts one upload per non-empty path. If all four paths are empty, no upload starts
		// and no submission follows.
		DialogUtil dialog = new DialogUtil(this, "提交", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
					@Override
					public void confirm() {

						if (Integer.parseInt(error_status) ==3){
							if (check_three()) {
								dialogUtil = new DialogUtil(mContext);
								if (!StringUtil.isEmpty(frontPath)){// 银行卡首页照
									uploadImage(0, frontPath);
								}
								if (!StringUtil.isEmpty(backPath)){// 身份证正面照
									uploadImage(1, backPath);
								}
								if (!StringUtil.isEmpty(shenfen_newPath)){
									uploadImage(2, shenfen_newPath);// 手持身份证照

								}
								if (!StringUtil.isEmpty(shenfen_newPath_add)){
									uploadImage(3, shenfen_newPath_add);// 身份证背面照

								}
							}
						}else{
							if (check()) {
								dialogUtil = new DialogUtil(mContext);
								if (!StringUtil.isEmpty(frontPath)){// 银行卡首页照
									uploadImage(0, frontPath);
								}
								if (!StringUtil.isEmpty(backPath)){// 身份证正面照
									uploadImage(1, backPath);
								}
								if (!StringUtil.isEmpty(shenfen_newPath)){
									uploadImage(2, shenfen_newPath);// 手持身份证照

								}
								if (!StringUtil.isEmpty(shenfen_newPath_add)){
									uploadImage(3, shenfen_newPath_add);// 身份证背面照

								}
							}
						}
					}

					@Override
					public void cancle() {
					}
				});
		TextView textView = new TextView(this);
		textView.setText("确认提交");
		dialog.setContent(textView);
	}

	private void dialog_tishi2() {
		// Same uploads as dialog_tishi but with no validation step; the photo screen for request
		// 20 leads here.
		DialogUtil dialog = new DialogUtil(this, "提交", 1,
				new DialogUtil.OnCancleAndConfirmListener() {
					@Override
					public void confirm() {

						dialogUtil = new DialogUtil(mContext);
						if (!StringUtil.isEmpty(frontPath)){// 银行卡首页照
							uploadImage(0, frontPath);
						}
						if (!StringUtil.isEmpty(backPath)){// 身份证正面照
							uploadImage(1, backPath);
						}
						if (!StringUtil.isEmpty(shenfen_newPath)){
							uploadImage(2, shenfen_newPath);// 手持身份证照
						}
						if (!StringUtil.isEmpty(shenfen_newPath_add)){
							uploadImage(3, shenfen_newPath_add);// 身份证背面照
						}
					}

					@Override
					public void cancle() {
					}
				});
		TextView textView = new TextView(this);
		textView.setText("确认提交");
		dialog.setContent(textView);
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// Built for showDialog(1) from right_tv. The id is not checked, so any id would get this
		// same dialog.
		return new AlertDialog.Builder(PersonalInformationActivity.this)
				.setTitle("温馨提醒")
				.setMessage(
						"  您的证件还未上传，目前可使用100元体验额度。补齐有效的证件资料则可使用标准额度，您是否现在补齐证件资料呢？")
				.setPositiveButton("补齐资料",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {

								Intent intent = new Intent(
										PersonalInformationActivity.this,
										RealNameActivity.class);
								Bundle bundle = new Bundle();
								bundle.putString("frontPath", frontPath);
								bundle.putString("backPath", backPath);
								bundle.putString("shenfen_newPath",
										shenfen_newPath);
								bundle.putString("vedioPath", vedioPath);
								// For an incomplete account, the photo screen gets flag true, and
								// the paths are blanked unless photos have already come back.
								if (Integer.parseInt(status) == NOTPERFECT) {
									bundle.putBoolean("flag", true);
									if (!identify_ok) {
										bundle.putString("frontPath", "");
										bundle.putString("backPath", "");
										bundle.putString("shenfen_newPath", "");
										bundle.putString("vedioPath", "");
									}
								}
								intent.putExtras(bundle);
								startActivityForResult(intent, 10);
							}
						})
				.setNegativeButton("开始体验",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// Once isModify is set, check() is skipped. Either way commit()
								// sends whatever URLs earlier uploads left in urls, with no new
								// upload.
								if (!isModify) {
									if (check()) {
										dialogUtil = new DialogUtil(mContext);
										commit();
									}
								} else {
									dialogUtil = new DialogUtil(mContext);
									commit();
								}

							}
						}).create();
	}

	private String vedioUrl = null;

	@Override
	public void onClick(View v) {
		Intent intent;
		Bundle bundle = null;
		// Each screen is started with a request code that onActivityResult maps back: 3 bank,
		// 10/20/30 photos, 5 address, 3000 branch search.
		switch (v.getId()) {
			case R.id.bank_card_rl:// 完善银行卡信息

					intent = new Intent(PersonalInformationActivity.this,
							BindTheBankCardActivity.class);
					bundle = new Bundle();
					bundle.putString("bank_cardno", bank_cardno);
					bundle.putString("bank", bank);
					bundle.putString("bankname", bankname);

					bundle.putString("shen_new", provin_name);
					bundle.putString("city_new", city_name);

					// With status 3, the bank screen gets flag true, and the prefill is blanked
					// unless a bank result has already come back; otherwise it gets flag false.
					if (Integer.parseInt(status) == BANK_CARD) {
						bundle.putBoolean("flag", true);
						if (!bank_ok) {
							bundle.putString("bank_cardno", "");
							bundle.putString("bank", "");
							bundle.putString("shen", "");
							bundle.putString("city", "");
						}
					} else {
						bundle.putBoolean("flag", false);
					}
					intent.putExtras(bundle);
					startActivityForResult(intent, 3);// 跳转到完善银行卡信息页面


				break;
			case R.id.identify_rl:// 证件上传页面
				// Rejected users go to the four-photo screen. Error 3 uses request 20 and sets
				// isModify, error 4 uses request 30, and both pass empty paths; any other value
				// passes the current paths with request 10.
				if (Integer.parseInt(status) == shenheno){
					if (Integer.parseInt(error_status) ==3){
						intent = new Intent(PersonalInformationActivity.this,
								RealName_fourActivity.class);
						bundle = new Bundle();
						bundle.putBoolean("flag",true);
						isModify =true;
						bundle.putString("frontPath","");
						bundle.putString("backPath","");
						bundle.putString("shenfen_newPath","");
						bundle.putString("shenfen_newPath_add","");
						intent.putExtras(bundle);
						startActivityForResult(intent,20);
					}else if(Integer.parseInt(error_status) ==4){
						intent = new Intent(PersonalInformationActivity.this,
								RealName_fourActivity.class);
						bundle = new Bundle();
						bundle.putBoolean("flag",true);
						bundle.putString("frontPath","");
						bundle.putString("backPath","");
						bundle.putString("shenfen_newPath","");
						bundle.putString("shenfen_newPath_add","");
						bundle.putString("vedioPath","");
						intent.putExtras(bundle);
						startActivityForResult(intent,30);
					}else{
						intent = new Intent(PersonalInformationActivity.this,
								RealName_fourActivity.class);
						bundle = new Bundle();
						bundle.putString("frontPath", frontPath);
						bundle.putString("backPath", backPath);
						bundle.putString("shenfen_newPath", shenfen_newPath);
						bundle.putString("shenfen_newPath_add", shenfen_newPath_add);
						bundle.putString("vedioPath", vedioPath);
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}

				}else if (Integer.parseInt(status) == NORMAL) {
					// photo_EXIST "10000" selects the four-photo screen, which also gets the ID
					// back path. Any other value uses RealNameActivity without it. photo_EXIST
					// must be non-null.
					if (photo_EXIST.equals("10000")) {
						intent = new Intent(PersonalInformationActivity.this,
								RealName_fourActivity.class);
						bundle = new Bundle();
						bundle.putString("frontPath", frontPath);
						bundle.putString("backPath", backPath);
						bundle.putString("shenfen_newPath", shenfen_newPath);
						bundle.putString("shenfen_newPath_add", shenfen_newPath_add);
						bundle.putString("vedioPath", vedioPath);
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}else{
						intent = new Intent(PersonalInformationActivity.this,
								RealNameActivity.class);
						bundle = new Bundle();
						bundle.putString("frontPath", frontPath);
						bundle.putString("backPath", backPath);
						bundle.putString("shenfen_newPath", shenfen_newPath);
						bundle.putString("vedioPath", vedioPath);
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}
				} else if (Integer.parseInt(status) == 3) {// 审核中
					if (photo_EXIST.equals("10000")) {
						intent = new Intent(PersonalInformationActivity.this,
								RealName_fourActivity.class);
						bundle = new Bundle();
						bundle.putString("frontPath", frontPath);
						bundle.putString("backPath", backPath);
						bundle.putString("shenfen_newPath", shenfen_newPath);
						bundle.putString("shenfen_newPath_add", shenfen_newPath_add);
						bundle.putString("vedioPath", vedioPath);
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}else{
						intent = new Intent(PersonalInformationActivity.this,
								RealNameActivity.class);
						bundle = new Bundle();
						bundle.putString("frontPath", frontPath);
						bundle.putString("backPath", backPath);
						bundle.putString("shenfen_newPath", shenfen_newPath);
						bundle.putString("vedioPath", vedioPath);
						intent.putExtras(bundle);
						startActivityForResult(intent, 10);
					}



				} else if (Integer.parseInt(status) == NOTPERFECT) {// 待完善
					intent = new Intent(PersonalInformationActivity.this,
							RealName_fourActivity.class);
					bundle = new Bundle();
					bundle.putBoolean("flag", true);
					if (!identify_ok) {
						bundle.putString("frontPath", "");
						bundle.putString("backPath", "");
						bundle.putString("shenfen_newPath", "");
						bundle.putString("shenfen_newPath_add", "");
						bundle.putString("vedioPath", "");
					}
					intent.putExtras(bundle);
					startActivityForResult(intent, 10);// 第一次进入完善资料页面
				}

				break;
				case R.id.dianpu_rl:
					// Opens the shop screen in the mode given by "view" and passes the shop
					// details loaded by huoqumendian; these are null if that call has not
					// answered.
					Intent togudingsq= new Intent(this,GudingsqActivity.class);
					togudingsq.putExtra("view","shi");
					togudingsq.putExtra("shopname_xin",shopname_xin);
					togudingsq.putExtra("shopphoto_xin",shopphoto_xin);
					togudingsq.putExtra("bLicense_xin",bLicense_xin);
					togudingsq.putExtra("hand_BLicense_xin",hand_BLicense_xin);
					togudingsq.putExtra("store_small_ticket_xin",store_small_ticket_xin);
					startActivity(togudingsq);
					break;
			case R.id.address_rl:// 住址
				intent = new Intent(PersonalInformationActivity.this,
						AdressActivity.class);
				bundle = new Bundle();
				// Status 2 opens an empty address form; any other status passes the stored address
				// and region ids.
				if (Integer.parseInt(user_profile.getStatus()) == 2) {
					bundle.putBoolean("flag", true);
				} else {
					bundle.putBoolean("flag", false);
					bundle.putString("address", user_profile.getAddress());
					bundle.putString("province", user_profile.getProvince_id());
					bundle.putString("city", user_profile.getCity_id());
					bundle.putString("area", user_profile.getArea_id());
				}

				intent.putExtras(bundle);
				startActivityForResult(intent, 5);// 前往完善地址页面

				break;

			case R.id.head_img_left:
				finish();
				break;
			case R.id.up_ll:// 提交
				dialog_tishi();
				break;
			case R.id.right_tv:
				// With status 4 and error 1 or 2, this submits text only after check_two. With
				// status 4 and any other error, the click does nothing. Any other status opens
				// dialog 1.
				if (Integer.parseInt(status) ==4){
					if (Integer.parseInt(error_status) == 1||Integer.parseInt(error_status) ==2) {
						if (check_two()) {
							dialogUtil = new DialogUtil(mContext);
							commit_wenben();
						}
					}
				}else{
					showDialog(1);
				}
				break;
			case R.id.set_shen_list:// 省份
				// Changing the province invalidates everything below it: city, bank and branch
				// names and lists are cleared before the new city list loads.
				data_shiqu = null;
				textV_shiqu.setText("请选择");
				data_bank = null;
				textV_bank_list.setText("请选择");
				data_zhihang_xin = null;
				textV_zhihang_list.setText("请选择");
				shiqu_name="";
				bank_xin_name="";
				zhihang_xin_name = "";


				popWindowUtil = new PopWindowUtil(this, data_shenfen,
						new PopWindowUtil.ItemClickListener() {

							@Override
							public void onItemClick(int position) {
								// Picking a province starts the city request; the city list stays
								// null until that request answers.
								shenfen_name = data_shenfen[position];
								textV_shengfen.setText(data_shenfen[position]);
								popWindowUtil.dismiss();
								getshiqi(data_shenfen[position]);
							}
						});
				popupWindow = popWindowUtil.getmPopupWindow();
				popupWindow.setWidth(textV_shengfen.getWidth());
				// The popup is as wide as the province field and five field heights tall; for
				// example, a 40 px field gives a 200 px popup.
				popupWindow.setHeight(textV_shengfen.getHeight() * 5);
				popupWindow.showAsDropDown(textV_shengfen, 0, 5);

				break;
			case R.id.set_shi_list:// 城市
				// The city list needs a chosen province. The popup uses the province field's size
				// and anchor, like the others.
				if(shenfen_name !=null && shenfen_name.length()!=0){
					data_bank = null;
					textV_bank_list.setText("请选择");
					data_zhihang_xin = null;
					textV_zhihang_list.setText("请选择");
					bank_xin_name="";
					zhihang_xin_name = "";
					popWindowUtil = new PopWindowUtil(this,data_shiqu,
							new PopWindowUtil.ItemClickListener() {

								@Override
								public void onItemClick(int position) {

									shiqu_name = data_shiqu[position];
									textV_shiqu.setText(data_shiqu[position]);
									popWindowUtil.dismiss();
									getbanlist(shenfen_name,shiqu_name);
								}
							});
					popupWindow = popWindowUtil.getmPopupWindow();
					popupWindow.setWidth(textV_shengfen.getWidth());
					popupWindow.setHeight(textV_shengfen.getHeight() * 5);
					popupWindow.showAsDropDown(textV_shengfen, 0, 5);
				}else{
					Toast.makeText(this,"请先选择省份",Toast.LENGTH_LONG).show();
				}



				break;
			case R.id.set_bank_list:// 银行
				// The bank list needs a chosen city. Picking a bank clears the branch and loads
				// the branch names for province, city and bank.
				if (shiqu_name !=null && shiqu_name.length()!=0){
					data_zhihang_xin = null;
					textV_zhihang_list.setText("请选择");
					zhihang_xin_name = "";
					popWindowUtil = new PopWindowUtil(this,data_bank,
							new PopWindowUtil.ItemClickListener() {

								@Override
								public void onItemClick(int position) {

									bank_xin_name = data_bank[position];
									textV_bank_list.setText(data_bank[position]);
									popWindowUtil.dismiss();
									getzhihang(shenfen_name,shiqu_name,bank_xin_name);

								}
							});
					popupWindow = popWindowUtil.getmPopupWindow();
					popupWindow.setWidth(textV_shengfen.getWidth());
					popupWindow.setHeight(textV_shengfen.getHeight() * 5);
					popupWindow.showAsDropDown(textV_shengfen, 0, 5);
				}else{
					Toast.makeText(this,"请先选择城市",Toast.LENGTH_LONG).show();
				}

				break;
			case R.id.set_zhihang_list:// 支行
				// The branch is picked in SearchBankActivity from data_zhihang_xin, and the pick
				// comes back through request 3000.
				if (bank_xin_name !=null && bank_xin_name.length()!=0){
					Intent i =new Intent(this,SearchBankActivity.class);
					i.putExtra("data",data_zhihang_xin);
					startActivityForResult(i, 3000);
				}else{
					Toast.makeText(this,"请先选择银行",Toast.LENGTH_LONG).show();
				}

				break;
		}
	}

	// 校验提交的资料
	private boolean check() {
		// Checks in order and stops at the first missing item, showing one toast: account, name,
		// ID number, both card fields, their equality, then a returned photo screen. What counts
		// as empty is decided by TextUtil.
		boolean flag = true;

		TextUtil util = TextUtil.getInstance();


		if (util.isEmpty(account_et.getText().toString())) {
			Toast.makeText(this, "请填写您的账号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(username_et.getText().toString())) {
			Toast.makeText(this, "请填写您的姓名", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(identify_et.getText().toString())) {
			Toast.makeText(this, "请填写您的身份证号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(bank_et.getText().toString())) {
			Toast.makeText(this, "请填写您的银行卡号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(bank_et_two.getText().toString())) {
			Toast.makeText(this, "请填写您的银行卡号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (!bank_et.getText().toString().equals(bank_et_two.getText().toString())){
			// The comparison is exact with no trimming; for example, "6222" and "6222 " count as
			// different.
			Toast.makeText(mContext, "两次输入的银行卡账号不一样", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (!identify_ok) {
			Toast.makeText(this, "请上传您的证件认证", Toast.LENGTH_SHORT).show();
			flag = false;

		}
		return flag;
	}

	private boolean check_three(){
		// Only requires that the photo screen has returned, since the text fields are locked when
		// error_status is 3.
		boolean flag = true;
		TextUtil util = TextUtil.getInstance();

		if (!identify_ok) {
			Toast.makeText(this, "请上传您的证件认证", Toast.LENGTH_SHORT).show();
			flag = false;

		}
		return flag;
	}

	private boolean check_two() {
		// The same checks as check() minus the photo requirement, used for the text-only
		// resubmission.
		boolean flag = true;

		TextUtil util = TextUtil.getInstance();


		if (util.isEmpty(account_et.getText().toString())) {
			Toast.makeText(this, "请填写您的账号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(username_et.getText().toString())) {
			Toast.makeText(this, "请填写您的姓名", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(identify_et.getText().toString())) {
			Toast.makeText(this, "请填写您的身份证号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(bank_et.getText().toString())) {
			Toast.makeText(this, "请填写您的银行卡号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (util.isEmpty(bank_et_two.getText().toString())) {
			Toast.makeText(this, "请填写您的银行卡号", Toast.LENGTH_SHORT).show();
			flag = false;
		}else if (!bank_et.getText().toString().equals(bank_et_two.getText().toString())){
			Toast.makeText(mContext, "两次输入的银行卡账号不一样", Toast.LENGTH_SHORT).show();
			flag = false;
		}
		return flag;
	}

	private void finishDialog() {
		// Builds a progress dialog and keeps its text view in hint_content_tv, which uploadVedio
		// writes to.
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_progress, null);
		hint_content_tv = (TextView) view.findViewById(R.id.hint_content_tv);
		hint_content_tv.setText("正在上传图片  0/3");
		finishDialogUtil = new DialogUtil(this, view);
	}

	/**
	 * Click counter for the check view; only that click handler changes it.
	 */
	int count = 0;
	/**
	 * Uploads started but not yet answered. uploadImage raises it, and both upload callbacks lower
	 * it.
	 */
	private int uploadCount = 0;
	private boolean uploadFailed = false;
	private void uploadImage(final int position, String imagePath) {
		// The first upload of a batch clears the previous batch's failure flag. Counting happens
		// on the calling thread before the worker starts, and answers are handled on the same main
		// thread, so all uploads started in one confirm are counted before any answer is
		// processed.
		if (uploadCount++ == 0) {
			uploadFailed = false;
		}
		new Thread() {
			@Override
			public void run() {
				// Compression runs off the main thread. The file goes back through handler, so the
				// upload request and the UI updates run on the main thread. Each position uses its
				// own cache name, "image0" to "image3".
				File file = FileCache.getInstance().getSmallFile(PersonalInformationActivity.this.mContext, "image" + position, imagePath);
				Message msg = new Message();
				msg.obj = file;
				msg.what = position;
				handler.sendMessage(msg);

			}
		}.start();
	}

	/**
	 * Uploads the video at vedioPath and commits once a URL comes back. finishDialog must already
	 * have set hint_content_tv, and vedioPath must be set.
	 */
	private void uploadVedio() {
		hint_content_tv.setText("正在上传视频");
		UploadFile uploadFile = new UploadFile();
		uploadFile.setType("video");
		File file = new File(vedioPath);
		uploadFile.setFile(file);
		RequestParam param = new RequestParam(WebSite.UploadFileUrl, uploadFile,
				mContext,23);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ResultUrl resultUrl = (ResultUrl) result;
				vedioUrl = resultUrl.getUrl();
				if (vedioUrl != null) {
					commit();
				}
			}

			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void commit() {
		// Builds the full submission from the current field texts, the picked region, bank and
		// branch names, and the uploaded URLs.
		ImproveInformation improveInformation = new ImproveInformation();
		improveInformation.setId(id_tong);
		improveInformation.setName(username_et.getText().toString());
		improveInformation.setBankcode(bank_et.getText().toString());
		improveInformation.setBank_name(bank_xin_name);
		improveInformation.setProvince(shenfen_name);
		improveInformation.setCity(shiqu_name);
		improveInformation.setZhihang(zhihang_xin_name);
		improveInformation.setCard_no(identify_et.getText().toString());
		improveInformation.setBank_mobile(tele.getText().toString());
		// The URL keys match the uploadImage positions: 0 frontPath, 1 backPath, 2
		// shenfen_newPath, 3 shenfen_newPath_add.
		improveInformation.setCard_front(urls.get("0"));
		improveInformation.setCard__back(urls.get("1"));
		improveInformation.setCard_hand(urls.get("2"));
		improveInformation.setBank_hand(urls.get("3"));
		param = new RequestParam(
				WebSite.up_renzheng_new, improveInformation, mContext,27);
		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {
					public void onSuccess(Object result) {
						fanhui_can = true;
						dialogUtil.dismiss();
						Toast.makeText(mContext, "完善成功", Toast.LENGTH_SHORT).show();
						// Saves the returned record as the cached user info, so screens that read
						// it next see the new status.
						LoginInfo_old loginData = (LoginInfo_old) result;
						spConfig.saveUserInfo(loginData);


						getBankInfo();
						getImage();
						// With extra name "login", the activity returns result 0 and finishes.
						// With no name or an empty one, it just finishes. Any other non-empty name
						// leaves it open.
						if (intent.getStringExtra("name") != null
								&& !"".equals(intent.getStringExtra("name")))//区分是从登录界面还是主界面跳转过来
						{
							if (intent.getStringExtra("name").equals("login")) {
								Intent data = new Intent();
								setResult(0, data);
								finish();

							}
						} else {
							PersonalInformationActivity.this.finish();
						}
					}

					@Override
					public void onFailure(String e) {
						Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
						fanhui_can = true;
						dialogUtil.dismiss();
					}
				});
	}

	private void commit_all(){
		ImproveInformation improveInformation = new ImproveInformation();
		improveInformation.setId(id_tong);
		// Unlike commit, this also sends error_status along with the full data and photo URLs.
		improveInformation.setError(error_status);
		improveInformation.setName(username_et.getText().toString());
		improveInformation.setBankcode(bank_et.getText().toString());
		improveInformation.setProvince(shenfen_name);
		improveInformation.setCity(shiqu_name);
		improveInformation.setBank_name(bank_xin_name);
		improveInformation.setZhihang(zhihang_xin_name);
		improveInformation.setBank_mobile(tele.getText().toString());
		improveInformation.setCard_no(identify_et.getText().toString());
		improveInformation.setCard_front(urls.get("0"));
		improveInformation.setCard__back(urls.get("1"));
		improveInformation.setCard_hand(urls.get("2"));
		improveInformation.setBank_hand(urls.get("3"));
		param = new RequestParam(
				WebSite.up_renzheng_new, improveInformation, mContext,257);
		Connect.getInstance().httpUtil(param,
				new Connect.OnResponseListener() {
					public void onSuccess(Object result) {
						fanhui_can =true;
						dialogUtil.dismiss();
						// A fresh dialogUtil is created after dismissing, so login() has one to
						// dismiss when it answers.
						dialogUtil = new DialogUtil(mContext);
						Toast.makeText(mContext, "完善成功", Toast.LENGTH_SHORT).show();
						// Logs in again with the credentials held in LoginActivity statics, so the
						// cache gets the updated record. Those statics must be non-null.
						login(LoginActivity.dl_phone.toString(),LoginActivity.dl_pw.toString(),LoginActivity.accessToken_xin);
					}
					@Override
					public void onFailure(String e) {
						Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
						fanhui_can = true;
						dialogUtil.dismiss();
					}
				});
	}
	private void commit_wenben() {
		ImproveInformation improveInformation = new ImproveInformation();
		// Text-only resubmission: no photo URLs are sent, and bank_mobile is set twice with the
		// same value.
		improveInformation.setError(error_status);
		improveInformation.setId(id_tong);
		improveInformation.setName(username_et.getText().toString());
		improveInformation.setBankcode(bank_et.getText().toString());
		improveInformation.setBank_mobile(tele.getText().toString());
		improveInformation.setProvince(shenfen_name);
		improveInformation.setCity(shiqu_name);
		improveInformation.setBank_name(bank_xin_name);
		improveInformation.setZhihang(zhihang_xin_name);
		improveInformation.setBank_mobile(tele.getText().toString());
		improveInformation.setCard_no(identify_et.getText().toString());
		param = new RequestParam(
				WebSite.up_renzheng_new, improveInformation, mContext,256);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
		@Override
		public void onSuccess(Object result) {
			fanhui_can =true;
			dialogUtil.dismiss();
			Toast.makeText(mContext, "完善成功", Toast.LENGTH_SHORT).show();
			LoginInfo_old loginData = (LoginInfo_old) result;
			spConfig.saveUserInfo(loginData);


			getBankInfo();
			getImage();
			PersonalInformationActivity.this.finish();
		}
		@Override
		public void onFailure(String e) {
			Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			fanhui_can = true;
			dialogUtil.dismiss();
		}
	});
}
	private void commit2(){
		// Fetches a token, then passes it straight to commit3.
		TokenInfo tokenInfo=new TokenInfo();
		tokenInfo.setAccount("merchantapi");
		tokenInfo.setKey("YOUR_API_KEY");

		RequestParam param = new RequestParam(WebSite.gettoken_Url,
				tokenInfo, this,721);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				Token_infoData tokenData = (Token_infoData) result;

				String accessToken_xin = tokenData.getAccessToken();
				commit3(accessToken_xin);
			}

			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void commit3(final String accessToken_xin) {
		// Sends only the id and the four photo URLs to the photo endpoint, then logs in again with
		// the given token. On failure it only shows the error and dismisses dialogUtil.
		ImproveInformation improveInformation = new ImproveInformation();
		improveInformation.setId(id_tong);
		improveInformation.setCard_front(urls.get("0"));
		improveInformation.setCard__back(urls.get("1"));
		improveInformation.setCard_hand(urls.get("2"));
		improveInformation.setBank_hand(urls.get("3"));
		RequestParam param = new RequestParam(WebSite.up_zhaopian_add, improveInformation,mContext,611);

		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
				login(LoginActivity.dl_phone.toString(),LoginActivity.dl_pw.toString(),accessToken_xin);
			}

			@Override
			public void onFailure(String e) {
				Toast.makeText(mContext, e, Toast.LENGTH_SHORT).show();
				dialogUtil.dismiss();
			}
		});
	}
	private void login(final String username, final String password,final String accessToken_xin) {
		// On success it stores the credentials and the returned record, dismisses dialogUtil and
		// finishes. dialogUtil must exist here, which the upload path and commit_all both ensure.
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setMobile(username);
		registerInfo.setPassword(password);
		registerInfo.setAccessToken(accessToken_xin);
		RequestParam param = new RequestParam(
				WebSite.login_new, registerInfo, this,2);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				LoginInfo_old loginData = (LoginInfo_old) result;
				LoginData data = loginData.getData();
				spConfig.setAccountInfo(username, password);
				spConfig.saveUserInfo(loginData);

				dialogUtil.dismiss();

				getBankInfo();
				getImage();
				PersonalInformationActivity.this.finish();
			}
			@Override
			public void onFailure(String e) {
				dialogUtil.dismiss();
				ShowToast( PersonalInformationActivity.this,""+e);
			}
		});
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// For the back key the superclass is bypassed: the activity finishes only while fanhui_can
		// is true, and otherwise nothing happens here. Other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fanhui_can) {
				finish();
				flag = true;
			} else {
				flag = false;

			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	private void select(Spinner spin, ArrayAdapter<CharSequence> adapter,
						int arry) {
		// Fills the spinner from a string-array resource with the platform's simple item layouts.
		// The adapter argument is replaced locally, so only the spinner holds the new adapter.
		adapter = ArrayAdapter.createFromResource(this, arry,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin.setAdapter(adapter);
	}
}
