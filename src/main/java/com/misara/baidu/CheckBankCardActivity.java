/*
 * Runs a bank card verification screen. The user scans a bank card with an OCR camera, takes a
 * photo holding the ID card and bank card, picks province, city, bank and sub-branch from server
 * lists, and submits. Submitting sets off a chain of callbacks: upload the bank card image, upload
 * the hand-held photo, post the card and ID details, run a liveness capture, compare its best
 * frame with the ID front image through a face-match REST call, post the score and face photo,
 * then log in again to refresh the saved profile before closing. The location pickers cascade in
 * the same way: provinces load on create, a province loads its cities, a city's load fetches
 * banks, and a bank loads its sub-branches.
 */
package com.misara.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.getui.com.yeer.kadashi.DemoApplication;
import com.itheima.wheelpicker.WheelPicker;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralbevex.utils.StringUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.misara.kadashi.R;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.SearchBankActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.BankData_xinInfo;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.IdCardInfo;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultUrl;
import com.misara.kadashi.info.ShenfenDataInfo;
import com.misara.kadashi.info.ShiquDataInfo;
import com.misara.kadashi.info.UploadFile;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.ZhihangData_xinInfo;
import com.misara.kadashi.util.Base64Util;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.FileUtil;
import com.misara.kadashi.util.PopWindowUtil;
import com.misara.kadashi.util.SharedPreferencesUtils;
import com.misara.kadashi.util.TakePhotoUtil;
import com.misara.kadashi.util.log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckBankCardActivity extends BaseActivity {
    private TextView next, title, account, bankname, bankSub, bankAddressPro;
    private EditText name, cardnum, phone;
    private ImageView back, bankcard, icSm, id_bank;
    private Context mContext;
    /**
     * smFront becomes true when the OCR camera returns OK for request 1001, and smBack becomes
     * true when the hand-held photo returns (2001 or 1004). The code here only ever sets them to
     * true; the next button reads them as gates.
     */
    private boolean smFront = false, smBack = false;
    private User_profile user_profile;
    private Button cancle;
    private Button sure;
    private WheelPicker wheelPicker1;
    private WheelPicker wheelPicker2;
    /**
     * These arrays mirror the picker lists. data_zhihang_xin is handed to the sub-branch search
     * screen, so it holds whatever the last successful getzhihang call returned.
     */
    private String[] data_shiqu;
    private String[] data_shenfen;
    private String[] data_zhihang_xin;
    private ArrayList<ShiquDataInfo> shiqulist;

    private LinearLayout lin;

    /**
     * ID card details, filled once in onCreate either from the saved profile or from intent
     * extras, and sent unchanged by bankCheck.
     */
    private String cardName;
    private String address;
    private String cardNo;
    private String startTime;
    private String endTime;
    private String photo;
    private String backPhoto;
    /**
     * Holds the "score" string from the face-match response; uploadFaceFile forwards it to
     * faceCommit as the probability.
     */
    private String faceCode;
    /**
     * These lists back the three wheel pickers: a picker position is used directly as an index
     * into its list, and into the matching *_list of info objects.
     */
    private ArrayList<String> proList = new ArrayList<String>();
    private ArrayList<String> cityList = new ArrayList<String>();
    private ArrayList<String> bankList = new ArrayList<String>();

    private Button bankCancle;
    private Button bankSure;
    private LinearLayout bankLin;

    private WheelPicker bankWheel;
    private String[] data_bank;

    private ArrayList<ShenfenDataInfo> shenfenlist;
    private ArrayList<BankData_xinInfo> bank_data_list;
    private ArrayList<ZhihangData_xinInfo> zhihang_data_list;

    private PopWindowUtil popWindowUtil;
    /**
     * Both start empty, so the address text reads as an empty string until the province and city
     * lists load. They are sent in bankCheck and used as filters for the bank and sub-branch
     * requests.
     */
    private String province = "", city = "";
    private DialogUtil dialogUtil;
    /**
     * File path returned by TakePhotoUtil for the hand-held photo (request 2001); uploadIDBankFile
     * compresses and uploads the file at this path.
     */
    private String path;
    private TextView textv_tishi;
    /**
     * URLs returned by the two image uploads; both must be set before bankCheck builds its
     * request.
     */
    private String id_bank_photo;
    private String bankPhoto;
    private List<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_bankcard);

        mContext = this;
        // Reads the cached login response, so a user must already be logged in with a profile
        // before this screen opens.
        LoginData loginData = SPConfig.getInstance(getApplicationContext()).getUserInfo().getData();
        user_profile = loginData.getProfile();

        lin = (LinearLayout) findViewById(R.id.lin);
        wheelPicker1 = (WheelPicker) findViewById(R.id.wheel1);
        wheelPicker2 = (WheelPicker) findViewById(R.id.wheel2);
        cancle = (Button) findViewById(R.id.cancle);
        sure = (Button) findViewById(R.id.sure);

        bankLin = (LinearLayout) findViewById(R.id.bank_lin);
        bankWheel = (WheelPicker) findViewById(R.id.bank_wheel);
        bankCancle = (Button) findViewById(R.id.bank_cancle);
        bankSure = (Button) findViewById(R.id.bank_sure);

        bankcard = (ImageView) findViewById(R.id.bankcard);
        name = (EditText) findViewById(R.id.name);
        cardnum = (EditText) findViewById(R.id.cardnum);
        bankname = (TextView) findViewById(R.id.bankname);
        title = (TextView) findViewById(R.id.head_text_title);
        back = (ImageView) findViewById(R.id.head_img_left);
        next = (TextView) findViewById(R.id.next);
        account = (TextView) findViewById(R.id.account_et);
        icSm = (ImageView) findViewById(R.id.ic_sm);
        bankAddressPro = (TextView) findViewById(R.id.address_pro);
        id_bank = (ImageView) findViewById(R.id.id_bank);
        bankSub = (TextView) findViewById(R.id.sub_bank);

        account.setText(user_profile.getMobile());
        phone = (EditText) findViewById(R.id.phone);

        textv_tishi = (TextView) findViewById(R.id.textv_tishi);
        textv_tishi.setText("请正确填写真实信息，否则结算会造成延时到帐，资料填写后不可以更改，如需更改请联系客服" + loginData.getTel());
        // When the server switch is exactly "1", the ID details come from the stored profile. A
        // null or any other value falls back to the extras "name", "address", "card_no",
        // "start_time", "end_time", "photo" and "back_photo" of the launching intent.
        if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch().equals("1")) {
            cardName = user_profile.getId_card_name();
            address = user_profile.getId_card_address();
            cardNo = user_profile.getId_card_no();
            startTime = user_profile.getId_card_start_time();
            endTime = user_profile.getId_card_end_time();

            photo = user_profile.getId_card_front_photo();
            backPhoto = user_profile.getId_card_back_photo();
            name.setText(cardName);
        } else {
            cardName = getIntent().getStringExtra("name");
            address = getIntent().getStringExtra("address");
            cardNo = getIntent().getStringExtra("card_no");
            startTime = getIntent().getStringExtra("start_time");
            endTime = getIntent().getStringExtra("end_time");

            photo = getIntent().getStringExtra("photo");
            backPhoto = getIntent().getStringExtra("back_photo");
            name.setText(cardName);
        }
        // The reserved phone is prefilled with the account mobile but stays editable; submission
        // only checks its length.
        phone.setText(user_profile.getMobile());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("银行卡认证");
        // Opens the OCR camera in bank card mode, writing to the FileUtil.getBankCard path. The
        // result comes back as request 1001, and onActivityResult reads the same path.
        bankcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckBankCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getBankCard(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 1001);
            }
        });


        // The scan icon starts the same camera request as tapping the card image, so either entry
        // point leads to the same 1001 handling.
        icSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckBankCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath", FileUtil.getBankCard(getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "bankCard");
                startActivityForResult(intent, 1001);
            }
        });

        // Sets the face SDK thresholds now so they are in place before bankCheck starts the
        // liveness activity.
        setFaceConfig();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failing one shows its prompt. The card
                // number is checked separately from smFront because smFront is set as soon as the
                // camera returns, before OCR fills the number field.
                if (!smFront) {
                    Toast.makeText(mContext, "请扫描银行卡", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(cardnum.getText().toString())) {
                    Toast.makeText(mContext, "请重新扫描银行卡", Toast.LENGTH_SHORT).show();
                } else if (!smBack) {
                    Toast.makeText(mContext, "请选择手持身份证和银行卡的照片", Toast.LENGTH_SHORT).show();
                } else if (bankname.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请选择开户银行", Toast.LENGTH_SHORT).show();
                } else if (bankSub.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请选择开户支行", Toast.LENGTH_SHORT).show();
                } else if (bankAddressPro.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请选择开户省市", Toast.LENGTH_SHORT).show();
                } else if (phone.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请输入预留手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // Exactly 11 characters are required. Only length is counted, so "1381234567x"
                    // passes here.
                    if (phone.getText().toString().length() != 11) {
                        Toast.makeText(mContext, "预留手机号位数错误", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog is created before the first upload so that each failure
                        // callback down the chain can dismiss it.
                        dialogUtil = new DialogUtil(mContext);
                        File f = FileUtil.getBankCard(getApplicationContext());
                        // Recompresses the original OCR file to a JPEG of at most 1440x1920 at
                        // quality 90 in the cache directory, rather than reusing the preview file
                        // made in onActivityResult.
                        File newFile = new CompressHelper.Builder(mContext)
                                .setMaxWidth(1440)
                                .setMaxHeight(1920)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                                .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                                .build()
                                .compressToFile(f);
                        // Starts the chain: bank card upload, then hand-held upload, then
                        // bankCheck, then liveness, then compareFace, then uploadFaceFile, then
                        // faceCommit, then login.
                        uploadBankFile(newFile);
                    }
                }
            }
        });

        id_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tackpicture();
            }
        });

        // Shows the province/city panel and hides the bank panel, so only one picker panel is
        // visible at a time.
        bankAddressPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.VISIBLE);
                bankLin.setVisibility(View.GONE);
            }
        });

        // The bank panel needs a non-empty address because the bank list is requested per province
        // and city.
        bankname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankAddressPro.getText().toString().length() == 0) {
                    Toast.makeText(mContext, "请先选择城市", Toast.LENGTH_LONG).show();
                } else {
                    lin.setVisibility(View.GONE);
                    bankLin.setVisibility(View.VISIBLE);
                }
            }
        });

        // Passes the sub-branch names from the last getzhihang call to the search screen; the
        // chosen name comes back as request 3000.
        bankSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankname.getText().length() == 0) {
                    Toast.makeText(mContext, "请先选择银行", Toast.LENGTH_LONG).show();
                } else {
                    Intent i = new Intent(mContext, SearchBankActivity.class);
                    i.putExtra("data", data_zhihang_xin);
                    startActivityForResult(i, 3000);
                }
            }
        });

        // Both buttons only hide the panel. The picked values were already applied by the wheel
        // listeners as the user scrolled.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.GONE);
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin.setVisibility(View.GONE);
            }
        });

        // The address text first shows the new province with the old city; getshiqi then resets
        // city to the first city of the new province and reloads banks. For example, moving from
        // province A with city A1 to province B briefly shows "B"+"A1" until B's cities arrive.
        wheelPicker1.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                province = proList.get(position);
                bankAddressPro.setText(province + city);
                getshiqi(province);
            }
        });

        // A city change only updates the field and the address text; it does not request a new
        // bank list itself.
        wheelPicker2.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                city = cityList.get(position);
                bankAddressPro.setText(province + city);
            }
        });

        // Both bank panel buttons take the wheel's current position, set the bank name, hide the
        // panel and load that bank's sub-branches. They expect bank_data_list to have been loaded
        // by getbanlist.
        bankCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankname.setText(bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
                bankLin.setVisibility(View.GONE);
                getzhihang(province, city, bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
            }
        });

        bankSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankname.setText(bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
                bankLin.setVisibility(View.GONE);
                getzhihang(province, city, bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
            }
        });

        // Scrolling updates the bank name live, but sub-branches reload only when a panel button
        // is pressed.
        bankWheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                bankname.setText(bank_data_list.get(position).getBank_name());
            }
        });

        // The face-match token request and the province cascade start together and finish
        // independently.
        checkPermission();
        getshengfen();
    }

    //发起拍照

    private void tackpicture() {
        // Both permissions are requested together whenever either one is missing. The photo is
        // taken only when both are already granted, and it returns as request 2001.
        if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 1);
        } else if (ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 1);
        } else {
            path = TakePhotoUtil.TakePhoto(CheckBankCardActivity.this, 2001);
        }
    }


    /**
     * 上传银行卡文件
     */
    public void uploadBankFile(File file) {
        // Sends the compressed bank card as an "image" upload. The response is cast to ResultUrl,
        // so the connection helper must map this request to that type.
        UploadFile params = new UploadFile();
        params.setType("image");
        params.setFile(file);
        RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, CheckBankCardActivity.this, 23);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ResultUrl resultUrl = (ResultUrl) result;
                // Keeps the uploaded URL for bankCheck and moves on to the hand-held photo. On
                // failure the chain stops and the screen stays open.
                bankPhoto = resultUrl.getUrl();
                uploadIDBankFile();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }

            }
        });
    }


    /**
     * 上传手持身份证和银行卡文件
     */
    public void uploadIDBankFile() {
        UploadFile params = new UploadFile();
        params.setType("image");
        // Reads the file stored in path by tackpicture and compresses it with the same 1440x1920,
        // quality 90 JPEG settings as the bank card.
        File f = new File(path);
        File newFile = new CompressHelper.Builder(mContext)
                .setMaxWidth(1440)
                .setMaxHeight(1920)
                .setQuality(90)
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                .build()
                .compressToFile(f);
        params.setFile(newFile);
        RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, CheckBankCardActivity.this, 23);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ResultUrl resultUrl = (ResultUrl) result;
                // Both image URLs are now set, so the details can be posted.
                id_bank_photo = resultUrl.getUrl();
                bankCheck();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }

            }
        });
    }


    /**
     * 上传人脸照片
     * @param file
     */
    public void uploadFaceFile(File file) {
        // Uploads the decoded liveness frame. On success the face-match score and the new URL go
        // to faceCommit; on failure the screen closes.
        UploadFile params = new UploadFile();
        params.setType("image");
        params.setFile(file);
        RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, CheckBankCardActivity.this, 23);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ResultUrl resultUrl = (ResultUrl) result;
                String url = resultUrl.getUrl();
                faceCommit(faceCode, url);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                finish();
            }
        });
    }


    /**
     * 银行卡提交
     */
    public void bankCheck() {
        // Combines the ID details from onCreate, the typed card number and phone, the picker
        // values, and both uploaded image URLs into one request.
        final IdCardInfo params = new IdCardInfo();
        params.setUsid(user_profile.getId());
        params.setCard_name(cardName);
        params.setCard_address(address);
        params.setCard_no(cardNo);
        params.setCard_star_date(startTime);
        params.setCard_end_date(endTime);

        params.setIdcard_photo(photo);
        params.setIdcard_back_photo(backPhoto);
        params.setBank(bankname.getText().toString());
        params.setBank_no(cardnum.getText().toString());
        params.setBank_mobile(phone.getText().toString());
        params.setProvince(province);
        params.setCity(city);
        params.setBank_card_photo(bankPhoto);
        params.setBank_sub(bankSub.getText().toString());
        params.setId_bank_card_photo(id_bank_photo);
        RequestParam param = new RequestParam(WebSite.BANK_CARD_CHECK, params, CheckBankCardActivity.this, 57);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The bank card step is accepted before any face check. The liveness screen
                // returns its best frame as request 1003.
                startActivityForResult(new Intent(mContext, FaceLivenessExpActivity.class), 1003);
            }

            @Override
            public void onFailure(String message) {
                // A failed submission leaves the screen open with the entered data, so the user
                // can press next again, which repeats both uploads.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
            }
        });
    }

    /**
     * 人脸对比结果提交
     */
    public void faceCommit(String probability, String photoUrl) {
        // Sends the face-match score as the probability, together with the uploaded face photo
        // URL.
        final IdCardInfo params = new IdCardInfo();
        params.setUsid(user_profile.getId());
        params.setFace_probability(probability);
        params.setUser_face_photo(photoUrl);
        RequestParam param = new RequestParam(WebSite.FACE_CHECK, params, CheckBankCardActivity.this, 58);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // Success and failure both log in again using the credentials and token held
                // statically on LoginActivity; the failure path shows its message first.
                login(LoginActivity.dl_phone.toString(), LoginActivity.dl_pw.toString(), LoginActivity.accessToken_xin);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                login(LoginActivity.dl_phone.toString(), LoginActivity.dl_pw.toString(), LoginActivity.accessToken_xin);
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
            }
        });
    }

    /**
     * Logs in again to fetch fresh account data after verification. On success it saves the
     * credentials and the new user info, then closes this screen.
     */
    private void login(final String username, final String password, String accessToken) {
        final RegisterInfo registerInfo = new RegisterInfo();
        registerInfo.setMobile(username);
        registerInfo.setPassword(password);
        registerInfo.setAccessToken(accessToken);

        final RequestParam param = new RequestParam(WebSite.login_new, registerInfo, CheckBankCardActivity.this, 2);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                LoginInfo_old info = (LoginInfo_old) result;
                info.getData();

                SPConfig.getInstance(getApplicationContext()).setAccountInfo(username, password);
                SPConfig.getInstance(getApplicationContext()).saveUserInfo(info);
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                finish();

                // When ID data did not come from the profile switch, the ID card screen held in
                // CheckIDCardActivity.checkIDCardActivity is closed too, so both verification
                // screens leave together.
                if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch() == null || !SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch().equals("1")) {
                    CheckIDCardActivity.checkIDCardActivity.finish();
                }
            }

            @Override
            public void onFailure(String message) {
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                // Even a failed login closes the screen; the message is shown afterwards through
                // the base activity helper.
                finish();
                ShowToast(mContext, "" + message);
            }
        });
    }


    /**
     * Loads provinces with no request body. If the list is non-empty, it selects the first
     * province and requests its cities, which drives the rest of the cascade.
     */
    private void getshengfen() {
        RequestParam param = new RequestParam(WebSite.get_shengfen_list_new, null, mContext, 855);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                shenfenlist = (ArrayList<ShenfenDataInfo>) result;
                if (shenfenlist != null) {
                    data_shenfen = new String[shenfenlist.size()];
                    proList.clear();
                    for (int i = 0; i < shenfenlist.size(); i++) {
                        data_shenfen[i] = shenfenlist.get(i).getProvince();
                        proList.add(shenfenlist.get(i).getProvince());
                    }
                }
                // This is set even when the result is null, in which case the wheel keeps whatever
                // proList already held (empty on first load).
                wheelPicker1.setData(proList);

                if (shenfenlist != null) {
                    if (shenfenlist.size() != 0) {
                        province = proList.get(0);
                        getshiqi(shenfenlist.get(0).getProvince());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Reuses the FeedBack object as a carrier: name holds the province and type holds the city.
     */
    private void getbanlist(final String shenfen_name, final String shiqu_name) {
        FeedBack params = new FeedBack();
        params.setName(shenfen_name);
        params.setType(shiqu_name);

        RequestParam param = new RequestParam(WebSite.get_bank_list_xin_new, params, mContext, 857);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                bank_data_list = (ArrayList<BankData_xinInfo>) result;
                if (bank_data_list != null) {
                    data_bank = new String[bank_data_list.size()];
                    bankList.clear();
                    for (int i = 0; i < bank_data_list.size(); i++) {
                        data_bank[i] = bank_data_list.get(i).getBank_name();
                        bankList.add(bank_data_list.get(i).getBank_name());
                    }
                }
                // After the banks load, the bank at the wheel's current position becomes the
                // default and its sub-branches are requested, so the bank and sub-branch fields
                // fill in without user input.
                bankWheel.setData(bankList);
                if (bank_data_list != null && bank_data_list.size() != 0) {
                    bankname.setText(bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
                    getzhihang(province, city, bank_data_list.get(bankWheel.getCurrentItemPosition()).getBank_name());
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Sends name as the province, type as the city and page as the bank name to the sub-branch
     * endpoint.
     */
    private void getzhihang(String shenfen_name, String shiqu_name, String bank_xin_name) {
        FeedBack params = new FeedBack();
        params.setName(shenfen_name);
        params.setType(shiqu_name);
        params.setPage(bank_xin_name);
        RequestParam param = new RequestParam(WebSite.get_zhihang_list_xin_new, params, mContext, 858);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                zhihang_data_list = (ArrayList<ZhihangData_xinInfo>) result;
                if (zhihang_data_list != null) {
                    data_zhihang_xin = new String[zhihang_data_list.size()];
                    for (int i = 0; i < zhihang_data_list.size(); i++) {
                        data_zhihang_xin[i] = zhihang_data_list.get(i).getBank_sub();
                    }
                }
                // Shows the first sub-branch as the default. An empty result leaves the previous
                // sub-branch text in place, and a null result also keeps the previous
                // data_zhihang_xin array.
                if (zhihang_data_list != null) {
                    if (zhihang_data_list.size() != 0) {
                        bankSub.setText(zhihang_data_list.get(0).getBank_sub());
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Requests the cities of one province and, on success, continues the cascade into banks.
     */
    private void getshiqi(final String shenfen) {
        FeedBack params = new FeedBack();
        params.setName(shenfen);

        RequestParam param = new RequestParam(WebSite.get_shiqu_list_new, params, mContext, 856);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                shiqulist = (ArrayList<ShiquDataInfo>) result;
                if (shiqulist != null) {
                    data_shiqu = new String[shiqulist.size()];
                    cityList.clear();
                    for (int i = 0; i < shiqulist.size(); i++) {
                        data_shiqu[i] = shiqulist.get(i).getCity();
                        cityList.add(shiqulist.get(i).getCity());
                    }
                }
                wheelPicker2.setData(cityList);
                // City becomes the first entry. If the province has no cities, city keeps its
                // previous value, which is still used for the address text and the bank request.
                if (cityList != null) {
                    if (cityList.size() != 0) {
                        city = cityList.get(0);
                    }
                }
                bankAddressPro.setText(province + city);
                getbanlist(province, city);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the SDK's current configuration, tightens its thresholds and writes it back. The
     * liveness activity started from bankCheck then runs with these values.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        // SDK初始化已经设置完默认参数（推荐参数），您也根据实际需求进行数值调整

        // 模糊度范围 (0-1) 推荐小于0.7
        config.setBlurnessValue(0.7f);
        // 光照范围 (0-1) 推荐大于40
        config.setBrightnessValue(40);
        // 裁剪人脸大小
        config.setCropFaceValue(600);
        // 人脸yaw,pitch,row 角度，范围（-45，45），推荐-15-15
        config.setHeadPitchValue(15);
        // All three head angles use the same 15 degree limit, within the recommended range noted
        // above.
        config.setHeadRollValue(15);
        config.setHeadYawValue(15);
        // 最小检测人脸（在图片人脸能够被检测到最小值）80-200， 越小越耗性能，推荐120-200
        config.setMinFaceSize(200);
        // 非人脸阈值
        config.setNotFaceValue(0.8f);
        // 人脸遮挡范围 （0-1） 推荐小于0.5
        config.setOcclusionValue(0.5f);

        // Face quality checks are turned on, and the liveness actions are asked in random order.
        config.setCheckFaceQuality(true);
        config.setLivenessRandom(true);

        // Six actions are enabled: mouth, eye, head up, head down, head left and head right.
        List<LivenessTypeEnum> livenessList = new ArrayList<LivenessTypeEnum>();

        livenessList.add(LivenessTypeEnum.Mouth);
        livenessList.add(LivenessTypeEnum.Eye);
        livenessList.add(LivenessTypeEnum.HeadUp);
        livenessList.add(LivenessTypeEnum.HeadDown);
        livenessList.add(LivenessTypeEnum.HeadLeft);
        livenessList.add(LivenessTypeEnum.HeadRight);

        config.setLivenessTypeList(livenessList);

        // FaceConfig配置
        config.setFaceDecodeNumberOfThreads(3);
        // The modified config must be set back on the manager for the SDK to use it.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code matches one launcher: 1001 OCR camera, 2001 hand-held photo, 3000
        // sub-branch search, 1003 liveness, 1004 selected image.
        if (requestCode == 1001) {
            //银行卡正面
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The flag is set before OCR runs, so a failed recognition still passes this
                    // gate; the empty card number check in next catches that case.
                    smFront = true;
                    BankCardParams param = new BankCardParams();
                    String filePath = FileUtil.getBankCard(getApplicationContext()).getAbsolutePath();
                    File f = new File(filePath);
                    // Compresses with the library defaults only for the preview and the OCR call.
                    // Submission recompresses the original file with its own settings.
                    File newFile = CompressHelper.getDefault(mContext).compressToFile(f);
                    param.setImageFile(newFile);

                    // Memory and disk caching are skipped so that a rescan, which writes to the
                    // same output path, does not show the old image.
                    Glide.with(mContext)
                            .load(newFile.getAbsolutePath())
                            .placeholder(R.drawable.icon_bankcard)
                            .error(R.drawable.icon_bankcard)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(bankcard);
                    // 调用银行卡识别服务
                    OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                        @Override
                        public void onResult(BankCardResult result) {
                            // Removes all whitespace from the recognised number, so "6222 0211
                            // 0000 1234" becomes "6222021100001234".
                            cardnum.setText(result.getBankCardNumber().replaceAll("\\s*", ""));
                        }

                        @Override
                        public void onError(OCRError error) {
                            Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (requestCode == 1002) {

        } else if (requestCode == 2001) {
            // -1 is the value of Activity.RESULT_OK.
            if (resultCode == -1) {
                smBack = true;
                File f = new File(path);
                // This compressed copy only feeds the preview; uploadIDBankFile compresses the
                // file at path again when submitting.
                File newFile = new CompressHelper.Builder(mContext)
                        .setMaxWidth(1440)
                        .setMaxHeight(1920)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                        .build()
                        .compressToFile(f);
                Glide.with(mContext)
                        .load(newFile.getAbsolutePath())
                        .placeholder(R.drawable.icon_id_bank_photo)
                        .error(R.drawable.icon_id_bank_photo)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(id_bank);
            }

        } else if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                // A null name from the search screen leaves the current sub-branch unchanged.
                String str = data.getStringExtra("data");
                if (str != null) {
                    bankSub.setText(str);
                }
            }
        } else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                // The card details were already accepted before this point. A cancelled liveness
                // check, or any error while starting the comparison, just closes the screen.
                String base64 = "";
                try {
                    base64 = data.getStringExtra("bestImage");
                    compareFace(base64);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (dialogUtil != null) {
                        dialogUtil.dismiss();
                    }
                    finish();
                }
            } else {
                finish();
            }
        } else if (requestCode == 1004) {
            //手持身份证和银行卡
            if (resultCode == Activity.RESULT_OK) {
                // Uses the first selected image. It marks the hand-held photo as taken and shows a
                // preview, but it does not change path.
                pathList = data.getStringArrayListExtra("select_result");
                File f = new File(pathList.get(0));
                File newFile = new CompressHelper.Builder(mContext)
                        .setMaxWidth(1440)
                        .setMaxHeight(1920)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                        .build()
                        .compressToFile(f);
                smBack = true;
                Glide.with(mContext)
                        .load(newFile.getAbsolutePath())
                        .placeholder(R.drawable.icon_id_bank_photo)
                        .error(R.drawable.icon_id_bank_photo)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(id_bank);
            }
        }
    }

    /**
     * Posts a form to the face-match endpoint with the access token stored on DemoApplication by
     * checkPermission.
     */
    private void compareFace(final String base64) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        RequestParams params = new RequestParams();
        params.put("access_token", DemoApplication.token);

        // Looks for a cached base64 ID front image stored under a key built from the account
        // mobile; an empty string default means nothing is cached.
        String cardbase64 = SharedPreferencesUtils.get(mContext, "base64_idcard_front_" + SPConfig.getInstance(getApplicationContext()).getUserInfo_new().getData().getProfile().getMobile(), "").toString();
        try {
            String filePath = FileUtil.getIDCard_Front(getApplicationContext()).getAbsolutePath();
            // Without a cached copy, the ID front file is encoded on the spot. Either way the
            // "images" field is the ID front image, then a comma, then the liveness frame.
            if (StringUtil.isEmpty(cardbase64)) {
                params.put("images", Base64Util.encodeBase64File(filePath) + "," + base64);
            } else {
                params.put("images", cardbase64 + "," + base64);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.post(AppConfig.AIP_HOST + "rest/2.0/face/v2/match", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFailure(Throwable throwable, String s) { // 请求失败回调
                        // A failed request shows a toast, dismisses the dialog and closes the
                        // screen without posting any face result.
                        log.e("error:" + s + throwable.toString());
                        log.e("throwable" + throwable.toString());
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                        if (dialogUtil != null) {
                            dialogUtil.dismiss();
                        }
                        finish();
                    }

                    @Override
                    public void onSuccess(String result) { // 请求成功回调
                        log.e("++++++result:" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Takes the score from the first entry of the "result" array. A
                            // missing array, an empty array or a missing score throws
                            // JSONException, which is routed to onFailure so it is handled the
                            // same way as a network failure.
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            JSONObject jo = jsonArray.getJSONObject(0);
                            faceCode = jo.getString("score");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onFailure(e, result);
                            return;
                        }
                        // Decodes the liveness frame into face.jpg in the app files directory,
                        // overwriting any previous file, so it can be uploaded as an image file.
                        File file = new File(mContext.getFilesDir(), "face.jpg");
                        Base64Util.decoderBase64File(base64, file.getAbsolutePath());
                        uploadFaceFile(file);
                    }

                });
    }

    /**
     * 获取人脸token
     */
    private void checkPermission() {
        // Requests an access token using the client credentials grant with the configured API key
        // and secret. The token is stored in a static field that compareFace reads later.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        RequestParams params = new RequestParams();
        params.put("grant_type", "client_credentials");
        params.put("client_id", AppConfig.FACE_CHECK_APIKEY);
        params.put("client_secret", AppConfig.FACE_CHECK_SECRETKEY);
        client.post(AppConfig.AIP_HOST + "oauth/2.0/token", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onFailure(Throwable throwable, String s) { // 请求失败回调
                        // A failed token request is only logged. compareFace still runs later with
                        // whatever token value DemoApplication.token holds.
                        log.e("error:" + s + throwable.toString());
                        log.e("throwable" + throwable.toString());
                    }

                    @Override
                    public void onSuccess(String result) { // 请求成功回调
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String token = jsonObject.getString("access_token");
                            DemoApplication.token = token;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a titled dialog with empty confirm and cancel callbacks and shows the given text as a
     * TextView inside it.
     */
    private void show(String string) {
        DialogUtil dialog = new DialogUtil(CheckBankCardActivity.this, "提示", 2, new DialogUtil.OnCancleAndConfirmListener() {

            @Override
            public void confirm() {
            }

            @Override
            public void cancle() {

            }
        });
        TextView tSure = new TextView(CheckBankCardActivity.this);
        tSure.setText(string);
        dialog.setContent(tSure);
    }
}
