/*
 * Displays a web page whose address arrives in the launching intent, with a header title, a share
 * button and a small thumbnail of the intent's picture. onCreate reads the user's name from
 * SPConfig, copies the url, title, title1, title2 and pic extras into fields, starts a Glide load
 * of pic that later fills bm, shows a loading dialog for 1.8 seconds, then configures and loads
 * the WebView. Tapping the share text builds a bottom dialog whose buttons call back into onClick,
 * where the WeChat cases pass url, title_two, title_miao and bm to ShareUtil. The back arrow walks
 * the WebView history before closing the screen.
 */
package com.misara.kadashi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.Tencent;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

public class XinwenWebview_testActivity extends BaseActivity implements OnClickListener {
    private WebView webView;
    private Intent intent;
    private String url;
    private Context mContext;

    private Tencent mTencent;
    private Dialog dialog;
    private DialogUtil dialogUtil;
    private Dialog editShop_dialog;
    private String name_user;
    /**
     * Thumbnail for WeChat sharing; it stays null until the Glide callback in onCreate assigns it,
     * so a share tapped before the image arrives passes null.
     */
    private Bitmap bm;
    private String money;
    private String pic;

    private String title;
    /**
     * Header title from the "title" extra; null or a single space makes the header show the
     * fallback text.
     */
    private String title_xin;
    private String title_two;
    private String title_miao;
    private TextView textV_title;
    private ImageView imageView1;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinwen_web_test);
        // Requires a stored login whose data and profile are present, since each result is
        // dereferenced directly; the name feeds the payment share texts in onClick.
        SPConfig spConfig = SPConfig.getInstance(this);
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        name_user = userinfo.getName();


        mContext = this;

        mTencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", getApplicationContext());
        TextView textV_right_tv = (TextView) findViewById(R.id.right_tv);
        textV_right_tv.setVisibility(View.VISIBLE);
        textV_right_tv.setOnClickListener(this);
        textV_right_tv.setText("分享");
        Intent intent = getIntent();
        // 标题文字
        intent.getStringExtra("title");
        textV_title = ((TextView) findViewById(R.id.head_text_title));

        imageView1 = (ImageView) findViewById(R.id.imageView1);


        url = intent.getStringExtra("url");
        title_xin = intent.getStringExtra("title");
        title_two = intent.getStringExtra("title1");
        title_miao = intent.getStringExtra("title2");
        pic = intent.getStringExtra("pic");

        log.e("##" + pic);
        // Only null and exactly one space fall back to the default; an empty string passes the
        // check, so a "" title gives an empty header.
        if (title_xin != null && !title_xin.equals(" ")) {
            textV_title.setText("" + title_xin);
        } else {
            textV_title.setText("新闻");
        }


        // Loads pic asynchronously as a Bitmap; the callback runs later on the main thread, after
        // onCreate has returned.
        Glide.with(mContext)
                .load(pic)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView1.setImageBitmap(resource);
                        log.e("--------");
                        // Scales to exactly 100x100 whatever the aspect ratio, with filtering; a
                        // 400x200 source is shrunk four times horizontally and twice vertically.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(resource, 100, 100, true);
                        imageView1.setImageBitmap(thumbBmp);
                        // setImageBitmap wrapped thumbBmp in a BitmapDrawable, so bm ends up as
                        // the 100x100 thumbnail, not the full-size resource set just before.
                        bm = ((BitmapDrawable) imageView1.getDrawable()).getBitmap();
                        if (bm == null) {
                            log.e("111111");
                        } else {
                            log.e("222222");
                        }
                    }
                });


        findViewById(R.id.head_img_left).setOnClickListener(this);

        /* 显示加载的信息 */
        dialogUtil = new DialogUtil(XinwenWebview_testActivity.this, "1", "2", "3");
        // Dismisses the loading dialog after a fixed 1800 ms whether or not the page has finished;
        // the Handler is created on the main thread, so the dismiss runs there.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialogUtil.dismiss();
            }
        }, 1800);

        webView = (WebView) findViewById(R.id.mywebview);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        // 设置与屏幕自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        //是否支持缩放功能
        webSettings.setSupportZoom(true);
        //  隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);

        webSettings.setJavaScriptEnabled(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Requests bypass the cache, so each visit fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //当WebView调用requestFocus时为WebView设置节点
        webSettings.setNeedInitialFocus(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);


        //设置是否开启DOM存储API权限，默认false，未开启，设置为true，WebView能够使用DOM storage API
        webSettings.setDomStorageEnabled(true);
        //设置是否启用地理定位
        webSettings.setGeolocationEnabled(true);

        webView.loadUrl(url);
    }


    /*
     * 弹出分享对话框
     */

    private void dialog() {
        // A new Dialog is built on each share tap and replaces the field, so the dismiss calls in
        // onClick act on the most recently shown one.
        dialog = new Dialog(this, R.style.MyDialgoStyle);

        View view;

        view = LayoutInflater.from(this).inflate(R.layout.addpopwindow_web_x, null);

        // Only these four views get this activity as listener; their clicks arrive in onClick and
        // are told apart by view id.
        view.findViewById(R.id.lay_no).setOnClickListener(this);
        view.findViewById(R.id.lay_diss).setOnClickListener(this);
        view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
        view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);


        Window window = dialog.getWindow();
        window.setContentView(view);
        window.setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialog.show();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_diss:// 分享关闭
                dialog.dismiss();
                break;
            case R.id.lay_no:// 分享关闭
                dialog.dismiss();
                break;

            case R.id.fenxiang_btn_ok:// 分享条状确定按钮
                ShareUtil.getInstance().wechatShare(0, url, "扫二维码就可以支付！", " 商户：" + name_user + " 正在向您发起一笔金额为￥" + money + "的收款，该二维码支持一下所有平台扫码收款！", "APP_IMG", this);
                break;
            case R.id.addregistersms_new:// 分享短信
                dialog.dismiss();
                startActivityForResult(ShareUtil.getInstance().smsShare("扫二维码就可以支付！", " 商户：" + name_user + " 正在向您发起一笔金额为￥" + money + "的收款，该二维码支持一下所有平台扫码收款！" + url), 1002);
                break;
            case R.id.qq_share_iv_new:
                dialog.dismiss();
                break;
            // Dismisses the dialog first, then shares url with title_two, title_miao and the bm
            // thumbnail.
            case R.id.addregisterweixin_new:
                dialog.dismiss();
                if (title_xin != null && !title_xin.equals(" ")) {
                    ShareUtil.getInstance().wechatShare_bit(0, url, title_two, title_miao,
                            bm, this);
                } else {
                    ShareUtil.getInstance().wechatShare_bit(0, url, title_two,
                            title_miao, bm, this);
                }
                break;
            // Differs from the weixin case only in passing 1 instead of 0 as the first argument.
            case R.id.addregisterfriend_new:
                dialog.dismiss();
                if (title_xin != null && !title_xin.equals(" ")) {
                    ShareUtil.getInstance().wechatShare_bit(1, url, title_two, title_miao, bm, this);
                } else {
                    ShareUtil.getInstance().wechatShare_bit(1, url, title_two, title_miao, bm, this);
                }
                break;
            case R.id.head_img_left:// 返回按钮
                // Back first steps through the WebView's own history; only when there is none left
                // is the WebView destroyed and the activity finished.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    webView.destroy();
                    finish();
                }
                break;

            case R.id.right_tv: //分享
                dialog();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the WebView whenever the activity is destroyed, not just when the back arrow
        // closes it.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }


}
