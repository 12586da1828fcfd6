/*
 * Shows the user's upline phone number and a contact text from stored login data, and turns taps
 * into phone-call prompts or clipboard copies. onCreate registers this activity as the click
 * listener for every tappable view, then fills the two text views. onClick routes the service icon
 * and number to one confirm dialog, and the upline icon and number to another; confirming either
 * dialog starts a direct call. The three copy buttons put fixed strings on the clipboard and
 * confirm with a toast.
 */
package com.misara.kadashi;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.DialogUtil;

public class LianxiActivity extends BaseActivity implements
        android.view.View.OnClickListener {
    private SPConfig spConfig;
    private User_profile userinfo;
    private String phone_sj;
    private TextView textV_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lianxi);
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);
        textV_title.setText("联系我们");
        findViewById(R.id.head_img_left).setOnClickListener(this);
        findViewById(R.id.imageV_kf_phone).setOnClickListener(this);
        findViewById(R.id.textV_kf_num).setOnClickListener(this);
        findViewById(R.id.imageV_sj_phone).setOnClickListener(this);
        TextView textV_ph_num = (TextView) findViewById(R.id.textV_sj_num);
        // The number view is kept in a local because it is both a click target and the place where
        // phone_sj is shown below.
        textV_ph_num.setOnClickListener(this);

        textV_content = (TextView) findViewById(R.id.textv_content);
        findViewById(R.id.textV_qq_copy).setOnClickListener(this);
        findViewById(R.id.textV_wx_copy).setOnClickListener(this);
        findViewById(R.id.textV_gz_copy).setOnClickListener(this);


        spConfig = SPConfig.getInstance(this.getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        // phone_sj is read once here, and dialog2 reuses it for both its text and the number it
        // dials; prefixing "" shows a missing number as "null".
        phone_sj = data.getSuperiorphone();
        textV_ph_num.setText("" + phone_sj);
        textV_content.setText("" + data.getContact());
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
            // The icon and the text for the same line share a handler, so tapping either opens the
            // same dialog.
            case R.id.imageV_kf_phone:
                dialog();
                break;
            case R.id.textV_kf_num:
                dialog();
                break;
            case R.id.imageV_sj_phone:
                dialog2();
                break;
            case R.id.textV_sj_num:
                dialog2();
                break;
            case R.id.textV_qq_copy:
                // Each copy branch uses the framework ClipboardManager, replaces whatever the
                // clipboard held and shows a long toast naming what was copied.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("123456789");
                Toast.makeText(this, "复制QQ到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.textV_wx_copy:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText("example_wechat");
                Toast.makeText(this, "复制微信到剪切板", Toast.LENGTH_LONG).show();
                break;
            case R.id.textV_gz_copy:
                ClipboardManager cmb3 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb3.setText("example_account");
                Toast.makeText(this, "复制公众号到剪切板", Toast.LENGTH_LONG).show();
                break;

            default:
                break;
        }
    }

    private void dialog() {
        DialogUtil dialog = new DialogUtil(LianxiActivity.this, "联系客服", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();
                // ACTION_CALL dials without further user input, which the platform allows only
                // when the app holds the CALL_PHONE permission; cancel does nothing.
                intent.setAction(Intent.ACTION_CALL);

                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
            }

            @Override
            public void cancle() {
            }
        });
        TextView content = new TextView(LianxiActivity.this);
        content.setText("服务热线：400-000-0000");
        dialog.setContent(content);
    }

    private void dialog2() {
        DialogUtil dialog = new DialogUtil(LianxiActivity.this, "联系上级服务商", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();

                intent.setAction(Intent.ACTION_CALL);

                // Dials the upline number read in onCreate, which the "tel:" URI carries exactly
                // as stored.
                intent.setData(Uri.parse("tel:" + phone_sj));
                startActivity(intent);
            }

            @Override
            public void cancle() {
            }
        });
        TextView content = new TextView(LianxiActivity.this);
        content.setText("服务热线：" + phone_sj);

        dialog.setContent(content);
    }
}
