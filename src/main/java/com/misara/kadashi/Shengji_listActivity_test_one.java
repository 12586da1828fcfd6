/*
 * A Fragment that shows the user's level-upgrade options and starts a paid upgrade. On creation it
 * reads the stored login profile from SPConfig, keeps the user's id, status and level, and keeps
 * the upgrade fees and target ids when the level is "1" to "3". It then fetches the level list,
 * fills the ListView with the pay types of the level "1" entry, and caches each level's name and
 * count. Tapping textv_tuiguang_num checks status and level, then opens a dialog that offers three
 * upgrades. Each choice posts an order and, on success, opens ZhifuerweiActivity with the returned
 * code URL.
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
 * 会员升级界面
 */


public class Shengji_listActivity_test_one extends Fragment implements View.OnClickListener{

    /**
     * Root view from onCreateView, and every findViewById in initview goes through it, so it must
     * be assigned before initview runs.
     */
    private View layout;
    private Context mContext;
    private ImageView imageV_left;
    private ListView myGridView;
    private View layout_nodata;
    private ArrayList<Get_dj_listDataInfo> data_dj;
    /**
     * Pay types of the entry whose level is "1", set by getDengji and handed to the adapter.
     */
    private ArrayList<Get_dj_list_payeInfo> pay_type_one;
    /**
     * Copied from the stored profile: id is sent as the request type in getDengji and as paid in
     * every order, while status and level_id gate onClick.
     */
    private String id,name,status,level_id;
    private SPConfig spConfig;
    /**
     * Filled by getDengji from levels "1" to "4" (names) and "1" to "3" (counts), and read only
     * when the dialog texts are built.
     */
    private String name_one,name_two,name_three,name_four;
    private String num_one,num_two,num_three;
    private Shengji_twoAdapter adapter_fen;
    /**
     * Replaced each time dialog_new_sj_one runs, and onClick dismisses whichever instance is
     * current.
     */
    private Dialog dialog_fufei;
    private DialogUtil dialogUtil;
    private Handler handler_jiazai;
    private TextView textV_dy_dz_renshu,textV_dy_dz_fufei,textV_dy_boss_renshu,textV_dy_boss_fufei;
    private  TextView textV_dy_yixing_fufei;
    /**
     * Set only when level_id is "1", "2" or "3"; for any other level they stay null.
     */
    private String fee_clerk_boss,fee_clerk_manager,fee_manager_boss,fee_clerk_onestar;
    private String upgrade_boss_id,upgrade_manager_id,upgrade_onestar_id;
    private int page_new;
    /**
     * 整个布局
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's root parameters are not resolved against
        // container.
        layout = inflater.inflate(R.layout.activity_shengji_list_new_one,null);
        initview();
        return layout;
    }

    /**
     * 初始化控件
     */
    private void initview() {

        // The getter chain expects a stored login with data, profile and level; a null anywhere
        // along it throws here.
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        name = userinfo.getLevel().getName();
        status = userinfo.getStatus();
        level_id = userinfo.getLevel().getLevel();
        // The listener is set before the level list arrives, so a tap can come before getDengji
        // has filled the names.
        layout.findViewById(R.id.textv_tuiguang_num).setOnClickListener(this);
        // Plain string comparison, so the value must be exactly "1", "2" or "3"; a form such as
        // "01" skips the fee fields.
        if(level_id.equals("1") || level_id.equals("2") || level_id.equals("3")){
            Upgrade upgrage = data.getUpgrade();
             fee_clerk_boss = upgrage.getFee_clerk_boss();
             fee_clerk_manager = upgrage.getFee_clerk_manager();
             fee_manager_boss = upgrage.getFee_manager_boss();
             fee_clerk_onestar = upgrage.getFee_clerk_onestar();
             upgrade_boss_id = upgrage.getUpgrade_boss_id();
             upgrade_manager_id = upgrage.getUpgrade_manager_id();
             upgrade_onestar_id = upgrage.getUpgrade_onestar_id();
        }
        myGridView = (ListView) layout.findViewById(R.id.listView_sj_one);

        // Asynchronous: the name, count and pay-type fields are ready only after its onSuccess has
        // run.
        getDengji();

        // Row taps do nothing because the listener body is empty.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * 获取等级信息
     */
    private void getDengji() {
        FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new,params,getActivity(),507);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                // The cast relies on Connect returning this type for this request.
                Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info)result;
                data_dj = info_msg.getData().getList();
                // Each entry is matched on its level string; a later entry with the same level
                // overwrites an earlier one, and levels other than "1" to "4" are ignored.
                // Example: [level "2" named B, level "1" named A] leaves name_one = A and name_two
                // = B. A null level throws on equals.
                for (int i = 0 ; i <data_dj.size();i++){
                    if(data_dj.get(i).getLevel().equals("1")){
                        name_one = data_dj.get(i).getName();
                        num_one = data_dj.get(i).getNum();
                        pay_type_one = data_dj.get(i).getPay_type();
                    }
                    if(data_dj.get(i).getLevel().equals("2")){
                        name_two = data_dj.get(i).getName();
                        num_two = data_dj.get(i).getNum();
                    }
                    if(data_dj.get(i).getLevel().equals("3")){
                        name_three = data_dj.get(i).getName();
                        num_three = data_dj.get (i).getNum();
                    }
                    if(data_dj.get(i).getLevel().equals("4")){
                        name_four = data_dj.get(i).getName();
                    }
                }
                // When no level "1" entry exists, or it has no pay types, only the toast shows and
                // no adapter is set.
                if (pay_type_one == null || pay_type_one.size() <= 0) {
                    if (pay_type_one == null || pay_type_one.size() == 0) {
                        Toast.makeText(getActivity(), "当前没有更多数据...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    adapter_fen = new Shengji_twoAdapter(getActivity(), myGridView, pay_type_one);
                    myGridView.setAdapter(adapter_fen);
                }
            }
            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                // The "" prefix makes a null message display as the text "null".
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * dianji
     * @param v
     */
    @Override
    public void onClick(View v) {
        // One handler serves both the fragment's button and the four dialog buttons, and the view
        // id selects the branch.
        switch (v.getId()) {
            case R.id.textv_tuiguang_num:
                // Status "2", "3" or "4" shows a toast and stops; only "1" goes on, and any other
                // value falls through to break with no effect. A null status throws here.
                if (status.equals("2")) {
                    Toast.makeText(getActivity(),"您未完善资料，请先完善资料。",Toast.LENGTH_LONG).show();
                    return;
                }
                if (status.equals("3")) {
                    Toast.makeText(getActivity(),"您的资料待审中，无法使用该功能。",Toast.LENGTH_LONG).show();
                    return;
                }
                if (status.equals("4")) {
                    Toast.makeText(getActivity(),"您的资料审核未通过，无法使用该功能。",Toast.LENGTH_LONG).show();
                    return;
                }
                if(status.equals("1")){
                    // parseInt throws on a non-numeric level. Level "1" gives 1 and opens the
                    // dialog, while "2" gives 2 and shows the toast.
                    int level_id_int = Integer.parseInt(level_id);
                    if(level_id_int <= 1){
                        dialog_new_sj_one();
                    }else {
                        Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            // The request starts first and the choice dialog closes right after; the progress
            // dialog from DialogUtil is separate.
            case R.id.view_dy_dz:
                up_dian_one();
                dialog_fufei.dismiss();
                break;
            case R.id.view_dy_boss:
                up_laoban_one();
                dialog_fufei.dismiss();
                break;
            // Unlike the two cases above, this choice starts its request without dismissing
            // dialog_fufei.
            case R.id.view_dy_yixing:
                up_yixing_one();
                break;
            // Cancel only closes the dialog; no request is made.
            case R.id.shengji_quxiao:
                dialog_fufei.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 店长升级
     */
    private void up_dian_one() {
        // A fresh DialogUtil is made for each request, and both callbacks dismiss it, so it closes
        // on success and on failure alike. A callback that comes after the fragment has left its
        // activity (getActivity() is then null) returns at once, in this class as in getDengji.
        dialogUtil = new DialogUtil(getActivity());
        // Order fields: paid is the user id, money is the fee for this target, toid is the target
        // upgrade id, and the pay type is fixed at "2".
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setMoney(fee_clerk_manager);
        params.setToid(upgrade_manager_id);
        params.setPay_type("2");
        // All three upgrade methods use the same endpoint and request code and differ only in
        // money, toid and the money extra.
        RequestParam param = new RequestParam(WebSite.zhifu_yibao_new,params,getActivity(),844);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private  String message_first,type;
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                type = "2";
                zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo)result;
                // The returned code_url goes to ZhifuerweiActivity as "web_url", along with the
                // fee as "money" and "2" as "type_input".
                String web_url = zhifubao_Info.getData().getCode_url();
                String pay_type = zhifubao_Info.getData().getPay_type();
                log.e("*********" + web_url);
                Intent intent_web = new Intent(getActivity(),ZhifuerweiActivity.class);
                intent_web.putExtra("web_url",web_url);
                intent_web.putExtra("money",fee_clerk_manager);
                intent_web.putExtra("type_input",type);
                startActivity(intent_web);
            }
            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 老板升级
     */
    private void up_laoban_one() {
        // Same flow as up_dian_one, but it uses fee_clerk_boss and upgrade_boss_id.
        dialogUtil = new DialogUtil(getActivity());
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setMoney(fee_clerk_boss);
        params.setToid(upgrade_boss_id);
        params.setPay_type("2");
        RequestParam param = new RequestParam(WebSite.zhifu_yibao_new,params,getActivity(),844);
        // This callback guards against a detached fragment and dismisses the progress dialog on
        // both outcomes, as in up_dian_one.
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private  String message_first,type;
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                type = "2";
                zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo)result;
                String web_url = zhifubao_Info.getData().getCode_url();
                String pay_type = zhifubao_Info.getData().getPay_type();
                log.e("*********" + web_url);
                Intent intent_web = new Intent(getActivity(),ZhifuerweiActivity.class);
                intent_web.putExtra("web_url",web_url);
                intent_web.putExtra("money",fee_clerk_boss);
                intent_web.putExtra("type_input",type);
                startActivity(intent_web);
            }
            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 一星升级
     */
    private void up_yixing_one() {
        // Same flow as up_dian_one, but it uses fee_clerk_onestar and upgrade_onestar_id.
        dialogUtil = new DialogUtil(getActivity());
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setMoney(fee_clerk_onestar);
        params.setToid(upgrade_onestar_id);
        params.setPay_type("2");
        RequestParam param = new RequestParam(WebSite.zhifu_yibao_new,params,getActivity(),844);
        // Same callback pattern, and the success path passes fee_clerk_onestar as the money extra.
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private  String message_first,type;
            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                type = "2";
                zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo)result;
                String web_url = zhifubao_Info.getData().getCode_url();
                String pay_type = zhifubao_Info.getData().getPay_type();
                log.e("*********" + web_url);
                Intent intent_web = new Intent(getActivity(),ZhifuerweiActivity.class);
                intent_web.putExtra("web_url",web_url);
                intent_web.putExtra("money",fee_clerk_onestar);
                intent_web.putExtra("type_input",type);
                startActivity(intent_web);
            }
            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * dialog弹框
     */
    private void dialog_new_sj_one() {
        // Each call builds a new dialog and points the textV_ fields at its views, so they always
        // refer to the most recent dialog.
        dialog_fufei = new Dialog(getActivity(),R.style.MyDialgoStyle_new);
        Window window = dialog_fufei.getWindow();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin_one1,null);
        view.findViewById(R.id.view_dy_dz).setOnClickListener(this);
        view.findViewById(R.id.view_dy_boss).setOnClickListener(this);
        view.findViewById(R.id.view_dy_yixing).setOnClickListener(this);
        view.findViewById(R.id.shengji_quxiao).setOnClickListener(this);
        textV_dy_dz_renshu = (TextView) view.findViewById(R.id.textV_dy_dz_renshu);
        textV_dy_dz_fufei = (TextView) view.findViewById(R.id.textV_dy_dz_fufei);
        textV_dy_boss_renshu = (TextView) view.findViewById(R.id.textV_dy_boss_renshu);
        textV_dy_boss_fufei = (TextView) view.findViewById(R.id.textV_dy_boss_fufei);
        textV_dy_yixing_fufei = (TextView) view.findViewById(R.id.textV_dy_yixing_fufei);
        // Texts are built by concatenation, so any name, count or fee field still null prints as
        // "null". Example: name_one "A", name_two "B", num_two "5" gives "A升级到B  推荐5人免费升级".
        textV_dy_dz_renshu.setText(name_one+"升级到"+name_two+"  "+"推荐" +num_two+"人免费升级");
        textV_dy_dz_fufei.setText(name_one+"升级到"+name_two+"  "+"付费" +fee_clerk_manager+"元");
        textV_dy_boss_renshu.setText(name_one+"升级到"+name_three+"  "+"推荐" +num_three+"人免费升级");
        textV_dy_boss_fufei.setText(name_one+"升级到"+name_three+"  "+"付费" +fee_clerk_boss+"元");
        textV_dy_yixing_fufei.setText(name_one+"升级到"+name_four+"  "+"付费" +fee_clerk_onestar+"元");
        window.setContentView(view);
        // Applied after setContentView, so the dialog window fills the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog_fufei.show();
    }

}
