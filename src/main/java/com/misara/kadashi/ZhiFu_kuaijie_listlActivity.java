/*
 * Shows the payment channels for one pay type, lets the user key an amount on an on-screen numeric
 * keypad, and previews the amount that arrives after the channel's percentage rate and fixed fee.
 * Each onResume clears the amount and the selection, then reloads the channels through
 * gettixianjl, whose success handler xianshi preselects the first row. The chosen row's fields
 * (status, is_cert, is_sdk, url, calc_rate, cash, msg) are copied into shared fields, and the
 * confirm and done buttons act on them. With status "1", is_cert "1" opens a dialog leading to
 * bank details; otherwise changge asks the server whether a card is bound, then opens card
 * binding, an SDK screen, or an order page fetched through up.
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
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.adapter.KeyBoardAdapter;
import com.misara.kadashi.adapter.Tongdaodel2Adapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_is_bang_Info;
import com.misara.kadashi.info.KuaijiezhifubaodownInfo;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Tongdao_msg_Info;
import com.misara.kadashi.info.Tongdaomsg_ListInfo;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付宝快捷
 */
public class ZhiFu_kuaijie_listlActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created only in xianshi, so it stays null until the first load that returns at least one
     * channel.
     */
    private Tongdaodel2Adapter adapter_fen;
    /**
     * Replaced by the server's list on each successful load; the row click handler reads from this
     * field, so it must be the same list the adapter shows.
     */
    private List<Tongdaomsg_ListInfo> allhotlist_tongdao;
    /**
     * User id from the stored login profile, sent with every request this screen makes.
     */
    private String id;
    private SPConfig spConfig;
    private GridView gridView;
    /**
     * Twelve keypad labels built by initValueList; the grid position is used directly as an index
     * into this list.
     */
    private ArrayList<Map<String, String>> valueList;
    private LinearLayout sureLin, shareLin;
    private RelativeLayout layoutBack, bottomRel;
    private ListView listView;
    private Tongdaomsg_ListInfo tongdao_ListInfo;
    private DialogUtil loadDialogUtil;
    /**
     * Copied from the selected channel row. status "" means no channel is chosen yet, and cash is
     * a fixed fee subtracted from the arrival amount.
     */
    private String yuan, name, type, is_cert, url, status, is_sdk, type_num, msg, cash = "0.00", img;
    private TextView daozhangjine;
    /**
     * Percentage rate of the selected channel; while it is empty the preview shows 0.
     */
    private String calc_rate = "";//费率
    private TextView textV_title, textPay;
    private ImageView iconPay;
    private EditText edt_yuan;
    private ImageView im, im_dele;
    private DialogUtil dialogUtil;
    private LinearLayout btn;
    private Context mContext;
    private ImgAsync_List mImgAsync_List;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the amount field, keypad, buttons and channel list click handling; the channel
        // data itself is loaded later in onResume.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_zhifu_zhifubao_list_new);
        mContext = this;
        Intent i = getIntent();
        yuan = i.getStringExtra("yuan");
        name = i.getStringExtra("name");
        type = i.getStringExtra("type");
        img = i.getStringExtra("img");
        textV_title = (TextView) findViewById(R.id.head_text_title);
        im = (ImageView) findViewById(R.id.imageView2);
        mImgAsync_List = new ImgAsync_List();
        // Loads the channel image from the "img" extra, falling back to the default image while
        // loading or on error.
        Glide.with(this).load(img)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .dontAnimate()
                .into(im);
        daozhangjine = (TextView) findViewById(R.id.textView3);
        edt_yuan = (EditText) findViewById(R.id.editText1);
        edt_yuan.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Typing "." into an empty field inserts "0." instead. Once the text has a dot with two
        // characters after it, every insertion is rejected: for "12.34" the part from the dot is
        // ".34", length 3, so "" is returned.
        edt_yuan.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        // 禁用系统软键盘，使用自定义键盘
        if (Build.VERSION.SDK_INT <= 10) {
            edt_yuan.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // Looked up by reflection; if the call fails the stack trace is printed and the
                // system keyboard may still show on focus.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(edt_yuan, new Object[]{false});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        valueList = new ArrayList<>();
        layoutBack = (RelativeLayout) findViewById(R.id.back_rel);
        bottomRel = (RelativeLayout) findViewById(R.id.bottom_rel);
        shareLin = (LinearLayout) findViewById(R.id.share_lin);
        sureLin = (LinearLayout) findViewById(R.id.sure_lin);
        iconPay = (ImageView) findViewById(R.id.icon_pay);
        textPay = (TextView) findViewById(R.id.text_pay);
        gridView = (GridView) findViewById(R.id.gv_keybord);
        // The labels must exist before setupView hands valueList to the adapter.
        initValueList();
        setupView();
        // Acts as a backspace: removes the last character of the trimmed amount and puts the
        // cursor at the end.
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
        //分享
        shareLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShareActivity.class);
                startActivity(intent);
            }
        });

        //确定
        sureLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuan = edt_yuan.getText().toString().trim();
                if (status.equals("") || yuan.equals("")) {
                    Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "请选择通道和并填写金额！", Toast.LENGTH_SHORT).show();
                } else {
                    if (status.equals("1") && !yuan.equals("")) {
                        // is_cert comes from the same row as status, so it is set whenever status
                        // is "1".
                        if (is_cert.equals("1")) {
                            showUpdata(ZhiFu_kuaijie_listlActivity.this, " 提示 ", 1);
                        } else {
                            changge();
                        }
                    } else if (status.equals("2")) {
                        Toast.makeText(ZhiFu_kuaijie_listlActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        gridView.setOnItemClickListener(onItemClickListener);
        // Shows the keypad and hides the done button; btn is assigned further down, before any
        // click can occur.
        edt_yuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示自定义键盘
                btn.setVisibility(View.GONE);
                bottomRel.setVisibility(View.VISIBLE);


            }
        });
        edt_yuan.addTextChangedListener(new MyEditTextChangeListener());

        //删除键
        im_dele = (ImageView) findViewById(R.id.imageView1);
        // Clearing the text also runs the watcher, which hides this icon and resets the preview to
        // 0.
        im_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_yuan.setText("");
            }
        });
        btn = (LinearLayout) findViewById(R.id.exict_ll);
        //完成
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yuan = edt_yuan.getText().toString().trim();
                if (status.equals("") || yuan.equals("")) {
                    Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "请选择通道和并填写金额！", Toast.LENGTH_SHORT).show();
                } else {
                    if (status.equals("1") && !yuan.equals("")) {
                        if (is_cert.equals("1")) {
                            showUpdata(ZhiFu_kuaijie_listlActivity.this, " 提示 ", 1);
                        } else {
                            changge();
                        }
                    } else if (status.equals("2")) {
                        Toast.makeText(ZhiFu_kuaijie_listlActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                }

            }
        });

        textV_title.setText("" + name);
        textV_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        findViewById(R.id.head_img_left).setOnClickListener(this);
        spConfig = SPConfig.getInstance(ZhiFu_kuaijie_listlActivity.this);
        final LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        // Assumes a stored login with a profile; without one these chained calls fail on null.
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        allhotlist_tongdao = new ArrayList<Tongdaomsg_ListInfo>();
        allhotlist_tongdao.clear();
        listView = (ListView) findViewById(R.id.listView_zhifubao);
        // Selects a tapped channel row and refreshes the arrival preview with its rate and fee.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tongdao_ListInfo = allhotlist_tongdao.get(position);
                // All rows are unchecked first so that only the tapped row stays checked.
                for (int i = 0; i < allhotlist_tongdao.size(); i++) {
                    allhotlist_tongdao.get(i).setChecked(false);
                }
                msg = tongdao_ListInfo.getMsg();
                tongdao_ListInfo.setChecked(true);
                adapter_fen.notifyDataSetChanged();
                status = tongdao_ListInfo.getStatus();
                is_cert = tongdao_ListInfo.getIs_cert();
                url = tongdao_ListInfo.getUrl();
                calc_rate = tongdao_ListInfo.getCalc_rate();
                is_sdk = tongdao_ListInfo.getIs_sdk();
                cash = tongdao_ListInfo.getCash();//代付费
                // Arrival = amount × (1 − rate/100) − fee. Example: 100, rate 0.6, fee 2 gives 100
                // × 0.994 = 99.4, minus 2 = 97.4, shown as "97.40元". The "#.00" pattern shows 0.5
                // as ".50", and a fee above the net amount gives a negative value.
                if (calc_rate.equals("") || edt_yuan.getText().toString().trim().equals("")) {
                    daozhangjine.setText("到账金额：0");
                } else {
                    double calc_rate_double = new Double(calc_rate);
                    double yuan_double = new Double(edt_yuan.getText().toString().trim());
                    Double yuan_calc_rate = yuan_double * (1 - calc_rate_double / 100);
                    double yuan_cash = new Double(cash);
                    Double daozhang_yuan = yuan_calc_rate - yuan_cash;
                    DecimalFormat df = new DecimalFormat("#.00");
                    daozhangjine.setText("到账金额：" + df.format(daozhang_yuan) + "元");
                }
            }
        });
    }

    /**
     * Grid positions 0–8 hold "1"–"9", position 9 holds "0", 10 holds "." and 11 holds "" for the
     * collapse key.
     */
    private void initValueList() {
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

    /**
     * Appends keypad input to the amount, capped at two decimal places.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            boolean ishas = edt_yuan.getText().toString().contains(Character.toString('.'));
            int pos = edt_yuan.getText().toString().indexOf(Character.toString('.'));
            // Digits after the dot: for "3.5" pos is 1 and resultNum is 3 − 1 − 1 = 1, so another
            // digit is allowed; "3.55" gives 2 and blocks it. Without a dot the value is ignored.
            int resultNum = edt_yuan.getText().toString().length() - pos - 1;

            // Positions 0–9 are the digit keys.
            if (position < 11 && position != 10) {
                //两位小数
                if ((ishas && resultNum < 2) || !ishas) {
                    String amount = edt_yuan.getText().toString().trim();
                    amount += valueList.get(position).get("name");
                    edt_yuan.setText(amount);
                    Editable ea = edt_yuan.getText();
                    edt_yuan.setSelection(ea.length());
                }
            } else {
                if (position == 10) {//小数点
                    String amount = edt_yuan.getText().toString().trim();
                    // A dot is appended only when none is present yet.
                    if (!amount.contains(".")) {
                        amount += valueList.get(position).get("name");
                        edt_yuan.setText(amount);
                        Editable ea = edt_yuan.getText();
                        edt_yuan.setSelection(ea.length());
                    }
                }
                // The empty last key hides the keypad and brings the done button back.
                if (position == 11) {//收起键盘
                    btn.setVisibility(View.VISIBLE);
                    bottomRel.setVisibility(View.GONE);
                }
            }
        }
    };

    //提示框
    private void showUpdata(Context context, String msg, int i) {
        // The msg parameter shadows the field of the same name and is used as the dialog title.
        // Confirming opens the bank details screen, and cancelling does nothing.
        DialogUtil dialog = new DialogUtil(context, msg, "2",
                i, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent tomessageActivity = new Intent(ZhiFu_kuaijie_listlActivity.this, Bank_messagelActivity.class);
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


    /*
    * 判断是否绑定银行卡
    * */
    private void changge() {
        // Sends the user id in the type field to the card-binding check endpoint with request code
        // 860.
        final FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.panduan_xinyonka_new, params,
                this, 860);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                Get_is_bang_Info info_msg = (Get_is_bang_Info) result;
                String is_bang = info_msg.getData().getIs_bang();
                // is_bang "0" opens card binding for result with request code 2. For "1", an empty
                // or null is_sdk does nothing, "1" opens the SDK screen with url and amount, and
                // any other value fetches the order page through up. Other is_bang values are
                // ignored.
                if (is_bang.equals("0")) {
                    Intent toaddbankActivity = new Intent(ZhiFu_kuaijie_listlActivity.this, Add_bank_newlActivity.class);
                    toaddbankActivity.putExtra("huidiao", "yy");
                    startActivityForResult(toaddbankActivity, 2);
                } else if (is_bang.equals("1")) {
                    if (is_sdk != null && is_sdk.length() != 0) {
                        //是sdk通道
                        if (is_sdk.equals("1")) {
                            Intent intent_sdk = new Intent(ZhiFu_kuaijie_listlActivity.this, Add_bank_list_sdkActivity.class);
                            intent_sdk.putExtra("url", url);
                            intent_sdk.putExtra("yuan", yuan);
                            startActivity(intent_sdk);
                        } else {
                            up(url);
                        }
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        edt_yuan.setText("");
        status = "";
        cash = "0.00";
        calc_rate = "";
        if (allhotlist_tongdao != null) {
            // The cleared list is the one the old adapter holds, so notifying it empties the
            // visible rows until the reload finishes.
            allhotlist_tongdao.clear();
        }
        if (adapter_fen != null) {
            adapter_fen.notifyDataSetChanged();
        }
        gettixianjl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    /**
     * Posts the user id and the current amount to the channel's own url with request code 871. It
     * then opens the returned code_url in the web view screen titled "支付".
     */
    private void up(String url) {
        String url_xin = url;
        final Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setMoney(yuan);
        RequestParam param = new RequestParam(url_xin, params,
                this, 871);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                KuaijiezhifubaodownInfo info_msg = (KuaijiezhifubaodownInfo) result;
                String order_url = info_msg.getData().getCode_url();
                Bundle bundle_messgae_to_xiechen = new Bundle();
                bundle_messgae_to_xiechen.putString("url", order_url);
                bundle_messgae_to_xiechen.putString("title", "支付");
                Intent web_messgae_to_xiechen = new Intent();
                web_messgae_to_xiechen.setClass(ZhiFu_kuaijie_listlActivity.this,
                        MyWeiViewActivity.class);
                web_messgae_to_xiechen.putExtras(bundle_messgae_to_xiechen);
                startActivity(web_messgae_to_xiechen);
            }

            private String message_first;

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the channel list for this pay type with request code 853. The loading dialog is
     * dismissed in both callbacks, and on success the list reference is replaced before xianshi
     * binds it.
     */
    private void gettixianjl() {
        loadDialogUtil = new DialogUtil(this);
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        // A null type becomes the text "null" here.
        params.setPay_type(type + "");
        RequestParam param = new RequestParam(WebSite.zhifutongdao_new, params, this, 853);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                loadDialogUtil.dismiss();
                Tongdao_msg_Info tongdao_jilu_down = (Tongdao_msg_Info) result;
                allhotlist_tongdao = tongdao_jilu_down.getData();
                xianshi();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "当前没有更多数据可以加载", Toast.LENGTH_SHORT).show();
                loadDialogUtil.dismiss();
            }
        });
    }

    /**
     * Preselects the first channel and copies its fields so the buttons work without a tap, then
     * builds a new adapter. An empty or null list leaves the reset values from onResume, so
     * confirming only prompts.
     */
    private void xianshi() {
        if (allhotlist_tongdao != null && allhotlist_tongdao.size() > 0) {
            Tongdaomsg_ListInfo tongdaomsg_ListInfo = allhotlist_tongdao.get(0);
            tongdaomsg_ListInfo.setChecked(true);
            msg = tongdaomsg_ListInfo.getMsg();
            is_sdk = tongdaomsg_ListInfo.getIs_sdk();
            calc_rate = tongdaomsg_ListInfo.getCalc_rate();
            status = tongdaomsg_ListInfo.getStatus();
            cash = tongdaomsg_ListInfo.getCash();
            url = tongdaomsg_ListInfo.getUrl();
            is_cert = tongdaomsg_ListInfo.getIs_cert();
            adapter_fen = new Tongdaodel2Adapter(this, listView, allhotlist_tongdao, type);
            listView.setAdapter(adapter_fen);
        }
    }

    @Override
    public void onClick(View v) {
        // The header's left image closes the screen.
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
        }
    }


    /**
     * Recomputes the arrival preview and the delete icon's visibility on every text change,
     * whether from the keypad, backspace or clear.
     */
    public class MyEditTextChangeListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String trim = s.toString().trim();
            // Only warns; the text is kept as entered.
            if (trim.startsWith("00")) {
                Toast.makeText(ZhiFu_kuaijie_listlActivity.this, "请大于10元", Toast.LENGTH_SHORT).show();
            }
            // An empty or zero amount hides the delete icon and shows an arrival of 0.
            if (trim.equals("") || trim.equals("0")) {
                im_dele.setVisibility(View.INVISIBLE);
                daozhangjine.setText("到账金额：0");

            } else {
                im_dele.setVisibility(View.VISIBLE);
                // Uses the same formula as the row click, with the selected channel's rate and
                // fee.
                if (calc_rate.equals("")) {
                    daozhangjine.setText("到账金额：0");
                } else {
                    double calc_rate_double = new Double(calc_rate);
                    double yuan_double = new Double(trim);
                    Double yuan_calc_rate = yuan_double * (1 - calc_rate_double / 100);
                    double yuan_cash = new Double(cash);
                    Double daozhang_yuan = yuan_calc_rate - yuan_cash;
                    DecimalFormat df = new DecimalFormat("#.00");
                    daozhangjine.setText("到账金额：" + df.format(daozhang_yuan) + "元");
                }

            }

        }
    }
}
