/*
 * Collects a credit card's holder name, number, bank and reserved phone number, then saves them to
 * the server for the logged-in user. On creation it fetches a list of card-bin prefixes with their
 * bank names into two parallel arrays. When a number reaches 12 digits, by typing or from a camera
 * scan read by the OCR SDK, the longest matching prefix names the bank; if none matches, a
 * free-text bank field replaces the label. Submitting checks that all four fields are filled,
 * posts them, and then leaves the screen. The "huidiao" intent extra decides whether leaving
 * returns a result, just finishes, or opens the card list.
 */
package com.misara.kadashi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.ApplicationUtil;
import com.leon.commons.util.TextUtil;
import com.nanchen.compresshelper.CompressHelper;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.BankDataInfo;
import com.misara.kadashi.info.BankData_binInfo;
import com.misara.kadashi.info.Bank_messageInfo;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Save_xinyonInfo;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.ZhihangData_downInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.FileUtil;
import com.misara.kadashi.util.PopWindowUtil;

import java.io.File;
import java.util.ArrayList;

public class Add_bank_newlActivity extends BaseActivity implements View.OnClickListener {
    private TextView textV_bank_list_name;
    private EditText editText_phone;
    private EditText editText_bank_bin;
    private EditText editT_bank_name;
    private EditText editT_bank_num;
    /**
     * Profile id of the stored login, set in onCreate; it is sent as the type in the lookup
     * requests and as the id in the save request.
     */
    private String id;
    private DialogUtil dialogUtil;
    private ProgressDialog pbDialog;
    private DialogUtil loadDialogUtil;
    private PopWindowUtil popWindowUtil;
    private PopupWindow popupWindow;
    private ArrayList<BankDataInfo> banklist;
    private String[] data;
    /**
     * Routing key from the launching intent, compared with "yes", "tt" and "yy" on back, header
     * tap and successful save; any other value leads to the card list screen.
     */
    private String huidiao;
    private String [] code;
    private ImageView saomiao;
    private  String codenum="";
    /**
     * Parallel to data_bank: code_bank[j] is a bin prefix and data_bank[j] is its bank name; both
     * are filled together in getBankList_bin_two.
     */
    private String[] code_bank;
    private String[] data_bank;
    private ArrayList<BankData_binInfo> bank_bin_list;
    /**
     * Holds "no" when the last lookup found no prefix, otherwise the matched bank name; on submit
     * it selects whether the label or the free-text field supplies the bank.
     */
    private String bank_name_xin="no";
    private SPConfig spConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_del);
        huidiao = getIntent().getStringExtra("huidiao");
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);

        saomiao=(ImageView)findViewById(R.id.saomiao);
        // The header title depends on the debug flag from ApplicationUtil.
        if (ApplicationUtil.isDebug) {
            textV_title.setText("记录");
        }else {
            textV_title.setText("添加信用卡");
        }

        findViewById(R.id.head_img_left).setOnClickListener(this);
        saomiao.setOnClickListener(this);
        pbDialog = new ProgressDialog(this);
        pbDialog.setMessage("加载中请稍候...");
        spConfig=SPConfig.getInstance(Add_bank_newlActivity.this);
        // Reads the user's profile from stored login data; the id must be set before
        // getBankList_bin_two below, which sends it.
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();

        User_profile userinfo =data.getProfile();
        id = userinfo.getId();
        textV_bank_list_name = (TextView)findViewById(R.id.bank_list);
        editText_phone=(EditText)findViewById(R.id.edit_phone_num);
        editText_bank_bin=(EditText)findViewById(R.id.edit_bank_bin_name);
        // The free-text bank field stays hidden until a lookup fails to find a prefix.
        editText_bank_bin.setVisibility(View.GONE);

        editT_bank_name=(EditText)findViewById(R.id.edit_bank_name);
        editT_bank_num=(EditText)findViewById(R.id.edit_bank_num);
        editT_bank_num.addTextChangedListener(mTextWatcher);
        findViewById(R.id.up_bank_ok).setOnClickListener(this);
        // The bin list is requested once per creation; both matching paths do nothing until it
        // arrives.
        getBankList_bin_two();
    }

    /**
     * Sends the user id and the given string to the kabin lookup and writes the bank name from the
     * reply into the bank label; failures are shown as a toast.
     */
    private void huoquzhihang(String s_xin) {
        FeedBack params = new FeedBack();
        params.setType(id);
        params.setPage(s_xin);

        RequestParam param = new RequestParam(WebSite.banklist_kabin_new, params, this, 861);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                ZhihangData_downInfo down_info = (ZhihangData_downInfo) result;
                String bank = down_info.getBank();
                textV_bank_list_name.setText(bank);
            }

            @Override
            public void onFailure(String message) {

                Toast.makeText(Add_bank_newlActivity.this, message, Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 识别成功回调，银行卡识别
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            try {
                BankCardParams param = new BankCardParams();
                // Same path that onClick hands to the camera as outputFilePath, so this reads the
                // photo just taken.
                String filePath = FileUtil.getXinyongCard(getApplicationContext()).getAbsolutePath();

                // The OCR request gets a compressed copy of the photo rather than the original
                // file.
                File newFile = CompressHelper.getDefault(this).compressToFile(new File(filePath));
                param.setImageFile(newFile);

                OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        // All whitespace is stripped, e.g. "6228 4812 3456 7890" becomes
                        // "6228481234567890". The watcher also fires on this setText but only
                        // matches at exactly 12 characters, so a 16-digit result is matched by the
                        // loop below instead.
                        editT_bank_num.setText(result.getBankCardNumber().replaceAll("\\s*",""));
                        String temp = result.getBankCardNumber().replaceAll("\\s*","");
                        // Scanned numbers shorter than 12 digits leave the bank label and field as
                        // they were.
                        if (temp.length()>=12){
                            String s_xin = temp;
                            String is_tui = "no";
                            // Tries prefixes from 12 characters down to 3 (12-9), so the longest
                            // known bin wins; for "6228481234567890" it tests "622848123456",
                            // "62284812345" and so on down to "622".
                            for (int i = 0; i < 10; i++) {
                                String s_jiequ = s_xin.substring(0, 12-i);
                                log.e("++" + s_jiequ);
                                // code_bank is filled only after getBankList_bin_two succeeds;
                                // until then it is null and this loop is skipped, so the bank
                                // must be typed by hand.
                                for (int j = 0; code_bank != null && j < code_bank.length; j++) {
                                    if (s_jiequ.equals(code_bank[j])) {
                                        bank_name_xin = data_bank[j];
                                        textV_bank_list_name.setText(bank_name_xin);
                                        is_tui = "yes";
                                        break;
                                    } else {
                                        // Reset on every mismatch; a match breaks out right after
                                        // setting the name, so after the loops the value is "no"
                                        // only if no prefix matched.
                                        bank_name_xin ="no";
                                    }
                                }
                                if (is_tui.equals("yes")) {
                                    break;
                                }
                            }

                            // Shows either the matched bank label or the free-text bank field,
                            // never both.
                            if (bank_name_xin.equals("no")){
                                textV_bank_list_name.setVisibility(View.GONE);
                                editText_bank_bin.setVisibility(View.VISIBLE);
                            }
                            else {
                                textV_bank_list_name.setVisibility(View.VISIBLE);
                                editText_bank_bin.setVisibility(View.GONE);
                            }

                        }



                    }

                    @Override
                    public void onError(OCRError error) {
                            Toast.makeText(Add_bank_newlActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    /**
     * Requests the bin list for the user and rebuilds code_bank and data_bank from it, both sized
     * to the list length so indexes line up.
     */
    private void getBankList_bin_two() {
        FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.banklist_bin_new_get, params, this, 873);

        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {


            @Override
            public void onSuccess(Object result) {
                bank_bin_list = (ArrayList<BankData_binInfo>) result;
                if ( bank_bin_list!= null) {
                    data_bank = new String[bank_bin_list.size()];
                    code_bank = new String[bank_bin_list.size()];
                    for (int i = 0; i < bank_bin_list.size(); i++) {
                        data_bank[i] = bank_bin_list.get(i).getBank();
                        code_bank[i] =  bank_bin_list.get(i).getKa_bin();
                    }
                }
            }

            // On failure the arrays keep their previous value, null on first load, so the user
            // must type the bank by hand.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart ;
        private int editEnd ;
        private String is_tui;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the latest text so afterTextChanged can test its length.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Match the longest known card-bin prefix once 12 digits are entered
            if (temp.length() == 12) {
                String s_xin = s.toString();
                is_tui = "no";
                for (int i = 0; i < 10; i++) {
                    // Same prefix search as the OCR path: "622848123456" is tried first, then
                    // shorter prefixes down to three characters.
                    String s_jiequ = s_xin.substring(0, 12-i);
                    log.e("++" + s_jiequ);
                    // Same null dependency on code_bank as the OCR path: typing 12 digits before
                    // the bin list arrives skips matching here.
                    for (int j = 0; code_bank != null && j < code_bank.length; j++) {
                        if (s_jiequ.equals(code_bank[j])) {
                            bank_name_xin = data_bank[j];
                            textV_bank_list_name.setText(bank_name_xin);
                            is_tui = "yes";
                            break;
                        } else {
                            bank_name_xin ="no";
                        }
                    }
                    if (is_tui.equals("yes")) {
                        break;
                    }
                }

                // After the search, bank_name_xin picks the visible bank control exactly as in the
                // OCR path.
                if (bank_name_xin.equals("no")){
                    textV_bank_list_name.setVisibility(View.GONE);
                    editText_bank_bin.setVisibility(View.VISIBLE);
                }
                else {
                    textV_bank_list_name.setVisibility(View.VISIBLE);
                    editText_bank_bin.setVisibility(View.GONE);
                }
            }

        }
    };

    /**
     * The back key gives result code 1 to the caller for "yes", simply finishes for "tt" and "yy",
     * and otherwise opens the card list first; returning true stops the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(huidiao.equals("yes")){
                Intent data = new Intent();
                setResult(1, data);
                finish();
            }else if (huidiao.equals("tt")) {
                finish();


            }
            else if (huidiao.equals("yy")) {
                finish();
            }
            else {
                Intent to_bankActivitylist = new Intent(this, Add_bank_listlActivity.class);
                startActivity(to_bankActivitylist);
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The header back icon repeats the back-key routing; the scan icon opens the camera; the
        // confirm button submits.
        switch (v.getId()) {
            case R.id.head_img_left:
                if(huidiao.equals("yes")){
                    Intent data = new Intent();
                    setResult(1, data);
                    finish();
                }else if (huidiao.equals("tt")) {
                    finish();
                }
                else if (huidiao.equals("yy")) {
                    finish();
                }
                else {
                    Intent to_bankActivitylist = new Intent(this, Add_bank_listlActivity.class);
                    startActivity(to_bankActivitylist);
                    finish();
                }
                break;
            case R.id.saomiao:
                // Asks the camera screen for a bank card photo saved to the path that
                // onActivityResult later reads.
                Intent intent = new Intent(Add_bank_newlActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getXinyongCard(getApplication()).getAbsolutePath());
                intent.putExtra("contentType",
                        "bankCard");
                startActivityForResult(intent, 1001);
                break;
            case R.id.up_bank_ok:
                // A new DialogUtil is made on each submit so that up can dismiss it on every
                // outcome.
                dialogUtil = new DialogUtil(this);
                // When no prefix matched, the bank comes from the free-text field; otherwise it
                // comes from the label.
                if(bank_name_xin.equals("no")){
                    up(editT_bank_name.getText().toString(), editT_bank_num.getText().toString(),editText_bank_bin.getText().toString(),
                            editText_phone.getText().toString());
                }
                else {
                    up(editT_bank_name.getText().toString(), editT_bank_num.getText().toString(),textV_bank_list_name.getText().toString(),
                            editText_phone.getText().toString());
                }

                break;


        }
    }


    /**
     * Validates with upJudge, then posts the id, holder name, number, bank and phone to the save
     * endpoint. On success it gives result code 0 to a "yes" caller, unlike the 1 sent on back, so
     * the caller can tell a save from a cancel.
     */
    private void up(String bank_name, String bank_num, String bank_list,String phone) {
        if (upJudge(bank_name, bank_num, bank_list,phone)) {
            Bank_messageInfo bankInfo = new Bank_messageInfo();
            bankInfo.setId(id);
            bankInfo.setBank_name(bank_name);
            bankInfo.setBank_num(bank_num);
            bankInfo.setBank_list(bank_list);
            bankInfo.setPhone(phone);


            RequestParam param = new RequestParam(WebSite.save_xinyonka_new, bankInfo,this,862);
            Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

                @Override
                public void onSuccess(Object result) {
                    dialogUtil.dismiss();
                    Save_xinyonInfo info =  (Save_xinyonInfo)result;
                    Toast.makeText(Add_bank_newlActivity.this, "添加成功", Toast.LENGTH_LONG).show();

                    if(huidiao.equals("yes")){
                        Intent data = new Intent();
                        setResult(0, data);
                        finish();
                    }else if (huidiao.equals("tt")) {

                        // After a save, "tt" opens the card list, whereas on back it only
                        // finishes.
                        Intent to_bankActivitylist = new Intent(Add_bank_newlActivity.this, Add_bank_listlActivity.class);
                        startActivity(to_bankActivitylist);
                        finish();
                    }
                    else if (huidiao.equals("yy")) {
                        finish();
                    }
                    else {
                        Intent to_bankActivitylist = new Intent(Add_bank_newlActivity.this, Add_bank_listlActivity.class);
                        startActivity(to_bankActivitylist);
                        finish();
                    }
                }

                @Override
                public void onFailure(String message) {
                    Toast.makeText(Add_bank_newlActivity.this, message, Toast.LENGTH_LONG).show();
                    dialogUtil.dismiss();
                }
            });
        }
        else {
            // Validation failed; upJudge has already shown the reason.
            dialogUtil.dismiss();
        }
    }


    /**
     * Checks name, number, bank and phone in that order and stops at the first empty one,
     * returning true only when all four are non-empty; content such as digit count is not checked
     * here.
     */
    private boolean upJudge(String bank_name, String bank_num, String bank_list,String phone) {
        boolean flag = true;
        TextUtil textUtil = TextUtil.getInstance();
        if (textUtil.isEmpty(bank_name)) {
            flag = false;
            //  限定 一次性只能toast一次
            Toast.makeText(this, "请输入持卡人姓名", Toast.LENGTH_SHORT).show();
        } else if (textUtil.isEmpty(bank_num)) {
            flag = false;
            Toast.makeText(this, "请输入卡号", Toast.LENGTH_SHORT).show();
        } else if (textUtil.isEmpty(bank_list)) {
            flag = false;
            Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
        } else if (textUtil.isEmpty(phone)) {
            flag = false;
            Toast.makeText(this, "请输入银行预留手机号码", Toast.LENGTH_SHORT).show();
        }

        return flag;
    }

}
