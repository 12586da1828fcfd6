/*
 * Shows one of two agreement texts fetched from the server, choosing which one by the string extra
 * "skey" it was started with. initview reads skey, sets the header title and looks up the views;
 * getData then shows a loading panel, sends a ContentData carrying skey to WebSite.GET_CONTENT
 * through Connect, and on the callback either puts the returned text into text_content or shows
 * the no-data panel. Tapping that panel calls getData again, so the request can be retried any
 * number of times.
 */
package com.misara.kadashi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misara.kadashi.R;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.ContentData;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.util.Connect;

/***
 * 锁定协议 / 注册协议
 *
 */

public class LockUpAgreementActivity  extends BaseActivity implements View.OnClickListener {

    private ImageView head_img_left;
    private TextView head_text_title;

    private RelativeLayout rela_no_data;
    private RelativeLayout rela_no_network;
    private LinearLayout linear_load;

    private String skey;
    private TextView text_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lock_up_agreement);
        initview();
        getData();
    }

    private void initview() {
        // The starting Intent must carry extras with a string under "skey"; "1" selects the
        // lock-up agreement title, "2" the registration one, and any other value leaves the title
        // as the layout sets it.
        skey = getIntent().getExtras().getString("skey");
        head_img_left = (ImageView) findViewById(R.id.head_img_left);
        head_img_left.setImageResource(R.drawable.previous);
        head_img_left.setVisibility(View.VISIBLE);
        head_img_left.setOnClickListener(this);

        head_text_title = (TextView) findViewById(R.id.head_text_title);
        if (skey.equals("1")) {//key值为1：锁定协议
            head_text_title.setText(getResources().getString(R.string.lock_up_agreement));
        } else if (skey.equals("2")) {//key值为2：注册协议
            head_text_title.setText(getResources().getString(R.string.register_agreement));
        }
        text_content = (TextView) findViewById(R.id.text_jinshou);
        linear_load = (LinearLayout) findViewById(R.id.load_linear_data);
        rela_no_network = (RelativeLayout) findViewById(R.id.no_network);
        rela_no_data = (RelativeLayout) findViewById(R.id.rela_no_data);
        rela_no_data.setOnClickListener(this);
    }

    void getData() {
        linear_load.setVisibility(View.VISIBLE);
        // Hides the retry panel while loading, so a second tap cannot start another request until
        // this one fails.
        rela_no_data.setVisibility(View.GONE);

        ContentData contentdata = new ContentData();
        contentdata.setSkey(skey);

        RequestParam requestParam = new RequestParam(WebSite.GET_CONTENT, contentdata,
                LockUpAgreementActivity.this, 36);
        Connect.getInstance().httpUtil(requestParam, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object obj) {
                // The result is cast to ContentData and its svalue holds the text; both panels are
                // hidden so only the content shows.
                ContentData data = (ContentData) obj;
                text_content.setText(data.getSvalue());
                linear_load.setVisibility(View.GONE);
                rela_no_data.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String msg) {
                ShowToast(LockUpAgreementActivity.this, msg);
                linear_load.setVisibility(View.GONE);
                rela_no_data.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_img_left://返回
                finish();
                break;
            case R.id.rela_no_data://没有数据，重新加载
                getData();
                break;

            default:
                break;
        }

    }

}
