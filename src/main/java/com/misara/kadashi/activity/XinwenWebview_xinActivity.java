/*
 * Displays a web page from the launching intent's url extra with a header title and a share
 * button, without loading any picture itself. onCreate reads the user's name from SPConfig, copies
 * the url, title, title1, title2 and pic extras into fields, shows a loading dialog for 1.8
 * seconds, configures the WebView for a single-column layout and loads the url. The share button
 * opens a bottom dialog whose buttons call back into onClick, where the WeChat cases hand
 * ShareUtil a file path derived from pic through ImageCache rather than a bitmap. The back arrow
 * walks the WebView history before closing.
 */
package com.misara.kadashi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.leon.commons.imgutil.ImageCache;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.Tencent;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

public class XinwenWebview_xinActivity extends BaseActivity implements OnClickListener {
    private WebView webView;
    private Intent intent;
    private String url;
    private Context mContext;

    private Tencent mTencent;
    private Dialog dialog;
    private DialogUtil dialogUtil;
    private Dialog editShop_dialog;
    private String name_user;
    private String money;
    /**
     * Image address from the "pic" extra; onClick hashes it to name the cached image file that is
     * shared.
     */
    private String pic;
    private String title;

    private String title_xin;
    private String title_two;
    private String title_miao;
    private TextView textV_title;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinwen_web_x);

        // Requires a stored login whose data and profile are present, since each result is
        // dereferenced directly; the name feeds the payment share texts.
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

        url = intent.getStringExtra("url");
        title_xin = intent.getStringExtra("title");
        title_two = intent.getStringExtra("title1");
        title_miao = intent.getStringExtra("title2");
        pic = intent.getStringExtra("pic");
        log.e("##" + pic);
        // Only null and exactly one space fall back to the default header; an empty string passes
        // and leaves the header blank.
        if (title_xin != null && !title_xin.equals(" ")) {
            textV_title.setText("" + title_xin);
        } else {
            textV_title.setText("新闻");
        }


        findViewById(R.id.head_img_left).setOnClickListener(this);

        /* 显示加载的信息 */
        dialogUtil = new DialogUtil(XinwenWebview_xinActivity.this, "1", "2", "3");
        // Dismisses the loading dialog after a fixed 1800 ms whether or not the page has loaded;
        // the Handler posts to the main thread it was created on.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialogUtil.dismiss();
            }
        }, 1800);

        webView = (WebView) findViewById(R.id.mywebview);
        // A plain WebViewClient keeps link navigation inside this WebView instead of opening
        // another app.
        webView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Without a wide viewport the layout width follows the view, and the SINGLE_COLUMN
        // algorithm set below narrows content into one column of that width.
        webSettings.setUseWideViewPort(false);
        //是否支持缩放功能
        webSettings.setSupportZoom(true);
        // 默认单列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置允许访问文件
        webSettings.setAllowFileAccess(true);
        //隐藏zoom缩放按钮
        webSettings.setBuiltInZoomControls(false);
        //允许窗口打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //以概览模式加载页面
        webSettings.setLoadWithOverviewMode(true);
        //自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        webView.loadUrl(url);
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
            case R.id.addregisterweixin_new:
                dialog.dismiss();
                if (title_xin != null && !title_xin.equals(" ")) {
                    // Shares by file path: the directory ImageCache.getDiskCacheDir returns for
                    // AppConfig.PATH_IMG, a slash, then ImageCache.hashKeyForDisk(pic); because
                    // the path comes from pic alone, the file ImageCache stored under that key is
                    // what gets shared.
                    ShareUtil.getInstance().wechatShare(0, url, title_two, title_miao, ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG) + "/" + ImageCache.hashKeyForDisk(pic), this);
                } else {
                    ShareUtil.getInstance().wechatShare(0, url, title_two, title_miao, ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG) + "/" + ImageCache.hashKeyForDisk(pic), this);
                }
                break;
            // Same path and arguments as the weixin case except the first argument, 1 instead of
            // 0.
            case R.id.addregisterfriend_new:
                dialog.dismiss();
                if (title_xin != null && !title_xin.equals(" ")) {
                    ShareUtil.getInstance().wechatShare(1, url, title_two, title_miao, ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG) + "/" + ImageCache.hashKeyForDisk(pic), this);
                } else {
                    ShareUtil.getInstance().wechatShare(1, url, title_two, title_miao, ImageCache.getDiskCacheDir(mContext, AppConfig.PATH_IMG) + "/" + ImageCache.hashKeyForDisk(pic), this);
                }
                break;
            case R.id.head_img_left:// 返回按钮
                // Back first steps through the WebView's own history; only when none is left is
                // the WebView destroyed and the activity finished.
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

}
