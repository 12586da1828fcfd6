/*
 * Shows the settings screen: the logout, about, help and version rows share one click handler, the
 * installed version name is displayed, and an update check can be run against the server.
 * checkVersion sends the local version code, then uses is_update in the reply to choose between no
 * action, an optional update dialog and a forced one; either dialog opens the download URL in an
 * external viewer. Logging out finishes the main tabbed screen through SecondActivity's static
 * reference before opening the login screen.
 */
package com.misara.kadashi.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.util.ApplicationUtil;
import com.umeng.analytics.MobclickAgent;
import com.misara.kadashi.LianxiActivity_new;
import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shenji_all_Info;
import com.misara.kadashi.info.Shenji_data_info;
import com.misara.kadashi.info.UpdataAppParams;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

/**
 * Acts as the listener for every row except back and dispatches on the clicked view's id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, logout,version;
    private ImageView back;
    private RelativeLayout about, help,bbh;
    /**
     * Created only when checkVersion is called with isShowNo true, and each dismiss call is
     * guarded by the same flag.
     */
    private ProgressDialog pbDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
        title = (TextView) findViewById(R.id.head_text_title);
        title.setText("设置");
        logout = (TextView) findViewById(R.id.logout);
        logout.setOnClickListener(this);
        about = (RelativeLayout) findViewById(R.id.rel_about);
        about.setOnClickListener(this);
        help = (RelativeLayout) findViewById(R.id.rel_help);
        help.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.head_img_left);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bbh = (RelativeLayout) findViewById(R.id.rel_bbh);
        bbh.setOnClickListener(this);
        version = (TextView) findViewById(R.id.version);
        // Shown as v followed by versionName, for example v1.0 for a versionName of 1.0.
        version.setText("v" + getPackageInfo(this.context).versionName);
    }

    /**
     * 获取当前应用信息
     * @param context
     * @return
     */
    private static PackageInfo getPackageInfo(Context context) {
        // Any lookup failure is printed, and the method then returns null because pi was never
        // assigned.
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.logout) {
            ExitDialog();
        } else if (view.getId() == R.id.rel_about) {
            Intent i = new Intent(context, AboutUsActivity.class);
            startActivity(i);
        } else if (view.getId() == R.id.rel_help) {
            Intent i = new Intent(context, LianxiActivity_new.class);
            startActivity(i);
        } else if(view.getId()==R.id.rel_bbh){
            // Records an analytics event before the manual check; passing true makes the check
            // show progress and report when no update exists.
            MobclickAgent.onEvent(context, "click_setting_bb");
            checkVersion(context, true);
        }
    }

    /**
     * 检查新版本 start
     */
    @Override
    protected void checkVersion(final Context context, final Boolean isShowNo) {
        // isShowNo marks a check the user started: only then is a non-cancelable progress dialog
        // shown and the no-update result reported.
        if (isShowNo) {
            pbDialog = new ProgressDialog(context);
            pbDialog.setMessage("正在检查更新,请稍候...");
            pbDialog.setCancelable(false);
            pbDialog.show();
        }
        UpdataAppParams params = new UpdataAppParams();
        // The local version code is sent to the server as a string.
        params.setVersion_code("" + ApplicationUtil.getLocalVersionCode(context));
        // 实例化网络请求参数
        RequestParam param = new RequestParam(WebSite.shengji_tishi_new, params, context, 22);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private Shenji_data_info shenji_data_info;

            @Override
            public void onSuccess(Object result) {
                if (isShowNo) {
                    pbDialog.dismiss();
                }
                // The result is cast to Shenji_all_Info, so the listener depends on the request
                // parameters producing that type.
                Shenji_all_Info shenji_all_Info = (Shenji_all_Info) result;
                shenji_data_info = shenji_all_Info.getData();
                // is_update 0 shows nothing unless the user started the check, 1 opens the
                // dismissable update dialog, 2 opens the one without a cancel button, and any
                // other value shows nothing.
                if (shenji_data_info.getIs_update().equals("0")) {
                    if (isShowNo) {
                        Toast.makeText(context, "暂无更新", Toast.LENGTH_LONG).show();
                    }
                } else if (shenji_data_info.getIs_update().equals("1")) {
                    dialog_qz_xz(shenji_data_info.getVersion_desc(), shenji_data_info.getDown_url());
                } else if (shenji_data_info.getIs_update().equals("2")) {
                    dialog_qz(shenji_data_info.getVersion_desc(), shenji_data_info.getDown_url());
                }
            }

            /***
             * 网络请求失败时回调
             * @param message 错误信息
             */
            @Override
            public void onFailure(String message) {
                // A failed request only closes the progress dialog, and the user sees no message.
                if (isShowNo) {
                    pbDialog.dismiss();
                }
            }
        });
    }

    private void dialog_qz(String desc, final String url) {
        // Back and outside touches cannot close this dialog and none of its controls dismisses it,
        // so it stays on screen even after the download URL has been opened.
        final Dialog dialog_two = new Dialog(context, R.style.MyDialgoStyle_xin_x);
        dialog_two.setCancelable(false);
        Window window = dialog_two.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_model_x, null);
        TextView textV_neirong = (TextView) view.findViewById(R.id.textV_neirong);
        textV_neirong.setText(desc + "");
        view.findViewById(R.id.lay_gx_up).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the download URL with ACTION_VIEW and lets the system choose the app that
                // handles it.
                intent.setData(Uri.parse(url));
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog_two.show();

    }

    private void dialog_qz_xz(String desc, final String url) {
        // Built the same way as dialog_qz, but with an extra cancel control, textv_qx, that
        // dismisses it.
        final Dialog dialog_thre = new Dialog(context, R.style.MyDialgoStyle_xin_x);
        dialog_thre.setCancelable(false);
        Window window = dialog_thre.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_model_xx, null);
        TextView textV_neirong = (TextView) view.findViewById(R.id.textV_neirong_xx);
        textV_neirong.setText(desc + "");
        view.findViewById(R.id.textv_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.textv_qx).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_thre.dismiss();
            }
        });
        window.setContentView(view);
        // Sizes the dialog window to fill the screen and centers its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog_thre.show();

    }

    /**
     * 退出账号
     */
    @Override
    protected void ExitDialog() {
        DialogUtil dialogUtil = new DialogUtil(context, "退出账号", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                // Finishes the main tabbed screen first, then opens login and finishes this
                // screen, so neither of these two screens is left to return to.
                SecondActivity.activity.finish();
                Intent toMainActivity = new Intent(context,
                        LoginActivity.class);
                startActivity(toMainActivity);
                finish();
            }

            @Override
            public void cancle() {
            }
        });
        // The confirmation message is supplied as a TextView after the helper is built; the cancel
        // action does nothing.
        TextView content = new TextView(context);
        content.setText("确定退出吗？");
        dialogUtil.setContent(content);
    }
}
