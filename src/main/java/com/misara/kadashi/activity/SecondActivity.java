/*
 * Shows the app's main screen as a four-tab FragmentTabHost and controls access to a QR-code
 * feature through the user's stored verification status. onCreate reads the cached login profile,
 * sets up the tab host, adds one tab per fragment class, starts the push SDK and requests an OAuth
 * client-credentials token, storing its access_token in DemoApplication.token. The static mTabHost
 * and activity fields let other screens switch tabs or finish this screen, so they work only after
 * onCreate has run. The back key opens a confirmation dialog, and returning from the profile
 * screen with request code 1 re-checks the user's status through tuisong.
 */
package com.misara.kadashi.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.getui.com.yeer.kadashi.DemoApplication;
import com.getui.com.yeer.kadashi.DemoPushService;
import com.igexin.sdk.PushManager;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.ErweimaActivity_two_activity;
import com.misara.kadashi.ErweimaActivity_two_x;
import com.misara.kadashi.R;
import com.misara.kadashi.Shnegji_xiuga2iActivity;
import com.misara.kadashi.TestListView;
import com.misara.kadashi.ThreeFrement_new;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面，底部 tab 导航
 */
public class SecondActivity extends BaseFragmentActivity {
    private TextView textView;
    private SPConfig spConfig;
    boolean isnew;
    /**
     * User id taken from the cached login profile in onCreate.
     */
    private String id;

    /**
     * Static so that move() and other screens can reach the tab host; it stays null until onCreate
     * runs.
     */
    public static FragmentTabHost mTabHost;
    /**
     * Static reference to the live instance; SettingActivity calls finish() on it when the user
     * logs out.
     */
    public static Activity activity;
    /**
     * tab选项卡的文字
     */
    String tabTitles[] = {"钱包", "推广", "等级","我"};

    /**
     * Selects index 2, the third tab (titled 等级), and depends on mTabHost having been set up by
     * onCreate.
     */
    public static void move() {
        mTabHost.setCurrentTab(2);
    }

    /**
     * Tab icon selectors, indexed in step with tabTitles and with the fragment class array in
     * addTab, so all three must keep the same length and order.
     */
    int[] bitmap = {R.drawable.icon_shoukuan_selector,
            R.drawable.icon_fenxiang_selector,
            R.drawable.icon_gouwu_selector,
            R.drawable.icon_tongji_selector};

private int scrollwidth;
    /**
     * Handles only the back key: it shows dialog id 1 and returns true so the activity does not
     * close directly, while other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog(1);
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        // The id is never checked, so any dialog id produces this exit confirmation; the framework
        // calls this once per id and reuses the dialog on later showDialog calls. Confirming
        // finishes the activity with a slide animation, and cancelling only closes the dialog.
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("退出")
                .setMessage("确认退出吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call, and the tab host must be set
        // up against R.id.realtabcontent before addTab adds tabs to it.
        setContentView(R.layout.fragment_tabs);
        activity = this;
        spConfig = SPConfig.getInstance(getApplicationContext());
        // Reads the persisted login response and keeps only the profile id.
        LoginInfo_old userInfo = spConfig.getUserInfo_new();
        LoginData data = userInfo.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        TabWidget tabwidget = (TabWidget) findViewById(android.R.id.tabs);
        tabwidget.setDividerDrawable(null);
        addTab();
        initView();
        // 个推推送
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        // Sends the token request asynchronously, so the token reaches DemoApplication.token some
        // time after onCreate has returned.
        checkPermission();
    }

    /**
     * 开启或关闭 translucentStatus（4.4 及以上）
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // Example: with on true, OR adds FLAG_TRANSLUCENT_STATUS to flags; with on false, AND with
        // the complement clears only that bit and leaves the other flags unchanged.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    // 获取人脸识别接口的 access_token
    private void checkPermission() {
        // Posts an OAuth 2.0 client-credentials request, form-encoded, to AIP_HOST plus
        // oauth/2.0/token, using the API key and secret from AppConfig.
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Content-Type", "application/x-www-form-urlencoded");
        RequestParams params = new RequestParams();
        params.put("grant_type", "client_credentials");
        params.put("client_id", AppConfig.FACE_CHECK_APIKEY);
        params.put("client_secret", AppConfig.FACE_CHECK_SECRETKEY);
        client.post(AppConfig.AIP_HOST + "oauth/2.0/token", params, new AsyncHttpResponseHandler() {

            @Override
            public void onFailure(Throwable arg0, String arg1) {
                // A failure is only logged, and DemoApplication.token keeps whatever value it had
                // before.
                log.e("error:" + arg1 + arg0.toString());
                log.e("throwable" + arg0.toString());
            }

            @Override
            public void onSuccess(String content) {
                // Only access_token is read from the reply; a body that is not JSON or has no such
                // key throws JSONException, which is printed and leaves the token unchanged.
                JSONObject result = null;
                try {
                    result = new JSONObject(content);
                    DemoApplication.token = result.getString("access_token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void tuisong() {
        SPConfig.getInstance(getApplicationContext());
        // Reads the status again from the stored login info, so it reflects whatever the profile
        // screen saved before returning.
        LoginInfo_old userInfo2 = spConfig.getUserInfo_new();
        LoginData loginData = userInfo2.getData();
        User_profile profile = loginData.getProfile();
        //2是未认证，3是已认证，待审核， 4是认证失败，1是认证成功
        com.leon.commons.imgutil.log.e("###"+profile.getStatus());
        String status = profile.getStatus();
        // Only status 1 opens the QR scanning screen; 2 shows a toast and then the verification
        // prompt, 3 and 4 show a toast only, and any other value does nothing.
        if (status.equals("2")) {
           Toast.makeText(SecondActivity.this, "您未完善资料，请先完善资料。",
                   Toast.LENGTH_LONG).show();
            dialog_tishi();

        } else if (status.equals("3")) {
            Toast.makeText(SecondActivity.this, "您的资料待审中，无法使用该功能。",
                    Toast.LENGTH_LONG).show();


        } else if (status.equals("4")) {

            Toast.makeText(SecondActivity.this, "您的资料审核未通过，无法使用该功能。",
                    Toast.LENGTH_LONG).show();
        }else if (status.equals("1")) {
            Intent toQRintent = new Intent();// 扫二维码activity
            toQRintent.setClass(SecondActivity.this,ErweimaActivity_two_activity.class);
            startActivity(toQRintent);
        }


    }
    private void dong() {
        // Full-screen translucent dialog whose only wired control, layout_quxiao, dismisses it.
        final Dialog lDialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // remove action bar on top
        lDialog.setContentView(R.layout.r_okdialogview);
        lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lDialog.dismiss();
                    }
                });
        lDialog.show();
    }
    //弹框提示实名认证
    private void dialog_tishi() {
        // The confirm action chooses the next step from ocr_auth_step, read fresh from SPConfig on
        // each check.
        DialogUtil dialog = new DialogUtil(this, "提示", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();
                intent.setClass(SecondActivity.this, PersonalInformationActivity.class);
                intent.putExtra("name", "login");

                // Step 0, a null step, or any unrecognised value opens PersonalInformationActivity
                // with request code 1, so onActivityResult runs tuisong afterwards. Step 1 goes to
                // the ID card check, step 2 goes to the bank card check, and step 3 only tells the
                // user to do face recognition under the 我 tab.
                if (SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step() != null &&
                        SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step().equals("0")){
                    startActivityForResult(intent, 1);
                }else if (SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step() != null
                        && SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step()
                        .equals("1")){
                    Intent i = new Intent(activity, CheckIDCardActivity.class);
                    startActivity(i);
                }else if (SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step() != null
                        && SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step()
                        .equals("2")){
                    Intent i = new Intent(activity, CheckBankCardActivity.class);
                    startActivity(i);
                }else if (SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step() != null
                        && SPConfig.getInstance(activity).getUserInfo_new().getData().getOcr_auth_step()
                        .equals("3")){
                    Toast.makeText(activity,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                }else {
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void cancle() {
            }
        });
        TextView content = new TextView(this);
        content.setText("请先实名认证！");
        // The message text is supplied as a view after the dialog helper is built; the cancel
        // action does nothing.
        dialog.setContent(content);
    }
    private void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from dialog_tishi, and the result code is ignored, so the status
        // re-check runs however the profile screen closed.
        switch (requestCode) {
            case 1:
                    tuisong();
                break;
            default:
                break;
        }
    }

    private void addTab() {
        /**
         * 所有需要导航的界面
         */
        Class fragmentArray[] = {TestListView.class,
                ErweimaActivity_two_x.class,
                Shnegji_xiuga2iActivity.class,
                ThreeFrement_new.class};
        LayoutInflater inflater = getLayoutInflater();
        // For each index i, builds a tab view from tm_tab_btn with tabTitles[i] and bitmap[i] and
        // binds it to fragmentArray[i] under the tag "tab" + i, for example tab0 for the first;
        // this index order sets the tab position that move() targets.
        for (int i = 0; i < fragmentArray.length; i++) {
            View tab = inflater.inflate(R.layout.tm_tab_btn, null);
            ImageView imageView = (ImageView) tab.findViewById(R.id.tab_icon);
            TextView textView = (TextView) tab.findViewById(R.id.tab_icon_title);
            textView.setText(tabTitles[i]);
            imageView.setBackgroundResource(bitmap[i]);
            mTabHost.addTab(mTabHost.newTabSpec("tab" + i)
                            .setIndicator(tab),
                    fragmentArray[i], null);
        }
    }


}
