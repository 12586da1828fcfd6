/*
 * Shows a quick card-application screen of tappable rows and, on a tap, logs an analytics event
 * and opens Webview_xinActivity with a display title and a web address chosen for that row.
 * onCreate inflates activity_home_ksbk, initView then looks up all twenty-seven rows, and
 * initListener sets the header and registers this activity as each row's click listener. The
 * activity's own onClick is the single dispatch point: it matches the tapped view's id against the
 * row ids in one else-if chain. The only state shared between these steps is the view fields,
 * filled once in initView and read in initListener.
 */
package com.misara.kadashi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.misara.kadashi.R;

/**
 * 快速办卡
 *
 */

public class KsbkActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both header views are looked up in initListener rather than initView, so they stay null
     * until that call.
     */
    private TextView title;
    private ImageView back;

    /**
     * Rows commented with bank names; onClick uses each row's id to pick the event key, title and
     * address it sends on.
     */
    private LinearLayout zxyhLin;//中信银行
    private LinearLayout gdyhLin;//光大银行
    private LinearLayout jtyhLin;//交通银行
    private LinearLayout xyyhLin;//兴业银行
    private LinearLayout pfyhLin;//浦发银行
    private LinearLayout gfyhLin;//广发银行
    private LinearLayout gsyhLin;//工商银行
    private LinearLayout gzyhLin;//广州银行
    private LinearLayout hxyhLin;//华夏银行
    private LinearLayout shyhLin;//上海银行

    /**
     * zs1 and zs2 are declared as RelativeLayout and zs3 to zs6 as LinearLayout, so the casts in
     * initView must match the view types in the layout or they throw ClassCastException.
     */
    private RelativeLayout zs1;
    private RelativeLayout zs2;
    private LinearLayout zs3;
    private LinearLayout zs4;
    private LinearLayout zs5;
    private LinearLayout zs6;

    /**
     * Eleven more rows; every one of their branches in onClick sends an address on one shared host
     * with the same scc query value.
     */
    private LinearLayout pa1;
    private LinearLayout pa2;
    private LinearLayout pa3;
    private LinearLayout pa4;
    private LinearLayout pa5;
    private LinearLayout pa6;
    private LinearLayout pa7;
    private LinearLayout pa8;
    private LinearLayout pa9;
    private LinearLayout pa10;
    private LinearLayout pa11;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set first, because initView's findViewById calls search this
        // content view.
        setContentView(R.layout.activity_home_ksbk);

        // initView must run before initListener: initListener calls setOnClickListener on the
        // fields initView assigns, and reversing the order would dereference null fields.
        initView();
        initListener();

    }


    /**
     * Sets the header text and back action, then makes this activity the listener for all
     * twenty-seven rows so their clicks land in onClick; it also looks up the two header views
     * itself.
     */
    private void initListener() {

        title = (TextView) findViewById(R.id.head_text_title);
        title.setText("快速办卡");

        back = (ImageView) findViewById(R.id.head_img_left);
        // The back arrow gets its own anonymous listener, so onClick never receives it and has no
        // branch for it; finish closes this screen and returns to the activity below it on the
        // back stack.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        zxyhLin.setOnClickListener(this);
        gdyhLin.setOnClickListener(this);
        jtyhLin.setOnClickListener(this);
        xyyhLin.setOnClickListener(this);
        pfyhLin.setOnClickListener(this);
        gfyhLin.setOnClickListener(this);
        gsyhLin.setOnClickListener(this);
        gzyhLin.setOnClickListener(this);
        hxyhLin.setOnClickListener(this);
        shyhLin.setOnClickListener(this);

        zs1.setOnClickListener(this);
        zs2.setOnClickListener(this);
        zs3.setOnClickListener(this);
        zs4.setOnClickListener(this);
        zs5.setOnClickListener(this);
        zs6.setOnClickListener(this);

        // The order in which listeners are registered has no effect on dispatch; only the id
        // checks in onClick decide which branch runs.
        pa1.setOnClickListener(this);
        pa2.setOnClickListener(this);
        pa3.setOnClickListener(this);
        pa4.setOnClickListener(this);
        pa5.setOnClickListener(this);
        pa6.setOnClickListener(this);
        pa7.setOnClickListener(this);
        pa8.setOnClickListener(this);
        pa9.setOnClickListener(this);
        pa10.setOnClickListener(this);
        pa11.setOnClickListener(this);

    }

    /**
     * Fills every row field from the inflated layout; an id missing from activity_home_ksbk would
     * leave its field null and make initListener fail when it registers the listener.
     */
    private void initView() {

        zxyhLin = (LinearLayout) findViewById(R.id.lin_zxyh);
        gdyhLin = (LinearLayout) findViewById(R.id.lin_gdyh);
        jtyhLin = (LinearLayout) findViewById(R.id.lin_jtyh);
        xyyhLin = (LinearLayout) findViewById(R.id.lin_xyyh);
        pfyhLin = (LinearLayout) findViewById(R.id.lin_pfyh);
        gfyhLin = (LinearLayout) findViewById(R.id.lin_gfyh);
        gsyhLin = (LinearLayout) findViewById(R.id.lin_gsyh);
        gzyhLin = (LinearLayout) findViewById(R.id.lin_gzyh);
        hxyhLin = (LinearLayout) findViewById(R.id.lin_hxyh);
        shyhLin = (LinearLayout) findViewById(R.id.lin_shyh);

        zs1 = (RelativeLayout) findViewById(R.id.zs1);
        zs2 = (RelativeLayout) findViewById(R.id.zs2);
        zs3 = (LinearLayout) findViewById(R.id.zs3);
        zs4 = (LinearLayout) findViewById(R.id.zs4);
        zs5 = (LinearLayout) findViewById(R.id.zs5);
        zs6 = (LinearLayout) findViewById(R.id.zs6);

        pa1 = (LinearLayout) findViewById(R.id.pa1);
        pa2 = (LinearLayout) findViewById(R.id.pa2);
        pa3 = (LinearLayout) findViewById(R.id.pa3);
        pa4 = (LinearLayout) findViewById(R.id.pa4);
        pa5 = (LinearLayout) findViewById(R.id.pa5);
        pa6 = (LinearLayout) findViewById(R.id.pa6);
        pa7 = (LinearLayout) findViewById(R.id.pa7);
        pa8 = (LinearLayout) findViewById(R.id.pa8);
        pa9 = (LinearLayout) findViewById(R.id.pa9);
        pa10 = (LinearLayout) findViewById(R.id.pa10);
        pa11 = (LinearLayout) findViewById(R.id.pa11);
    }


    /**
     * Compares the clicked view's id with each row id in turn; the first match logs its event and
     * starts Webview_xinActivity, and any other id falls through with no effect because the chain
     * has no final else. Each branch builds a fresh explicit Intent, so extras never carry over
     * between taps.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lin_zxyh) {//中信银行
            // Event keys are "click_ksbk_" plus a short code; for the ten bank rows the code
            // equals the id suffix after "lin_", e.g. R.id.lin_zxyh logs click_ksbk_zxyh. The
            // first argument is the context field inherited from BaseActivity.
            MobclickAgent.onEvent(context, "click_ksbk_zxyh");

            // Every branch uses the same two extra keys, "title" and "url", so Webview_xinActivity
            // receives the same shape of Intent from every row.
            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "中信银行");
            intent.putExtra("url", "http://creditcard.ecitic.com/h5/shenqing/?sid=SJR360YDYP");

            // startActivity puts the new screen on top while this one stays beneath it, so leaving
            // the web screen returns to this list.
            startActivity(intent);

        } else if (v.getId() == R.id.lin_gdyh) {//光大银行
            MobclickAgent.onEvent(context, "click_ksbk_gdyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "光大银行");
            intent.putExtra("url", "https://xyk.cebbank.com/cebmms/apply/ps/card-list.htm?level=124&pro_code=FHTG023556PC26XMRO");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_jtyh) {//交通银行
            MobclickAgent.onEvent(context, "click_ksbk_jtyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "交通银行");
            intent.putExtra("url", "https://creditcardapp.bankcomm.com/applynew/front/apply/track/record.html?trackCode=A0724141160809");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_xyyh) {//兴业银行
            MobclickAgent.onEvent(context, "click_ksbk_xyyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "兴业银行");
            intent.putExtra("url", "https://ccshop.cib.com.cn:8010/application/cardapp/Fast/TwoBar/view?id=b7e161e8d59a4853a82dd7594546c9a1");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_pfyh) {//浦发银行
            MobclickAgent.onEvent(context, "click_ksbk_pfyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "浦发银行");
            intent.putExtra("url", "https://ecentre.spdbccc.com.cn/creditcard/indexActivity.htm?data=P1679073");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_gfyh) {//广发银行
            MobclickAgent.onEvent(context, "click_ksbk_gfyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "广发银行");
            intent.putExtra("url", "http://cgbchina.cn/BKbSUgK");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_gsyh) {//工商银行
            MobclickAgent.onEvent(context, "click_ksbk_gsyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "工商银行");
            intent.putExtra("url", "https://mims.icbc.com.cn/IMServiceServer/servlet/ICBCBaseReqNSServlet?dse_operationName=ApplyCreditCardOp&coreCode=HZDW000007461&paraPromoCode=EW0004600000000R013");

            startActivity(intent);


        } else if (v.getId() == R.id.lin_gzyh) {//广州银行
            MobclickAgent.onEvent(context, "click_ksbk_gzyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "广州银行");
            intent.putExtra("url", "http://i.creditcard.gzcb.com.cn/web/index.html?channel=fengshen&id=wap0109");
            startActivity(intent);
        } else if (v.getId() == R.id.lin_hxyh) {//华夏银行
            MobclickAgent.onEvent(context, "click_ksbk_hxyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "华夏银行");
            intent.putExtra("url", "https://creditapply.hxb.com.cn/sanfang/cardChoice.html?requestId=145&requestPage=675");
            startActivity(intent);
        } else if (v.getId() == R.id.lin_shyh) {//上海银行
            MobclickAgent.onEvent(context, "click_ksbk_shyh");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "上海银行");
            intent.putExtra("url", "https://mbank.bankofshanghai.com/Latte/#/CreditHot?YLLink=610015");

            startActivity(intent);


        } else if (v.getId() == R.id.zs1) {//王者荣耀卡
            // The zs and pa rows log event keys that are not derived from their view ids, e.g. zs1
            // logs click_ksbk_wzryk, so the id-suffix pattern of the bank rows does not carry
            // over.
            MobclickAgent.onEvent(context, "click_ksbk_wzryk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "王者荣耀卡");
            // zs2 to zs6 use this same host and path but add cardsel and WT.mc_id query values;
            // zs1 ends at a bare "?" with no parameters.
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?");

            startActivity(intent);

        } else if (v.getId() == R.id.zs2) {//英雄联盟
            MobclickAgent.onEvent(context, "click_ksbk_yxlm");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "英雄联盟");
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardsel=7507&WT.mc_id=N3700MMA077R022700OS");

            startActivity(intent);

        } else if (v.getId() == R.id.zs3) {//young卡
            MobclickAgent.onEvent(context, "click_ksbk_youngk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "young卡");
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardsel=8745&WT.mc_id=N3700MMA077R022700OS");

            startActivity(intent);


        } else if (v.getId() == R.id.zs4) {//标准卡
            MobclickAgent.onEvent(context, "click_ksbk_bzk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "标准卡");
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardsel=uc&WT.mc_id=N3700MMA077R022700OS");

            startActivity(intent);


        } else if (v.getId() == R.id.zs5) {//航海王
            MobclickAgent.onEvent(context, "click_ksbk_hhw");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "航海王");
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardsel=1109&WT.mc_id=N3700MMA077R022700OS");

            startActivity(intent);


        } else if (v.getId() == R.id.zs6) {//QQ卡
            MobclickAgent.onEvent(context, "click_ksbk_qqk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "QQ卡");
            intent.putExtra("url", "https://ccclub.cmbchina.com/mca/MPreContract.aspx?cardsel=8344&WT.mc_id=N3700MMA077R022700OS");

            startActivity(intent);


        } else if (v.getId() == R.id.pa1) {//车主信用卡
            // The pa rows all pass scc=920000401 and vary the ccp value; pa1 to pa3 use one
            // request path and pa4 to pa11 another, so a new row should copy from the group whose
            // path it needs.
            MobclickAgent.onEvent(context, "click_ksbk_czxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "车主信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/mobile/apply/index.html?scc=920000401&ccp=3a1a2a4a5a8a9a10a11a12a13&show=0");

            startActivity(intent);

        } else if (v.getId() == R.id.pa2) {//由你卡信用卡
            MobclickAgent.onEvent(context, "click_ksbk_ynkxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "由你卡信用卡");
            // Unlike its neighbours, this address adds an xl parameter and uses showt=1 where the
            // others pass show=0.
            intent.putExtra("url", "https://c.pingan.com/apply/mobile/apply/index.html?scc=920000401&ccp=9a1a2a3a4a5a8a10a11a12a13&xl=02a01a03a04a05&showt=1");

            startActivity(intent);

        } else if (v.getId() == R.id.pa3) {//淘宝联名信用卡
            MobclickAgent.onEvent(context, "click_ksbk_tblmxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "淘宝联名信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/mobile/apply/index.html?scc=920000401&ccp=8a1a2a3a4a5a9a10a11a12a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa4) {//中国旅游信用卡金卡
            MobclickAgent.onEvent(context, "click_ksbk_zglyxykjk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "中国旅游信用卡金卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=10a1a2a3a4a5a8a9a11a12a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa5) {//BE@RBRICK时尚信用卡
            MobclickAgent.onEvent(context, "click_ksbk_bessxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "BE@RBRICK时尚信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=2a1a3a4a5a8a9a10a11a12a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa6) {//保险信用卡
            MobclickAgent.onEvent(context, "click_ksbk_bxxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "保险信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=13a1a2a3a4a5a8a9a10a11a12&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa7) {//标准信用卡
            MobclickAgent.onEvent(context, "click_ksbk_bzxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "标准信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=1a2a3a4a5a8a9a10a11a12a13&show=0");

            startActivity(intent);

        } else if (v.getId() == R.id.pa8) {//携程商旅信用卡
            MobclickAgent.onEvent(context, "click_ksbk_xcslxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "携程商旅信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=5a1a2a3a4a8a9a10a11a12a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa9) {//1号店联名信用卡
            MobclickAgent.onEvent(context, "click_ksbk_1hdlmxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "1号店联名信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=11a1a2a3a4a5a8a9a10a12a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa10) {//香港旅游信用卡
            MobclickAgent.onEvent(context, "click_ksbk_xglyxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "香港旅游信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=12a1a2a3a4a5a8a9a10a11a13&show=0");

            startActivity(intent);


        } else if (v.getId() == R.id.pa11) {//保险金卡信用卡
            MobclickAgent.onEvent(context, "click_ksbk_bxjkxyk");

            Intent intent = new Intent();
            intent.setClass(KsbkActivity.this, Webview_xinActivity.class);
            intent.putExtra("title", "保险金卡信用卡");
            intent.putExtra("url", "https://c.pingan.com/apply/public/newApplyCard.do?scc=920000401&ccp=4a1a2a3a5a8a9a10a11a12a13&show=0");

            startActivity(intent);


        }
    }
}
