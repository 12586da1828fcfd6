/*
 * Shows the payment options for moving from level 3 to level 4 and starts the paid upgrade for the
 * signed-in user. onCreateView inflates the layout, and initview reads the stored login data from
 * SPConfig, starts the getDengji request and keeps the upgrade fee and target id. getDengji fills
 * the list with the level "3" entry's payment types. A click on the promotion text checks the
 * profile status and level, then opens a dialog; confirming it runs up_onestart, which opens
 * ZhifuerweiActivity with the returned payment URL. Fields written by initview and getDengji are
 * read later by the dialog and the payment request.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.log;
import com.misara.kadashi.adapter.Shengji_twoAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_dj_listDataInfo;
import com.misara.kadashi.info.Get_dj_list_payeInfo;
import com.misara.kadashi.info.Get_messagedengjixin_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Upgrade;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.zhifubaodownInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.util.ArrayList;

/**
 * Registered as the click listener for the layout's promotion text and for both dialog buttons, so
 * onClick tells them apart by view id.
 */
public class Shengji_listActivity_test_three extends Fragment implements View.OnClickListener{
    private View layout;
    private View layout_nodata;
    private int page_new;
    private SPConfig spConfig;
    private String id;
    private ImageView imageV_left;
    private Dialog dialog_fufei;
    private TextView textV_boss_yixing_fufei;
    private DialogUtil dialogUtil;
    private String name;
    private String level_id,status;
    private Handler handler_jiazai;
    private ListView myGridView;
    private String name_four;
    private String name_three;
    private Context mContext;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.activity_shengji_list_new_one, null);
        initview();
        return layout;

    }
    private void initview() {

        // The profile, level and status are read once here, so changes made after the fragment is
        // created do not appear until it is created again.
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        name = userinfo.getLevel().getName();
        level_id = userinfo.getLevel().getLevel();
        layout.findViewById(R.id.textv_tuiguang_num).setOnClickListener(this);

        status = userinfo.getStatus();
        myGridView = (ListView) layout.findViewById(R.id.listView_sj_one);
    getDengji();
        // The fee and upgrade id are read only for levels "1", "2" and "3". onClick opens the
        // dialog, which shows the fee and leads to up_onestart, only when the level parses to 3 or
        // below.
        if (level_id.equals("1")||level_id.equals("2")||level_id.equals("3")){
            Upgrade upgrage = data.getUpgrade();
            fee_boss_onestar = upgrage.getFee_boss_onestar();
            upgrade_onestar_id = upgrage.getUpgrade_onestar_id();
        }
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    /**
     * Filled in initview and sent, together with id, in the payment request; the fee also appears
     * in the dialog text and is passed to the payment screen.
     */
    private String fee_boss_onestar,upgrade_onestar_id;
    private Shengji_twoAdapter adapter_fen;
    private ArrayList<Get_dj_listDataInfo> data_dj;
    private void getDengji() {

        FeedBack params = new FeedBack();
        params.setType(id);

        // The user's id travels in the FeedBack type field; Connect hands the parsed response to
        // the listener as a Get_messagedengjixin_Info.
        RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new, params, getActivity(),507);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                // A response can arrive after the fragment has left its activity; returning early
                // avoids using a null context for the adapter or the Toast.
                if (getActivity() == null) {
                    return;
                }

            Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;

            data_dj = info_msg.getData().getList();
            // Each entry is matched by level. For example, entries with levels "2", "3" and "4"
            // give pay_type_three and name_three from the "3" entry and name_four from the "4"
            // entry. If two entries have level "3", the later one wins.
            for (int i=0;i<data_dj.size();i++) {
                if (data_dj.get(i).getLevel().equals("3")) {
                    data_dj.get(i).getName();
                    pay_type_three = data_dj.get(i).getPay_type();
                }if (data_dj.get(i).getLevel().equals("4")){
                    name_four = data_dj.get(i).getName();
                }if (data_dj.get(i).getLevel().equals("3")){
                    name_three = data_dj.get(i).getName();
                }


            }
                // Only a non-empty list gets an adapter; otherwise the user sees a "no more data"
                // Toast and the list keeps whatever adapter it had.
                if (pay_type_three != null && pay_type_three.size() > 0) {

                    adapter_fen = new Shengji_twoAdapter(Shengji_listActivity_test_three.this.getActivity(), myGridView, pay_type_three);
                    myGridView.setAdapter(adapter_fen);

                } else {
                        if (pay_type_three==null||pay_type_three.size()==0) {
                            Toast.makeText(getActivity(), "当前没有更多数据...", Toast.LENGTH_SHORT).show();;

                        }
                }


            }


            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();

            }


        });
    }
    @Override
    public void onClick(View v) {
        // The two dialog buttons exist only in the view built by dialog_new_sj_one, so
        // dialog_fufei is already set when their cases run.
        switch (v.getId()) {
            case R.id.shengji_quxiao:
                dialog_fufei.dismiss();
                break;
            case R.id.textv_tuiguang_num:
                // Status codes are checked in order: "2" means incomplete profile, "3" means under
                // review, "4" means rejected. Only "1" can reach the dialog, and any other value
                // does nothing.
                if (status.equals("2")) {
                    Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (status.equals("1")) {
                    // The level must parse as an integer, or parseInt throws. For example, "3"
                    // opens the dialog, while "4" shows the Toast saying the current level is
                    // already higher.
                    if(Integer.parseInt(level_id)<=3){
                        dialog_new_sj_one();

                    }else{
                        Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.view_boss_yixing:
                // The request starts before the dialog closes; the response arrives later in
                // up_onestart's listener.
                up_onestart();
                dialog_fufei.dismiss();
                break;

        }
    }
    // Requests a payment code for the upgrade and opens the payment screen
    private void up_onestart() {
        // A new DialogUtil is created for each request, and both callbacks dismiss it. A callback
        // that comes after the fragment has left its activity (getActivity() is then null)
        // returns at once, in this class as in getDengji.
        dialogUtil = new DialogUtil(getActivity());

        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setMoney(fee_boss_onestar);
        params.setToid(upgrade_onestar_id);
        // Pay type "2" is fixed here and matches the "2" sent to the payment screen as type_input.
        params.setPay_type("2");

        RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(),844);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private String type;

            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                type = "2";
                zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;

                String web_url = zhifubao_Info.getData().getCode_url();
                zhifubao_Info.getData().getPay_type();
                log.e("*********" + web_url);
                // The payment screen gets the code URL, the fee from initview and the pay type as
                // extras.
                Intent intent = new Intent(Shengji_listActivity_test_three.this.getActivity(), ZhifuerweiActivity.class);
                intent.putExtra("web_url", web_url);
                intent.putExtra("money", fee_boss_onestar);
                intent.putExtra("type_input", type);
                startActivity(intent);
            }


            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }


        });
    }

    /**
     * Holds the level "3" entry's payment types from the getDengji response; it stays null until
     * that response arrives.
     */
    private ArrayList<Get_dj_list_payeInfo> pay_type_three;

    /**
     * Builds a new full-screen dialog on every qualifying click and shows the upgrade price.
     */
    private void dialog_new_sj_one() {

        dialog_fufei = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
        Window window = dialog_fufei.getWindow();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin_one3, null);
        view.findViewById(R.id.view_boss_yixing).setOnClickListener(this);
        view.findViewById(R.id.shengji_quxiao).setOnClickListener(this);

        textV_boss_yixing_fufei = (TextView) view.findViewById(R.id.textV_boss_yixing_fufei);
        // name_three and name_four come from the getDengji response, so this text depends on that
        // request having finished.
        textV_boss_yixing_fufei.setText(""+name_three+"升级到"+name_four+"  付费"+fee_boss_onestar+"元");
        // The content view and layout are set on the window before show, so the dialog opens
        // full-screen and centred.
        window.setContentView(view);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog_fufei.show();

    }


}
