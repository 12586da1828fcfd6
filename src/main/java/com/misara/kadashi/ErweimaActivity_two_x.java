/*
 * A promotion screen fragment. It reads the stored login profile to build invite and share links,
 * and fetches one wallet figure from the server into the fenrun text view. Clicks are routed by
 * view id: the fragment's own buttons go either to activities gated by the profile status or to a
 * server check, and a bottom share sheet offers WeChat, SMS and QQ sharing of the invite link. The
 * share sheet must exist before its ids can arrive, because those cases dismiss the shared dialog
 * field. QQ results come back through the IUiListener callbacks, which only show toasts.
 */
package com.misara.kadashi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.MaterielListActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_qianbaofr_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.XinwenyuanInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

import org.json.JSONObject;

/**
 * One instance is the click listener for both the inflated layout and the share-sheet views, and
 * also the listener passed to the QQ share call.
 */
public class ErweimaActivity_two_x extends Fragment implements View.OnClickListener, IUiListener {
    private Context mContext;
    private View layout;
    private TextView right_tv, fenrun;
    /**
     * status is read once in initView and compared with "1" to "4" in onClick, so a profile change
     * made after the view is created is not seen until the view is rebuilt.
     */
    private String mobile, invite_reg_url, status;
    private Dialog editShop_dialog;
    private String ts;
    private SPConfig spConfig;
    /**
     * Holds the current share sheet; dialog() replaces it on every call, and the share cases in
     * onClick dismiss it.
     */
    private Dialog dialog;
    private String url_pig;
    private String url_fengxiang;
    private Tencent mTencent;
    private Handler handler;
    private Bitmap bitmap;
    private ImgAsync_List mImgAsync_List;
    private double picScale;
    private Bitmap load_img_head_new;
    boolean isnew;
    private String sharelink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // layout must be inflated before initView runs, because initView calls findViewById on it.
        layout = inflater.inflate(R.layout.activity_erweima_two_x, null);
        initView();
        // Runs after initView because its success callback writes to fenrun, which initView
        // assigns.
        getdata();
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be paired with the onPageEnd call in onPause under the same page name, or the
        // analytics page session is left open.
        MobclickAgent.onPageStart("推广");
        // Reapplied on every resume, so the status bar colour is set again whenever the fragment
        // returns to the foreground.
        Sofia.with(getActivity()).statusBarBackground(getResources().getColor(R.color.red_F06E56));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("推广");
    }

    private void initView() {
        // mContext is cached here for the toasts raised later inside network and share callbacks.
        mContext = getActivity();
        mImgAsync_List = new ImgAsync_List();
        // The Tencent instance created here is the one qqShare uses.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        // The stored login record, its data and its profile are dereferenced without checks, so a
        // saved login must exist before this fragment is shown.
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        sharelink = data.getSharelink();
        User_profile userinfo2 = data.getProfile();
        status = userinfo2.getStatus();
        log.e("$$$" + sharelink);
        User_profile userinfo = data.getProfile();
        invite_reg_url = userinfo.getInvite_reg_url();
        log.e("$$$222" + invite_reg_url);
        mobile = userinfo.getMobile();
        // Seconds since the epoch as text, for example 1234567890123 ms becomes ts "1234567890".
        Long tsLong = System.currentTimeMillis() / 1000;
        ts = tsLong.toString();
        log.e("++++" + ts);
        layout.findViewById(R.id.lay_fx_zhuce).setOnClickListener(this);
        layout.findViewById(R.id.lay_fx_erweima).setOnClickListener(this);
        layout.findViewById(R.id.lay_fx_xinwen).setOnClickListener(this);
        layout.findViewById(R.id.lay_fx_zywa).setOnClickListener(this);
        fenrun = (TextView) layout.findViewById(R.id.fenrun);

        // The timestamp query makes the picture link differ on each view creation, for example
        // "<sharelink>?time=1234567890".
        url_pig = sharelink + "?time=" + ts;
        // The phone number is appended directly to the base share URL; onClick only writes this
        // value to the log.
        url_fengxiang = WebSite.fengxiang_url_new + mobile;
    }

    private void getdata() {
        // FeedBack is reused as the request body, with its type field carrying the user id.
        FeedBack params = new FeedBack();
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();
        String id = userinfo.getId();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.qianbao_fr_x, params, getActivity(), 882);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                // The cast relies on Connect returning a Get_qianbaofr_Info for this request.
                Get_qianbaofr_Info info_msg = (Get_qianbaofr_Info) result;
                String splitter_sum = info_msg.getData().getSplitter_sum();
                // String concatenation converts the sum for display, so a null sum is shown as the
                // text null.
                fenrun.setText("" + splitter_sum);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void init() {
        // Shows the intro dialog only on the first call: the "two" flag defaults to true, is then
        // stored as false, and later calls find false and skip dong.
        SharedPreferences preferences = getActivity().getSharedPreferences("llw.txt", Context.MODE_PRIVATE);
        boolean boo1 = preferences.getBoolean("two", true);
        if (boo1) {
            isnew = false;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("two", isnew);
            // commit writes synchronously, so the flag is saved before the dialog is shown.
            edit.commit();
            dong();
        }
    }

    private void dong() {
        // A translucent full-screen dialog whose layout_quxiao view dismisses it.
        final Dialog lDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lDialog.setContentView(R.layout.r_okdialogview_two);
        lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lDialog.dismiss();
            }
        });
        lDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Ids from the fragment layout and from the share sheet built in dialog() all arrive at
        // this one switch.
        switch (v.getId()) {
            case R.id.addregisterfriend_new:
                // Each share-sheet case closes the sheet first; these ids only come from views
                // created by dialog(), which sets the field.
                dialog.dismiss();
                // Same call as the addregisterweixin_new case except for the first argument, 1
                // here and 0 there.
                ShareUtil.getInstance().wechatShare(1, invite_reg_url, spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", getActivity());
                break;
            case R.id.addregistersms_new:
                dialog.dismiss();
                Toast.makeText(getActivity(), "短息", Toast.LENGTH_LONG).show();
                // The SMS body is the slogan with invite_reg_url appended, and the message app is
                // started for a result with request code 1002.
                startActivityForResult(ShareUtil.getInstance().smsShare(spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！" + invite_reg_url), 1002);

                break;
            case R.id.addregisterweixin_new:
                dialog.dismiss();
                log.e("!!!!!!!!!" + url_fengxiang);
                ShareUtil.getInstance().wechatShare(0, invite_reg_url, spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！", "APP_IMG", getActivity());
                break;
            case R.id.qq_share_iv_new:
                dialog.dismiss();
                qqShare();
                break;
            case R.id.lay_no:
                dialog.dismiss();
                break;
            // Status gating: "1" opens the registration QR activity; "2" shows a toast and then
            // the verification prompt; "3" and "4" only show a toast; any other value does
            // nothing.
            case R.id.lay_fx_zhuce:
                MobclickAgent.onEvent(mContext, "click_tg_zcytg");
                if (status.equals("2")) {

                    Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
                    dialog_tishi();
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent toQRintent = new Intent();
                    toQRintent.setClass(getActivity(), Erweima_leixing_zhuceActivity.class);
                    startActivity(toQRintent);
                }
                break;
            // Uses the same status gating as the registration entry, but "1" opens the poster QR
            // activity instead.
            case R.id.lay_fx_erweima:
                MobclickAgent.onEvent(mContext, "click_tg_ewmhbtg");
                if (status.equals("2")) {
                    Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
                    dialog_tishi();
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent toQRintent = new Intent();
                    toQRintent.setClass(getActivity(), Erweima_leixingActivity.class);
                    startActivity(toQRintent);
                }
                break;
            // The news entry is not gated by status; up_xin asks the server first.
            case R.id.lay_fx_xinwen:
                MobclickAgent.onEvent(mContext, "click_tg_xwtg");
                up_xin();
                break;
            case R.id.lay_fx_zywa:
                MobclickAgent.onEvent(mContext, "click_tg_wlxz");
                Intent intent = new Intent();
                intent.setClass(getActivity(), MaterielListActivity.class);
                startActivity(intent);

                break;
            // Opens a new share sheet; its buttons come back into this same switch.
            case R.id.textV_fenxiang:
                dialog();
                break;
            case R.id.img_mesg:
                Intent tomessageActivity = new Intent(getActivity(), Message_newActivity.class);
                startActivity(tomessageActivity);
                break;
            default:
                break;
        }
    }

    private void up_xin() {
        Order_baseInfo params = new Order_baseInfo();
        // No request body is sent for this call.
        RequestParam param = new RequestParam(WebSite.get_xinwenyuan, null, getActivity(), 846);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            private String message_first;

            @Override
            public void onSuccess(Object result) {
                XinwenyuanInfo info_msg = (XinwenyuanInfo) result;

                // Only an is_exist value of "1" opens the news list; anything else shows a no-data
                // toast.
                if (info_msg.getData().getIs_exist().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), XinwenleidelActivity_newall.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "暂无数据...", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void dialog_tishi() {
        // On confirm, the next screen is chosen by ocr_auth_step: "1" opens ID card capture, "2"
        // opens bank card capture, "3" shows a toast pointing to face recognition under the 我 tab,
        // and "0", null or any other value opens the personal information screen.
        final DialogUtil dialog = new DialogUtil(getActivity(), "提示", 2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                    Intent i = new Intent(mContext, PersonalInformationActivity.class);
                    startActivity(i);
                } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                    Intent i = new Intent(mContext, CheckIDCardActivity.class);
                    startActivity(i);
                } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                    Intent i = new Intent(mContext, CheckBankCardActivity.class);
                    startActivity(i);
                } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                    Toast.makeText(mContext, "请去'我'进行人脸识别", Toast.LENGTH_LONG).show();
                } else {
                    Intent i = new Intent(mContext, PersonalInformationActivity.class);
                    startActivity(i);
                }
            }

            @Override
            public void cancle() {
            }
        });

        // The message view is built separately and handed to the DialogUtil after it is
        // constructed.
        TextView content = new TextView(getActivity());
        content.setText("请先实名认证！");
        dialog.setContent(content);
    }

    /**
     * Copies the view's drawing cache into a new bitmap, so the result stays valid after the cache
     * is disabled again.
     */
    private static Bitmap getBitmapFromRootView(View v) {
        View rootView = v;
        rootView.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        if (bmp == null) {
            return null;
        } else {

            return bmp;
        }
    }

    private void dialog() {
        // A new Dialog is built on each call, and the dialog field now points at it.
        dialog = new Dialog(getActivity(), R.style.MyDialgoStyle);
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.addpopwindow_web_x, null);
        view.findViewById(R.id.lay_no).setOnClickListener(this);
        view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);
        view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);
        view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);
        view.findViewById(R.id.addregistersms_new).setOnClickListener(this);

        window.setContentView(view);
        // Full width, content height and bottom gravity together make the window appear as a sheet
        // along the bottom of the screen.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    private void qqShare() {
        // Passing this as the listener routes the QQ outcome to onComplete, onCancel or onError;
        // the share sheet is dismissed once the share call returns.
        mTencent.shareToQQ(getActivity(), ShareUtil.getInstance().qqShare(invite_reg_url, AppConfig.SERVER_HOST, spConfig.getUserInfo_new().getData().getApp_name() + "-全球领先无卡支付创业平台！", spConfig.getUserInfo_new().getData().getApp_name() + "秒到账，分享裂变收益高，月入过万不是梦！", getResources().getString(R.string.app_name)), this);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        // Shows a toast when the user cancels the QQ share.
        log.i("分享取消");
        Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(JSONObject values) {
        // Shows a toast when the QQ share completes.
        log.i("分享成功");
        Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(UiError e) {
        // Logs the QQ error code, message and detail, but the user only sees a generic failure
        // toast.
        log.i("onError:" + "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
    }

}
