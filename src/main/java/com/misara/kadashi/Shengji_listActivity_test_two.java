/*
 * Shows the upgrade payment choices for the logged-in user inside a fragment. On view creation it
 * reads the stored profile and asks the server for the level list. When the reply comes back it
 * caches each level's name and count, and fills the list with the level "2" pay types. Tapping
 * textv_tuiguang_num checks the profile status and level, then opens a full-screen dialog with two
 * paid choices. Each choice sends a payment request, and a successful reply opens
 * ZhifuerweiActivity with the returned code URL. The dialog text and the payment requests read
 * fields set by initview and by the level callback, so those must have run first.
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
import android.view.WindowManager;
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

public class Shengji_listActivity_test_two extends android.support.v4.app.Fragment implements View.OnClickListener {
    private Context mContext;
    private DialogUtil dialogUtil;
    private View layout_nodata;
    private Dialog dialog_fufei;
    private ListView myGridView;
    private ImageView imageV_left;
    private SPConfig spConfig;
    private String id;
    private String name;
    private String status;
    private String level_id;
    private View layout;
    private Shengji_twoAdapter adapter_fen;

    private TextView textV_dz_boss_renshu;
    private TextView textV_dz_boss_fufei;
    private TextView textV_dz_yixing_fufei;

    /**
     * Filled in initview only when level_id is "1", "2" or "3", and null otherwise. onClick opens
     * the dialog only for levels up to 2, so these are set whenever the dialog or up/up_onestart
     * reads them.
     */
    private String fee_manager_boss;
    private String fee_manager_onestar;
    private String upgrade_boss_id;
    private String upgrade_manager_id;
    private String upgrade_onestar_id;
    private Handler handler_jiazai;
    private int page_new;

    /**
     * These stay null until the getDengji reply arrives. If the dialog opens before that, string
     * concatenation prints "null" in its text rather than failing.
     */
    private ArrayList<Get_dj_listDataInfo> data_dj;
    private ArrayList<Get_dj_list_payeInfo> pay_type_two;
    private String name_two;
    private String num_two;
    private String name_one;
    private String num_one;
    private String name_three;
    private String num_three;
    private String name_four;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the view is not attached here; the fragment manager
        // attaches the returned view itself.
        layout = inflater.inflate(R.layout.activity_shengji_list_new_one, null);
        initview();
        return layout;
    }

    private void initview() {
        // Each step of this chain assumes stored login data, a profile and a level exist. A
        // missing one throws NullPointerException while the view is being created.
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        name = userinfo.getLevel().getName();
        status = userinfo.getStatus();
        level_id = userinfo.getLevel().getLevel();
        myGridView = (ListView) layout.findViewById(R.id.listView_sj_one);

        // Must come after id is read, because the request sends it. The call returns at once and
        // the level fields are filled later in the callback.
        getDengji();

        // A String comparison, so a level such as "4" or "10" skips this block and the fee and
        // upgrade-id fields stay null.
        if (level_id.equals("1") || level_id.equals("2") || level_id.equals("3")) {
            Upgrade upgrage = data.getUpgrade();
            fee_manager_boss = upgrage.getFee_manager_boss();
            fee_manager_onestar = upgrage.getFee_manager_onestar();
            upgrade_boss_id = upgrage.getUpgrade_boss_id();
            upgrade_manager_id = upgrage.getUpgrade_manager_id();
            upgrade_onestar_id = upgrage.getUpgrade_onestar_id();

        }


        // The fragment handles this click and also the dialog buttons in the same onClick.
        layout.findViewById(R.id.textv_tuiguang_num).setOnClickListener(this);


        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

    }

    private void getDengji() {


        // The user id travels in FeedBack's type field. The number 507 is handed to RequestParam
        // along with the URL and context.
        final FeedBack params = new FeedBack();
        params.setType(id);
        final RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new, params, getActivity(), 507);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                // The callback may arrive after the fragment has left its activity. Stopping here
                // avoids using a null context for the adapter or Toast.
                if (getActivity() == null) {
                    return;
                }
                // The cast relies on Connect returning a Get_messagedengjixin_Info for this
                // request.
                Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;
                data_dj = info_msg.getData().getList();


                // Each entry is matched by its level string, and a later entry with the same level
                // overwrites an earlier one. For example, levels "1","2","3","4" set name_one,
                // then name_two with pay_type_two, then name_three, then name_four; the num of
                // level "4" is not kept.
                for (int i = 0; i < data_dj.size(); i++) {
                    if (data_dj.get(i).getLevel().equals("2")) {
                        name_two = data_dj.get(i).getName();
                        num_two = data_dj.get(i).getNum();
                        pay_type_two = data_dj.get(i).getPay_type();
                    }
                    if (data_dj.get(i).getLevel().equals("1")) {
                        name_one = data_dj.get(i).getName();
                        num_one = data_dj.get(i).getNum();
                    }
                    if (data_dj.get(i).getLevel().equals("3")) {
                        name_three = data_dj.get(i).getName();
                        num_three = data_dj.get(i).getNum();
                    }

                    if (data_dj.get(i).getLevel().equals("4")) {
                        name_four = data_dj.get(i).getName();
                    }

                }

                // Only level "2" pay types feed the list. The else-if condition is the exact
                // complement, so with no level "2" entry (pay_type_two still null) the toast shows
                // instead.
                if (pay_type_two != null && pay_type_two.size() != 0) {
                    adapter_fen = new Shengji_twoAdapter(getActivity(), myGridView, pay_type_two);
                    myGridView.setAdapter(adapter_fen);
                } else if (pay_type_two == null || pay_type_two.size() == 0) {
                    Toast.makeText(getActivity(), "当前没有更多数据...", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(String message) {
                if (getActivity() == null) {
                    return;
                }
                // Prefixing "" turns a null message into the text "null" instead of throwing
                // inside makeText.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textv_tuiguang_num:
                // Status "2", "3" and "4" each only show a toast, and "1" goes on to the level
                // check. Any other value does nothing, and a null status throws on equals.
                if (status.equals("2")) {
                    Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    // parseInt throws NumberFormatException for a non-numeric level. Level "2"
                    // opens the dialog, while "3" shows the higher-level toast.
                    if (Integer.parseInt(level_id) <= 2) {
                        dialog_new_sj_one();
                    } else {
                        Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            // These three ids exist only in the dialog view, and dialog_new_sj_one makes this
            // fragment their listener. dialog_fufei has therefore been set by the time any of them
            // fires.
            case R.id.view_dz_boss:
                up();
                dialog_fufei.dismiss();
                break;
            case R.id.view_dz_yixing:
                up_onestart();
                dialog_fufei.dismiss();
                break;

            case R.id.shengji_quxiao:
                dialog_fufei.dismiss();
                break;

            default:
                break;
        }
    }

    private void up() {
        // A new DialogUtil is made per call and dismissed in both callbacks; it is never shown in
        // this method. A callback that comes after the fragment has left its activity
        // (getActivity() is then null) returns at once, in this class as in getDengji.
        dialogUtil = new DialogUtil(getActivity());


        // Sends the user id as paid, the boss fee as money, upgrade_boss_id as toid and pay type
        // "2". It uses request number 844 and the same URL as up_onestart.
        final Order_baseInfo params = new Order_baseInfo();

        params.setPaid(id);
        params.setMoney(fee_manager_boss);
        params.setToid(upgrade_boss_id);
        params.setPay_type("2");
        final RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private String message_first;
            private String type;

            @Override
            public void onSuccess(Object result) {
                if (getActivity() == null) {
                    return;
                }
                dialogUtil.dismiss();
                // This value is passed on as the type_input extra to ZhifuerweiActivity.
                type = "2";

                zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
                String web_url = zhifubao_Info.getData().getCode_url();
                zhifubao_Info.getData().getPay_type();
                log.e("*********" + web_url);
                // The money extra repeats the fee that was sent, so the next screen shows the same
                // amount.
                Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
                intent.putExtra("web_url", web_url);
                intent.putExtra("money", fee_manager_boss);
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
     * Follows the same flow as up(), including its callback handling. It swaps in
     * fee_manager_onestar and upgrade_onestar_id for both the request and the money extra.
     */
    private void up_onestart() {
        dialogUtil = new DialogUtil(getActivity());


        final Order_baseInfo params = new Order_baseInfo();

        params.setPaid(id);
        params.setMoney(fee_manager_onestar);
        params.setToid(upgrade_onestar_id);
        params.setPay_type("2");
        final RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            private String type;
            private String message_first;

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
                Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
                intent.putExtra("web_url", web_url);
                intent.putExtra("money", fee_manager_onestar);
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
     * Each call builds a new Dialog and replaces the dialog_fufei reference. The dismiss calls in
     * onClick act on the latest one.
     */
    private void dialog_new_sj_one() {
        dialog_fufei = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
        Window window = dialog_fufei.getWindow();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin_one2, null);
        view.findViewById(R.id.view_dz_boss).setOnClickListener(this);
        view.findViewById(R.id.view_dz_yixing).setOnClickListener(this);
        view.findViewById(R.id.shengji_quxiao).setOnClickListener(this);

        textV_dz_boss_renshu = (TextView) view.findViewById(R.id.textV_dz_boss_renshu);
        textV_dz_boss_fufei = (TextView) view.findViewById(R.id.textV_dz_boss_fufei);
        textV_dz_yixing_fufei = (TextView) view.findViewById(R.id.textV_dz_yixing_fufei);


        // The free route uses num_three from the level "3" entry of the server list. The paid
        // amounts come from the stored Upgrade data, not from that list.
        textV_dz_boss_renshu.setText(name_two + "升级到" + name_three + "  推荐" + num_three + "人免费升级");
        textV_dz_boss_fufei.setText(name_two + "升级到" + name_three + "  付费" + fee_manager_boss + "元");

// This line names the level "4" target but shows fee_manager_onestar, the same fee that
// up_onestart sends.
textV_dz_yixing_fufei.setText(name_two+"升级到" + name_four + "  付费" + fee_manager_onestar + "元");
        window.setContentView(view);
        // The window is set to fill the screen, so the dialog style and the layout decide what is
        // visible.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog_fufei.show();
    }

}
