/*
 * Shows a top-up screen with a back button and a pay button. The pay button shows a toast and
 * sends an upgrade request built from the "toid" intent extra and the stored user id. Both
 * outcomes are only written to the log, so the screen stays as it is.
 */
package com.misara.kadashi;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shengji_up_Info;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;

public class ShengjiczActivity extends BaseActivity implements View.OnClickListener {

    private String toid;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shengjicz);

        // Read once at creation and sent unchanged. It is null if the caller passed no "toid"
        // extra.
        toid = getIntent().getStringExtra("toid");
        SPConfig spConfig = SPConfig.getInstance(this);
        // Assumes stored login data with a profile exists. Otherwise the chain throws
        // NullPointerException during onCreate.
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);
        textV_title.setVisibility(View.VISIBLE);
        textV_title.setText("升级充值");
        ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
        imageV_fanhui.setVisibility(View.VISIBLE);
        imageV_fanhui.setOnClickListener(this);
        findViewById(R.id.login_btn_cz).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shengjicz, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
            case R.id.login_btn_cz:
                Toast.makeText(this, "支付 ", Toast.LENGTH_LONG).show();
// Every tap sends a new request, because nothing disables the button while one is pending.
check();

                break;


            default:
                break;
        }
    }

    private void check() {
        final Shengji_up_Info params = new Shengji_up_Info();
        params.setToid(toid);
        params.setUsid(id);
        // The number 322 is handed to RequestParam along with the URL and this activity as
        // context.
        final RequestParam param = new RequestParam(WebSite.shengji_user_new, params, this, 322);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // Both callbacks only log a fixed marker, so the user gets no result and
                        // the activity is not closed.
                        log.e("1000000000");

                    }

                    @Override
                    public void onFailure(String message) {
                        log.e("99999999");

                    }
                }

        );
    }
}
