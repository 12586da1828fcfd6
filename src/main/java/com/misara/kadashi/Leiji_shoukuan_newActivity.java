/*
 * Shows the signed-in user's collection totals and a list of collection records, and opens a
 * detail screen for a tapped row. onCreate runs initview first, which finds the views and reads
 * the user id from stored login data. It then runs getdata, which sends that id to the server and
 * fills the total, daily and monthly labels and the list adapter from the reply. The list field is
 * shared: getdata stores the reply's list and the row click handler reads from it by position. A
 * second request method fetches a page address and opens it in a web view screen.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.util.ApplicationUtil;
import com.misara.kadashi.activity.BaseActivity;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.adapter.Shoukuan_type_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_qianbaosk_Info;
import com.misara.kadashi.info.Get_zhangyumessage_Info;
import com.misara.kadashi.info.Getqb_skthree_Info;
import com.misara.kadashi.info.Getqb_sktwo_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.List;

public class Leiji_shoukuan_newActivity extends BaseActivity implements
        View.OnClickListener {
    private TextView textV_yuer_zhifubao, textV_yuer_kuaijie, textV_yuer, textV_sk_all, textV_sk_day, textV_sk_yue;
    private SPConfig spConfig;
    /**
     * id holds the user id read in initview, and both network methods send it as the request's
     * type field.
     */
    private String yuer_kuaijie, yuer, id, erweima_shoukuan;
    private TextView textV_guding;
    /**
     * Set only when getdata succeeds; the same instance is given to the adapter, so row positions
     * index straight into it.
     */
    private List<Getqb_skthree_Info> list;
    private ListView list_sk;
    private DialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leijishoukuan_new_x);
        // initview must run first, because getdata reads id and writes to the label and list views
        // that initview looks up.
        initview();
        getdata();
    }

    //获取收款汇总与列表
    private void getdata() {
        // A new dialog is created for each request, and both callbacks dismiss it, so the loading
        // indicator ends on success and on failure alike.
        dialogUtil = new DialogUtil(this);
        FeedBack params = new FeedBack();
        // The user id travels in the type field of the FeedBack parameter object.
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.qianbao_sk_x, params, this, 881);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                // The cast relies on the connection layer having already parsed this address's
                // reply into this type.
                Get_qianbaosk_Info info_msg = (Get_qianbaosk_Info) result;
                list = info_msg.getData().getList();
                Getqb_sktwo_Info data_msg = info_msg.getData();
                String collection_sum = data_msg.getCollection_sum();
                String collectByDay = data_msg.getCollectByDay();
                String collectByMonth = data_msg.getCollectByMonth();
                // Concatenating with an empty string shows a null sum as the text "null" instead
                // of throwing, and the day and month labels get a fixed prefix, so a month total
                // of 120.00 shows as "月累计: 120.00".
                textV_sk_all.setText("" + collection_sum);
                textV_sk_day.setText("日累计: " + collectByDay);
                textV_sk_yue.setText("月累计: " + collectByMonth);
                // Rows exist only after this adapter is set, so the click handler can read list
                // without a null check.
                Shoukuan_type_threeAdapter fenrn_adapter = new Shoukuan_type_threeAdapter(Leiji_shoukuan_newActivity.this, list_sk, list);
                list_sk.setAdapter(fenrn_adapter);
            }

            @Override
            public void onFailure(String message) {
                if (dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                Toast.makeText(Leiji_shoukuan_newActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initview() {
        ImageView imageV_fanhui = (ImageView) findViewById(R.id.head_img_left);
        imageV_fanhui.setVisibility(View.VISIBLE);
        imageV_fanhui.setOnClickListener(this);
        spConfig = SPConfig.getInstance(this.getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        TextView textV_title = (TextView) findViewById(R.id.head_text_title);
        textV_title.setVisibility(View.VISIBLE);
        // The debug flag picks between two titles, and release builds show the collection-records
        // title.
        if (ApplicationUtil.isDebug) {
            textV_title.setText("累计记出");
        } else {
            textV_title.setText("收款记录");
        }

        textV_sk_all = (TextView) findViewById(R.id.textV_lj_sk_all);
        textV_sk_day = (TextView) findViewById(R.id.textV_lj_sk_day);
        textV_sk_yue = (TextView) findViewById(R.id.textV_lj_sk_yue);

        list_sk = (ListView) findViewById(R.id.listV_sk);
        list_sk.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps one-to-one onto the list given to the adapter, so the tapped
                // record is list.get(position).
                Getqb_skthree_Info sk_x_ListInfo = list.get(position);
                Intent shoukuandel_intent = new Intent(Leiji_shoukuan_newActivity.this, Shoukuandel_xx_newActivity.class);
                shoukuandel_intent.putExtra("name", sk_x_ListInfo.getName());
                shoukuandel_intent.putExtra("type", sk_x_ListInfo.getType());
                // The detail screen receives only the name, the type and the fixed-QR flag, with
                // no amount or record id.
                shoukuandel_intent.putExtra("is_fix_qrcode", sk_x_ListInfo.getIs_fix_qrcode());
                Leiji_shoukuan_newActivity.this.startActivity(shoukuandel_intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fenruntixian, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen, and each channel layout opens the same detail screen
        // with a different type_lei extra: 1, 2, 3 for the fixed code and 4 for quick pay.
        switch (v.getId()) {
            case R.id.head_img_left:
                finish();
                break;
            case R.id.lay_weixin_zf:
                Intent shoukuandel_intent = new Intent(this, Shoukuandel_xx_newActivity.class);//类别为1的微信二维码
                shoukuandel_intent.putExtra("type_lei", "1");
                startActivity(shoukuandel_intent);
                break;
            case R.id.lay_zhifubao_zf:
                Intent to_zfb_shoukuandel_intent = new Intent(this, Shoukuandel_xx_newActivity.class);//类别为2的支付宝
                to_zfb_shoukuandel_intent.putExtra("type_lei", "2");
                startActivity(to_zfb_shoukuandel_intent);
                break;
            case R.id.lay_kuaijie_zf:
                Intent shoukuandel_intent_kj = new Intent(this, Shoukuandel_xx_newActivity.class);//类别为4的快捷支付
                shoukuandel_intent_kj.putExtra("type_lei", "4");
                startActivity(shoukuandel_intent_kj);
                break;
            case R.id.lay_gudingma_zf:
                Intent shoukuandel_intent_guding = new Intent(this, Shoukuandel_xx_newActivity.class);//类别为3的固定码
                shoukuandel_intent_guding.putExtra("type_lei", "3");
                startActivity(shoukuandel_intent_guding);
                break;
            default:
                break;
        }
    }

    //    获取记录明细
    private void getMoney() {
        // This method reuses the dialogUtil field that getdata also assigns, so whichever request
        // started last owns the indicator.
        dialogUtil = new DialogUtil(this);
        FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.zhanghuyue_kuaijie_new, params, this, 771);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                dialogUtil.dismiss();//停止出现加载
                Get_zhangyumessage_Info info_msg = (Get_zhangyumessage_Info) result;
                // On success the returned address opens in the web view screen with a fixed title;
                // on failure only the server message is shown in a toast.
                String order_url = info_msg.getData().getUrl();
                Bundle bundle_messgae_to_xiechen = new Bundle();//拼凑url发送
                bundle_messgae_to_xiechen.putString("url", order_url);
                bundle_messgae_to_xiechen.putString("title", "累计收款");
                Intent web_messgae_to_xiechen = new Intent();
                web_messgae_to_xiechen.setClass(Leiji_shoukuan_newActivity.this, MyWeiViewActivity.class);
                web_messgae_to_xiechen.putExtras(bundle_messgae_to_xiechen);
                startActivity(web_messgae_to_xiechen);
            }

            @Override
            public void onFailure(String message) {
                dialogUtil.dismiss();//停止出现加载
                Toast.makeText(Leiji_shoukuan_newActivity.this, "" + message, Toast.LENGTH_SHORT).show();

            }

        });
    }
}
