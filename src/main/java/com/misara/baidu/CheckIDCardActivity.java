/*
 * Runs the ID-card verification screen: the user photographs the front and back of an ID card, the
 * OCR SDK fills the name, number, address and validity fields, and the next button uploads both
 * photos. Camera results come back through onActivityResult, which compresses each image, shows it
 * and passes it to recIDCard. recIDCard writes the recognised text into the views and sets the
 * smFront/smBack flags and the start and end dates that the next button checks. Submission is a
 * chain of calls: uploadFile (front) calls uploadFile2 (back) on success, which either calls
 * idCardCheck or opens the bank-card screen with extras. Each network step runs only after the one
 * before it succeeds.
 */
package com.misara.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbevex.utils.StringUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.misara.kadashi.R;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.IdCardInfo;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.ResultUrl;
import com.misara.kadashi.info.UploadFile;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.FileUtil;

import java.io.File;

/*      身份认证            */
public class CheckIDCardActivity extends BaseActivity {
    private Context mContext;
    private TextView title;
    private ImageView back;
    private ImageView idcard1, idcard2, icSm,icSmTime;
    private EditText name, idnum, address, time;
    private TextView textv_tishi;
    private TextView next, account;
    /**
     * Set only by a back-side OCR result, and reformatted to yyyy-MM-dd when the raw value has 8
     * characters; the next button refuses to submit while either date is null.
     */
    private String startTime;
    private String endTime;
    private DialogUtil dialogUtil;
    private User_profile user_profile;
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    public static CheckIDCardActivity checkIDCardActivity;
    /**
     * Each flag becomes true only when OCR of that side fills all its fields without an exception.
     * The next button requires both flags before any upload starts.
     */
    private boolean smFront = false;    // 身份证扫描正反面
    private boolean smBack = false;
    /**
     * Server URLs of the uploaded photos: the front URL is set in uploadFile, then the back URL in
     * uploadFile2, and both are sent on together.
     */
    private String idcardUrl;
    private String idcardbackUrl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_idcard);
        checkIDCardActivity=this;

        idcard1 = (ImageView) findViewById(R.id.idcard1);
        idcard2 = (ImageView) findViewById(R.id.idcard2);
        mContext=this;
        // Reads the saved login data; onCreate relies on it and its profile being present, because
        // the mobile number and support phone are read from them straight away.
        LoginData loginData = SPConfig.getInstance(getApplicationContext()).getUserInfo().getData();
        user_profile = loginData.getProfile();

        name = (EditText) findViewById(R.id.name);
        idnum = (EditText) findViewById(R.id.idnum);
        address = (EditText) findViewById(R.id.address);
        // This id comes from the OCR UI library's R class, not the app's own R, so the layout must
        // contain a view with that library id.
        time = (EditText) findViewById(com.baidu.ocr.ui.R.id.time);

        title = (TextView) findViewById(R.id.head_text_title);
        back = (ImageView) findViewById(R.id.head_img_left);
        icSm = (ImageView) findViewById(R.id.ic_sm);
        icSmTime = (ImageView) findViewById(R.id.ic_sm_time);

        next = (TextView) findViewById(R.id.next);
        account = (TextView) findViewById(R.id.account_et);
        account.setText(user_profile.getMobile());
        textv_tishi = (TextView) findViewById(R.id.textv_tishi);
        textv_tishi.setText("请正确填写真实信息，否则结算会造成延时到帐，资料填写后不可以更改，如需更改请联系客服" + loginData.getTel());
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title.setText("身份认证");

        // The old front image is deleted first so that an earlier capture at the same path cannot
        // be picked up again. The camera writes to that path and reports back through
        // onActivityResult with the contentType given here.
        idcard1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点开相机拍照
                File desFile = FileUtil.getIDCard_Front(getApplication());
                if (desFile.exists()) {
                    desFile.delete();
                }
                Intent intent = new Intent(CheckIDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getIDCard_Front(getApplication()).getAbsolutePath());
                // The SDK license token and the native flag are passed as extras for the camera
                // activity to read.
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // The scan icon starts the same front-side capture as tapping the front image.
        icSm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点开相机拍照

                File desFile = FileUtil.getIDCard_Front(getApplication());
                if (desFile.exists()) {
                    desFile.delete();
                }
                Intent intent = new Intent(CheckIDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getIDCard_Front(getApplication()).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });
        // The scan icon for the validity date starts the back-side capture, the same as tapping
        // the back image.
        icSmTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点开相机拍照
                File desFile = FileUtil.getIDCard_Back(getApplication());
                if (desFile.exists()) {
                    desFile.delete();
                }
                Intent intent = new Intent(CheckIDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getIDCard_Back(getApplication()).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
            }
        });

        idcard2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点开相机拍照
                File desFile = FileUtil.getIDCard_Back(getApplication());
                if (desFile.exists()) {
                    desFile.delete();
                }
                Intent intent = new Intent(CheckIDCardActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getIDCard_Back(getApplication()).getAbsolutePath());
                intent.putExtra("nativeToken", OCR.getInstance().getLicense());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("contentType", "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);

            }
        });


        // Checks run in a fixed order and the first failure shows its toast and stops. Example:
        // front scanned but back not scanned gives the back-side prompt before any text field is
        // looked at. Uploading starts only when every check passes.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!smFront) {
                    Toast.makeText(mContext, "请扫描身份证正面", Toast.LENGTH_SHORT).show();
                } else if (!smBack) {
                    Toast.makeText(mContext, "请扫描身份证反面", Toast.LENGTH_SHORT).show();
                } else if (startTime == null) {
                    Toast.makeText(mContext, "请重新扫描身份证反面", Toast.LENGTH_SHORT).show();
                } else if (endTime == null) {
                    Toast.makeText(mContext, "请重新扫描身份证反面", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(name.getText().toString())) {
                    Toast.makeText(mContext, "请重新扫描身份证正面", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(idnum.getText().toString())) {
                    Toast.makeText(mContext, "请重新扫描身份证正面", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(address.getText().toString())) {
                    Toast.makeText(mContext, "请重新扫描身份证正面", Toast.LENGTH_SHORT).show();
                } else if (StringUtil.isEmpty(time.getText().toString())) {
                    Toast.makeText(mContext, "请重新扫描身份证反面", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is created here; each network callback dismisses it when it is
                    // not null.
                    dialogUtil=new DialogUtil(mContext);
                    File file = FileUtil.getIDCard_Front(getApplicationContext());//压缩
                    // The front image is shrunk to at most 1440x1920, saved as JPEG at quality 90
                    // into the cache directory, and that copy is uploaded.
                    File newFile = new CompressHelper.Builder(mContext)
                            .setMaxWidth(1440)
                            .setMaxHeight(1920)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                            .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                            .build()
                            .compressToFile(file);
                    //上传图片
                    uploadFile(newFile);
                }
            }
        });
    }

    /**
     * 提交身份证信息
     * @param photo     身份证正面图片地址
     * @param backPhoto 身份证反面图片地址
     */
    public void idCardCheck(String photo,String backPhoto){
        // Field values are read from the text views at submit time, so whatever they hold at that
        // moment, OCR-filled or edited, is what gets sent.
        IdCardInfo params = new IdCardInfo();
        params.setUsid(user_profile.getId());
        params.setCard_name(name.getText().toString());//            姓名
        params.setCard_address(address.getText().toString());//      户籍地址
        params.setCard_no(idnum.getText().toString());//             身份证号码
        params.setCard_star_date(startTime);//         有效期开始
        params.setCard_end_date(endTime);//         有效期结束
        params.setIdcard_photo(photo); //身份证正面
        params.setIdcard_back_photo(backPhoto);//身份证反面
        RequestParam param = new RequestParam(WebSite.ID_CARD_CHECK, params, this, 56);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                if(dialogUtil!=null){
                    dialogUtil.dismiss();
                }
//                更新本地保存的个人资料
                LoginInfo_old userInfo_new = SPConfig.getInstance(mContext).getUserInfo_new();
                LoginData data = userInfo_new.getData();
                User_profile userinfo = data.getProfile();//得到原来个人资料

                userinfo.setId_card_name(name.getText().toString());//            姓名
                userinfo.setId_card_no(idnum.getText().toString());//            身份证号
                userinfo.setId_card_address(address.getText().toString());
                userinfo.setId_card_start_time(startTime);
                userinfo.setId_card_end_time(endTime);
                userinfo.setId_card_front_photo(photo); //身份证正面
                userinfo.setId_card_back_photo(backPhoto);//身份证反面

                data.setProfile(userinfo);
                // Records the step value "2" with the profile before saving it back.
                data.setOcr_auth_step("2");
                userInfo_new.setData(data);
                SPConfig.getInstance(mContext).saveUserInfo(userInfo_new);

                // finish() removes this screen, so pressing back from the bank-card screen does
                // not return here.
                Intent i = new Intent(mContext, CheckBankCardActivity.class);
                startActivity(i);
                finish();
            }
            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if(dialogUtil!=null){
                    dialogUtil.dismiss();
                }
            }
        });
    }
    /**
     * 上传个人身份证正面照片
     * @param file
     */
    public void uploadFile(final File file) {
        // Uploads the compressed front photo. The back photo is compressed and uploaded only
        // inside the success callback, so a failed front upload never sends the back.
        UploadFile params = new UploadFile();
        params.setType("image");
        params.setFile(file);
        RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, this,23);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // The cast relies on the Connect layer parsing this upload response into a
                // ResultUrl.
                ResultUrl resultUrl = (ResultUrl) result;
                //成功后上传身份证反面照片
                idcardUrl= resultUrl.getUrl();
                File file = FileUtil.getIDCard_Back(getApplicationContext());//压缩
                File newFile = new CompressHelper.Builder(mContext)
                        .setMaxWidth(1440)
                        .setMaxHeight(1920)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                        .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                        .build()
                        .compressToFile(file);
                // The back image goes through the same 1440x1920, quality-90 JPEG compression as
                // the front before it is uploaded.
                uploadFile2(newFile);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if(dialogUtil!=null){
                    dialogUtil.dismiss();
                }
            }
        });
    }

    /**
     * 上传个人身份证反面照片
     */
    public void uploadFile2(final File file) {
        // Uploads the compressed back photo. Its success callback decides whether the card data
        // goes to the server now or is handed to the next screen.
        UploadFile params = new UploadFile();
        params.setType("image");
        params.setFile(file);
        RequestParam param = new RequestParam(WebSite.up_zhaopian_new, params, this,23);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                ResultUrl resultUrl = (ResultUrl) result;
                idcardbackUrl = resultUrl.getUrl();
                // A switch value of "1" submits through idCardCheck. Any other value, or a null
                // one, skips that request and passes the fields and both URLs as extras to the
                // bank-card screen.
                if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch()!=null){
                    if(SPConfig.getInstance(mContext).getUserInfo_new().getData().getIdcard_check_switch().equals("1")){
                        idCardCheck(idcardUrl,idcardbackUrl);//提交身份证信息
                    }else{
                        // On this path the activity is not finished, so it stays on the back stack
                        // under the bank-card screen.
                        Intent i = new Intent(mContext, CheckBankCardActivity.class);
                        i.putExtra("name",name.getText().toString());
                        i.putExtra("address",address.getText().toString());
                        i.putExtra("card_no",idnum.getText().toString());
                        i.putExtra("start_time",startTime);
                        i.putExtra("end_time",endTime);
                        i.putExtra("photo",idcardUrl);
                        i.putExtra("back_photo",idcardbackUrl);
                        startActivity(i);
                    }
                }else{
                    Intent i = new Intent(mContext, CheckBankCardActivity.class);
                    i.putExtra("name",name.getText().toString());
                    i.putExtra("address",address.getText().toString());
                    i.putExtra("card_no",idnum.getText().toString());
                    i.putExtra("start_time",startTime);
                    i.putExtra("end_time",endTime);
                    i.putExtra("photo",idcardUrl);
                    i.putExtra("back_photo",idcardbackUrl);
                    startActivity(i);
                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                if(dialogUtil!=null){
                    dialogUtil.dismiss();
                }
            }
        });
    }


    /**
     * 百度ocr相机请求码
     */
    private static final int REQUEST_CODE_CAMERA = 1001;

    /**
     * 百度SDK ID扫描  检测
     *
     * @param idCardSide 身份证正反面
     * @param filePath   拍照保存地址
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Sends one image to the OCR SDK for one side of the card and stores the result in the
        // views and fields; it only reports through its callbacks.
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
                    // The side reported in the result decides which fields are filled; any value
                    // other than "front" is handled as the back.
                    if (result.getIdCardSide().equals("front")) {   //身份证正面
                        // If any of the three words is missing, the call throws, the catch drops
                        // the exception, and smFront keeps its previous value.
                        try {
                            name.setText(result.getName().getWords());
                            idnum.setText(result.getIdNumber().getWords());
                            address.setText(result.getAddress().getWords());
                            smFront = true;
                        } catch (Exception e) {

                        }
                    } else {
                        try {
                            startTime = result.getSignDate().getWords();//签发日期
                            endTime = result.getExpiryDate().getWords();//失效日期
                            // Example: "20150301" has 8 characters and becomes "2015-03-01".
                            // Values of any other length are kept as they are.
                            if (startTime != null && startTime.length() == 8) {
                                startTime = startTime.substring(0, 4) + "-" + startTime.substring(4, 6) + "-" + startTime.substring(6, 8);
                            }
                            if (endTime != null && endTime.length() == 8) {
                                endTime = endTime.substring(0, 4) + "-" + endTime.substring(4, 6) + "-" + endTime.substring(6, 8);
                            }
                            // The long-term marker has 2 characters, so the reformatting above
                            // leaves it alone. It is then replaced by the fixed date 2120-01-01
                            // for submission, while the display shows the start date followed by
                            // "至长期".
                            if ("长期".equals(endTime)) {
                                endTime = "2120-01-01";
                                time.setText(startTime + "至长期");
                            } else {
                                time.setText(startTime + "至" + endTime);
                            }
                            smBack = true;
                        } catch (Exception e) {

                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error only shows a toast; the flags and fields from an earlier
                // scan are kept.
                Toast.makeText(mContext, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 百度ocr相机回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other request codes and results with no data are ignored, leaving
        // the current state as it was.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            try {
                String contentType = data.getStringExtra("contentType");
                // The contentType echoed back by the camera activity decides which side was
                // captured, and so which file is read and which view is updated.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {//身份证正面
                        File file = FileUtil.getIDCard_Front(getApplicationContext());//压缩
                        File newFile = new CompressHelper.Builder(mContext)
                                .setMaxWidth(1440)
                                .setMaxHeight(1920)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩格式
                                .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                                .build()
                                .compressToFile(file);
                        recIDCard("front", newFile.getAbsolutePath());//扫描身份证正面
                        // Both the memory and disk caches are skipped, so a retaken photo is
                        // loaded from the file instead of showing an earlier cached image.
                        Glide.with(mContext).load(newFile.getAbsolutePath()).placeholder(R.drawable.icon_id_card_photo).error(R.drawable.icon_id_card_photo).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(idcard1);
                    } else if ("IDCardBack".equals(contentType)) {
                        String filePath = FileUtil.getIDCard_Back(getApplicationContext()).getAbsolutePath();
                        File newFile = new CompressHelper.Builder(mContext)
                                .setMaxWidth(1440)
                                .setMaxHeight(1920)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 设置压缩格式
                                .setDestinationDirectoryPath(mContext.getCacheDir().getAbsolutePath())
                                .build()
                                .compressToFile(new File(filePath));
                        recIDCard("back", newFile.getAbsolutePath());//扫描身份证反面
                        Glide.with(mContext).load(newFile.getAbsolutePath()).placeholder(R.drawable.icon_idcard_2).error(R.drawable.icon_idcard_2).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(idcard2);
                    }
                }
            } catch (Exception e) {
                // A compression or loading failure is only logged; the matching flag stays unset,
                // so the next button keeps asking for a rescan of that side.
                e.printStackTrace();
            }
        }
    }
}
