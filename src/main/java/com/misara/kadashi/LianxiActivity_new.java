/*
 * Reads the user's contact details from stored login data and offers calling, messaging and
 * copying actions on a help-and-feedback screen. onCreate wires five row layouts and the back
 * arrow to this activity's click handler. It then caches the upline phone, QQ number, messaging
 * account, public account and service phone in fields. onClick records an analytics event for the
 * phone, QQ and messaging rows before acting on them. The QQ row opens a chat only when
 * isQQClientAvailable finds an installed client, and the two dialog methods build confirm dialogs
 * that place a direct call to the cached service or upline number.
 */
package com.misara.kadashi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.DialogUtil;

import java.util.List;

public class LianxiActivity_new extends BaseActivity implements
        android.view.View.OnClickListener {
    private SPConfig spConfig;
    private User_profile userinfo;
    /**
     * These fields are filled once in onCreate from the stored login data, and the click handlers
     * and dialogs read them later instead of reading storage again.
     */
    private String phone_sj, qq_num, wx_connection, public_num, tel;
    private TextView textV_content, textV_lx_weixin, textV_lx_qq, textV_lx_gz, textV_lx_zs;
    private TextView address;
    private TextView textV_phone;
    private TextView textV_zs_x;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianxi_xin_x);
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);
        textV_title.setText("帮助与反馈");
        findViewById(R.id.head_img_left).setOnClickListener(this);

        findViewById(R.id.lay_lx_ph).setOnClickListener(this);
        findViewById(R.id.lay_lx_qq).setOnClickListener(this);
        findViewById(R.id.lay_lx_wx).setOnClickListener(this);
        findViewById(R.id.lay_lx_gz).setOnClickListener(this);
        findViewById(R.id.lay_lx_zs).setOnClickListener(this);

        textV_zs_x = (TextView) findViewById(R.id.textv_lx_zs_x);
        address = (TextView) findViewById(R.id.address);

        //个人信息
        spConfig = SPConfig.getInstance(this.getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        phone_sj = data.getSuperiorphone();
        qq_num = data.getQq_connection();
        wx_connection = data.getWx_connection();
        public_num = data.getPublic_num();
        tel = data.getTel();
        // The upline phone is both the business-line number shown here and the number that dialog2
        // dials.
        textV_zs_x.setText("欢迎拨打招商热线：" + phone_sj);
        // The site address is shown only when present; otherwise the layout's own text stays.
        if (data.getNews_gw_url() != null) {
            address.setText(data.getNews_gw_url());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lianxi, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
            case R.id.lay_lx_ph:
                // The event id string tells which row was tapped, and the context it is logged
                // against comes from BaseActivity.
                MobclickAgent.onEvent(context, "click_setting_tel");
                dialog();
                break;
            case R.id.lay_lx_qq:
                MobclickAgent.onEvent(context, "click_setting_qq");
                if (isQQClientAvailable()) {
                    // The chat URI takes the cached QQ number as uin, and a null number would
                    // appear in it as the text "null".
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq_num + "&version=1";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    Toast.makeText(LianxiActivity_new.this, "您还没安装qq，请先安装qq，谢谢", Toast.LENGTH_LONG).show();
                }


                break;
            case R.id.lay_lx_qq_fz:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("" + qq_num);
                Toast.makeText(this, "复制QQ到剪切板", Toast.LENGTH_LONG).show();
                break;

            case R.id.lay_lx_wx: //复制微信到剪切板
                MobclickAgent.onEvent(context, "click_setting_weixin");
                // The messaging row copies its account to the clipboard rather than opening an
                // app, unlike the QQ row.
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText("" + wx_connection);
                Toast.makeText(this, "复制微信到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.lay_lx_gz: //复制公众号到剪切板
                ClipboardManager cmb3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb3.setText("" + public_num);
                Toast.makeText(this, "复制公众号到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.lay_lx_zs:
                dialog2();
                break;


            default:
                break;
        }
    }

    //qq是否安装
    public boolean isQQClientAvailable() {
        final PackageManager packageManager = getPackageManager();
        // Flag 0 asks for basic package info only, since the package name is all the loop needs.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Either the lite or the full client package counts, compared without regard to
                // case. The first match ends the scan, and a null or non-matching list yields
                // false.
                if (pn.equalsIgnoreCase("com.tencent.qqlite")
                        || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;

    }


    private void dialog() {
        DialogUtil dialog = new DialogUtil(LianxiActivity_new.this, "联系客服", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);

                // Dials the cached service phone, which is also shown in the dialog body below, so
                // the number is visible before confirming.
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
            }

            @Override
            public void cancle() {
            }
        });
        TextView content = new TextView(LianxiActivity_new.this);
        content.setText("服务热线：" + tel);
        dialog.setContent(content);
    }

    private void dialog2() {
        DialogUtil dialog = new DialogUtil(LianxiActivity_new.this, "联系上级服务商", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_CALL);

                // Follows the same call flow as dialog, but dials the upline phone instead of the
                // service phone.
                intent.setData(Uri.parse("tel:" + phone_sj));
                startActivity(intent);
            }

            @Override
            public void cancle() {
            }
        });
        TextView content = new TextView(LianxiActivity_new.this);
        content.setText("服务热线：" + phone_sj);

        dialog.setContent(content);
    }
}
