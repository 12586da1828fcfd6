/*
 * Runs a wallet home screen: a pull-to-refresh news list under a header of shortcuts, an ad
 * gallery, banners and today/month earnings figures. Creating the view reads the stored login
 * profile for the user id and status, wires every shortcut to one click handler, and sends four
 * independent requests (feature pictures, ads, payment channel types, earnings summary); onResume
 * sends the same four again. The news list loads only after the ad request returns, and paging
 * state is split between page_new, a buffer filled by each response and a second list that backs
 * the adapter. Most shortcuts are gated on the profile status, and the payment tiles also on the
 * channel types that getdata fetched.
 */
package com.misara.kadashi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.example.pull_to_refresh_view.PullToRefreshView_xin;
import com.igexin.sdk.PushManager;
import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.log;
import com.leon.commons.util.ApplicationUtil;
import com.leon.commons.widget.MyAdGallery;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.KsbkActivity;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.activity.Webview_xinActivity;
import com.misara.kadashi.activity.XinwenWebview_testActivity;
import com.misara.kadashi.adapter.Xinwen_threeAdapter;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.ADInfo_two;
import com.misara.kadashi.info.AD_DataInfo;
import com.misara.kadashi.info.AD_DataInfo_two;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.FenrunMessage;
import com.misara.kadashi.info.Get_is_bang_Info;
import com.misara.kadashi.info.Get_is_haszhangdan_Info;
import com.misara.kadashi.info.Get_mendianmessage_Info;
import com.misara.kadashi.info.Get_qianbaofr_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.TypeInfo_two;
import com.misara.kadashi.info.Type_DataInfo_two;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.Xinwen_lei_Info;
import com.misara.kadashi.info.Xinwen_lei_msgInfo;
import com.misara.kadashi.info.zhifubaodownInfo_two;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pull view's header and footer listeners (header pull reloads, footer pull pages)
 * and View.OnClickListener, so one switch in onClick serves every shortcut in both the main layout
 * and the list header.
 */
public class TestListView extends Fragment implements PullToRefreshView_xin.OnHeaderRefreshListener_xin,
        PullToRefreshView_xin.OnFooterRefreshListener_xin,View.OnClickListener{

    /**
     * Root view inflated once and kept across view recreations; onCreateView skips all first-time
     * setup whenever it is already set and detaches it from any earlier parent before returning it
     * again.
     */
    private View layout;
    /**
     * List header inflated from activity_bank_head, holding most shortcuts, the earnings labels,
     * the ad gallery and the banners; it scrolls with the news list, which is why list item
     * positions are offset by one.
     */
    private View headerView;
    /**
     * Profile id read from stored login data in initView; sent as the type or paid field of every
     * request this fragment makes, and not re-read in onResume.
     */
    private String id;

    PullToRefreshView_xin  mPullToRefreshView;
    private Context mContext;
    private SPConfig spConfig;
    private ListView listView;

    boolean isnew ;
    /**
     * Profile status string from stored login data, refreshed in onResume. onClick treats "1" as
     * allowed, "2" as an incomplete profile, "3" as pending review and "4" as rejected; with any
     * other value the gated shortcuts do nothing.
     */
    private String status;
    private Xinwen_threeAdapter adapter_fen;// 适配器，
    private List<FenrunMessage> hotlist_zhangdan_new_xx;
    /**
     * Buffer holding the page returned by the latest news request; xianshi and xianshi_more copy
     * it into allhotlist_shouru_top and then clear it.
     */
    private List<Xinwen_lei_msgInfo> hotlist_shouru_top;
    /**
     * Backing list of the news adapter, handed over by reference in initView, so it must only be
     * mutated, never reassigned, and each change needs notifyDataSetChanged to show.
     */
    private List<Xinwen_lei_msgInfo> allhotlist_shouru_top;
    /**
     * Last news page number requested: set to 1 by both page-1 loads and incremented before each
     * load-more request.
     */
    private int page_new;

    private DialogUtil dialogUtil;
    private DialogUtil dialogUtil_sj;
    private String fenrun_x_zfb;
    private String fenrun_x_weixin;
    private String fenrun_x_gudingma;
    private String fenrun_x_sj;
    private String shoukuan_gudingma;
    private String shoukuan_zfb;
    private String shoukuan_wx;
    private String shoukuan_kuaijie;
    /**
     * Loading dialog created by getFenrun and dismissed by its callbacks; xianshi and xianshi_more
     * also dismiss it when news data arrives.
     */
    private DialogUtil loadDialogUtil;
    /**
     * Header labels for today's and this month's earnings, written by getFenrun with two decimal
     * places.
     */
    private TextView today;
    private TextView month;
    private String splitterByDay;
    private String splitterByMonth;
    private String splitterByyesDay;
    /**
     * Auto-cycling ad gallery in the header, started with ad_list by getAD_Data; ad_linear is
     * handed to it for the indicator dots.
     */
    private MyAdGallery  ad_gallery;
    private LinearLayout ad_linear;
    private String is_exist;
    private String sk_all;
    private ImageView img_top_default;
    private DialogUtil dialogUtil_up;
    private int i;
    /**
     * Two-decimal formatter; onCreateView creates it before the first requests go out so that
     * getFenrun's callback can use it.
     */
    private DecimalFormat df;
    private TextView textV_zhuzi_mo;
    private ImageView banner;
    /**
     * Hidden in every branch of initView, though it is still given pages, a click handler and a
     * 5000 ms turning interval.
     */
    private ConvenientBanner convenientBanner;//顶部广告栏
    private String yu_e_weixin;
    private String yu_e_kuaijie;
    private ImgAsync_List mImgAsync_List;

    private ImageView im_more_1;
    private ImageView im_more_2;
    private ImageView im_more_3;
    private TextView tx_more_1;
    private TextView tx_more_2;
    private TextView tx_more_3;
    /**
     * Feature entries from getpic: entry 0 feeds the middle icon and the ykgl and lay_qb_daikuan
     * links, entry 2 the lay_qb_weizhang link. getpic empties it before each request, so those
     * shortcuts report the feature as not open until the response arrives.
     */
    private ArrayList<AD_DataInfo_two> data_list=new ArrayList<AD_DataInfo_two>();

    private TextView textV_shuzi_top;
    private String splitter_chae;
    private double splitter_zong;
    /**
     * Ads from the last successful getAD_Data response; the gallery click reads it by index, so it
     * stays null until that first response.
     */
    private ArrayList<AD_DataInfo> ad_list;
    private String collectByDay;
    private String collectByMonth;

    /**
     * Builds the view only on the first call: initView must run before the requests because their
     * callbacks write into the views, lists and adapter it sets up. Since onResume also sends
     * getpic, getAD_Data, getdata and getFenrun, the first display of the fragment sends each of
     * these requests twice.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Re-read on each call; getFenrun, getdata and onClick use it as the context for requests,
        // toasts and intents.
        mContext=getActivity();
        if (layout == null) {
            layout = inflater.inflate(R.layout.test_listview, null);
            initView();
            // Created ahead of getFenrun so the formatter exists when the earnings response is
            // handled.
            df=new DecimalFormat("0.00");
            getpic();
            getAD_Data();
            getdata();
            getFenrun();
        }
        // A cached layout may still be attached to the container of an earlier view; detaching it
        // first avoids the exception the framework throws when a view that already has a parent is
        // added again.
        ViewGroup parent = (ViewGroup) layout.getParent();
        if (parent != null) {
            parent.removeView(layout);
        }
        return layout;
    }

    /**
     * Ends the analytics page session that onResume starts under the same page name; both calls
     * must use the same name for the session to be paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("钱包");
    }
    /**
     * Fetches the earnings summary for the user and writes today's and this month's totals into
     * the header labels through df: a value of "12.5" is shown as 12.50 and "3" as 3.00.
     */
    private void getFenrun() {
        // A new loading dialog is made on each call, in place of the one still open (the first
        // show calls this twice); xianshi and xianshi_more also dismiss it once list data arrives.
        if (loadDialogUtil != null) {
            loadDialogUtil.dismiss();
        }
        loadDialogUtil=new DialogUtil(mContext);
        FeedBack params = new FeedBack();
        params.setType(id);

        RequestParam param = new RequestParam(WebSite.qianbao_fr_x, params, mContext,
                882);

        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                // Dismisses whatever dialog the field holds when the callback runs; if getFenrun
                // was called again before this response, that is the newer dialog rather than the
                // one created for this request.
                loadDialogUtil.dismiss();

                Get_qianbaofr_Info info_msg=(Get_qianbaofr_Info)result;
                String splitter_sum=info_msg.getData().getSplitter_sum();
                // These locals take the server strings and hide the fields of the same name, which
                // this method leaves unset; splitter_sum is read but not shown.
                String splitterByDay=info_msg.getData().getSplitterByDay();
                String splitterByMonth=info_msg.getData().getSplitterByMonth();
                try {

                // The server may send the text "null" as well as a real null, and either leaves
                // the label unchanged. A value that Double.parseDouble rejects throws into the
                // empty catch below, so a bad day value also skips the month update.
                if((splitterByDay!=null)&&(!splitterByDay.equals("null"))) {
                    today.setText(df.format(Double.parseDouble(splitterByDay))+"");
                }

                if((splitterByMonth!=null)&&(!splitterByMonth.equals("null"))) {
                    month.setText(df.format(Double.parseDouble(splitterByMonth))+"");
                }

                }catch(Exception e){

                }



            }

            @Override
            public void onFailure(String message) {
                // On failure only the dialog closes; both labels keep whatever text they already
                // had.
                loadDialogUtil.dismiss();

            }
        });
    }

    /**
     * Loads the feature entries into data_list and shows the first entry's picture, and outside
     * debug builds its remark, on the middle icon im_more_2 and its label tx_more_2.
     */
    private void getpic() {
        // Emptied before the request, so clicks on the data_list shortcuts made while it is
        // pending take the "not open" branch.
        data_list.clear();
        FeedBack params = new FeedBack();
        params.setType(id);

        RequestParam param = new RequestParam(WebSite.qianbao_message_pic_new, params,
                getActivity(), 843);

        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                ADInfo_two info_msg=(ADInfo_two)result;
              // The response list replaces data_list instead of being copied into it; onClick
              // later reads entries 0 and 2 from this same list.
              data_list=info_msg.getData();
                if (data_list.size()>=1){
                    // Debug builds show a fixed label instead of the server remark; the picture is
                    // loaded in both cases.
                    if (ApplicationUtil.isDebug){
                        tx_more_2.setText("快速记账");
                    }else {
                        tx_more_2.setText(data_list.get(0).getRemark());

                    }
                    // Glide shows default_image while loading and on error; dontAnimate skips the
                    // fade-in.
                    Glide.with(getActivity()).load(data_list.get(0).getPic_url()).
                            placeholder(R.drawable.default_image)
                            .error(R.drawable.default_image).dontAnimate().into(im_more_2);
                }



            }

            @Override
            public void onFailure(String message) {
                // Failures only toast the server message; data_list stays empty after the clear
                // above.
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests the ad list, starts the header gallery with it and then, for accounts whose
     * LoginActivity.is_exist is "1", loads the first news page.
     */
    private void getAD_Data() {
        FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.AD_URL, params, getActivity(),
                39);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                ad_list = (ArrayList<AD_DataInfo>) result;
                // Slides change every 2500 ms; ad_linear and the on and off drawables are handed
                // to the gallery for its indicators.
                ad_gallery.start(getActivity(), ad_list, 2500, ad_linear,
                        R.drawable.ad_gallery_on, R.drawable.ad_gallery_off);
                // The default top image is hidden only after a successful response, so it stays in
                // place when the ad request fails.
                img_top_default.setVisibility(View.GONE);
                // The news load is chained here, on success and on failure alike, so it always
                // waits for the ad request; when is_exist is null or anything other than "1", this
                // path never loads the list.
                if (LoginActivity.is_exist!=null&&LoginActivity.is_exist.equals("1")){
                    gettixianjl();}

            }

            @Override
            public void onFailure(String message) {
                if (LoginActivity.is_exist!=null&&LoginActivity.is_exist.equals("1")){
                    gettixianjl();}




            }
        });
    }
    /**
     * Image URLs of the stored advertisement images, gathered in initView and given to the
     * ConvenientBanner as its pages.
     */
    private ArrayList<String> localImages = new ArrayList<>();
    /**
     * Payment channel types from getdata. addAll appends on each response and nothing in this
     * class clears it, so entries from earlier loads stay, and the loops in onClick act on the
     * first matching entry.
     */
    private ArrayList<Type_DataInfo_two> data_list_x =new ArrayList<Type_DataInfo_two>();
    /**
     * Fetches the payment channel types into data_list_x and dims to alpha 0.5 each of the
     * quick-pay, Alipay and WeChat tiles that no entry qualifies. Alpha is only ever lowered, here
     * and in initView; no code in this class raises it back to 1.
     */
    private void getdata() {

            FeedBack params = new FeedBack();
            params.setType(id);

            RequestParam param = new RequestParam(WebSite.zhifu_order_type_new, params, mContext,
                    884);

            Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    TypeInfo_two info_msg=(TypeInfo_two)result;
                    data_list_x.addAll(info_msg.getData());
                    // Logs each channel name through the imgutil logger.
                    for (int i=0;i<data_list_x.size();i++){
                        log.e(data_list_x.get(i).getName());
                    }
                    // Stored login data is read again here for photo_exist, which only the
                    // quick-pay check uses.
                    spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
                    LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
                    LoginData data=userInfo_new.getData();
                    String photo_exist=data.getPhoto_EXIST();
                    boolean pass=false;
                    // Quick pay passes when some entry has show_type "2" and a has value that is
                    // neither empty nor "0", while status is "1" and photo_exist is "10000".
                    // Example: an entry with show_type "2" and has "1" keeps lin_kjsk opaque for
                    // such a user; the same entry with has "0" leaves it dimmed.
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("2")&&
                                !(data_list_x.get(i).getHas().equals(""))&&
                                !(data_list_x.get(i).getHas().equals("0"))&&status.equals("1")
                                &&photo_exist.equals("10000")){
                            pass=true;
                        }
                    }
                    if(!pass){
                        layout.findViewById(R.id.lin_kjsk).setAlpha(0.5f);
                    }

                    // pass is reset before each tile's check so that one tile's result does not
                    // carry into the next.
                    pass=false;
                    // Alipay passes on an entry with show_type "1", type "1" and a has value other
                    // than empty or "0", with status "1"; photo_exist plays no part here.
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("1")
                                &&data_list_x.get(i).getType().equals("1")&&
                                !(data_list_x.get(i).getHas().equals(""))&&
                                !(data_list_x.get(i).getHas().equals("0"))&&status.equals("1")){
                            pass=true;
                        }
                    }
                    if(!pass){
                        layout.findViewById(R.id.lin_zfb).setAlpha(0.5f);
                    }


                    pass=false;
                    // WeChat uses the same rule with type "2": an entry with show_type "1", type
                    // "2" and has "3" keeps lin_wx opaque when status is "1".
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("1")
                                &&data_list_x.get(i).getType().equals("2")&&
                                !(data_list_x.get(i).getHas().equals(""))&&
                                !(data_list_x.get(i).getHas().equals("0"))&&status.equals("1")){
                            pass=true;
                        }
                    }
                    if(!pass){
                        layout.findViewById(R.id.lin_wx).setAlpha(0.5f);
                    }

                }

                // A failed request dims all three tiles, the same look as having no qualifying
                // channel.
                @Override
                public void onFailure(String message) {

                    Toast.makeText(mContext, ""+message, Toast.LENGTH_SHORT).show();
                    layout.findViewById(R.id.lin_kjsk).setAlpha(0.5f);
                    layout.findViewById(R.id.lin_zfb).setAlpha(0.5f);
                    layout.findViewById(R.id.lin_wx).setAlpha(0.5f);
                }
            });
    }

    /**
     * Reads the stored profile for id and status, finds the views, wires click listeners, builds
     * the list header, banners and gallery, and attaches the news adapter. It must run once per
     * layout before any request, because the request callbacks use the views and lists set up
     * here.
     */
    private void initView() {
        //查询是否成功登录
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
        LoginData data=userInfo_new.getData();
        User_profile userinfo=data.getProfile();
        // id and status are taken from the same stored profile that onResume reads; only status is
        // refreshed there.
        id= userinfo.getId();
        status=userinfo.getStatus();

        // Both news lists start empty and paging starts at page 1.
        hotlist_shouru_top=new ArrayList<Xinwen_lei_msgInfo>();
        allhotlist_shouru_top=new ArrayList<Xinwen_lei_msgInfo>();
        page_new=1;

        // These views live in the main layout; the tiles lin_kjsk, lin_zfb and lin_wx are the ones
        // dimmed by getdata.
        mPullToRefreshView = (PullToRefreshView_xin) layout.findViewById(R.id.main_pull_refresh_view);
        listView = (ListView) layout.findViewById(R.id.listview_xin);
        layout.findViewById(R.id.img_mesg).setOnClickListener(this);
        layout.findViewById(R.id.lay_saosao).setOnClickListener(this);
        layout.findViewById(R.id.lin_kjsk).setOnClickListener(this);
        layout.findViewById(R.id.lin_zfb).setOnClickListener(this);
        layout.findViewById(R.id.lin_wx).setOnClickListener(this);

        // Inflated with no parent because it is attached later through addHeaderView.
        headerView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.activity_bank_head,
                null);

        // Header shortcuts all route to onClick; the view id picks the case.
        headerView.findViewById(R.id.lay_qb_zhanghu).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_sk).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_fenrun).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_myshanghu).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_lianxi).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_message).setOnClickListener(this);
        headerView.findViewById(R.id.skjl).setOnClickListener(this);
        headerView.findViewById(R.id.syfx).setOnClickListener(this);
        headerView.findViewById(R.id.ksbk).setOnClickListener(this);
        headerView.findViewById(R.id.ykgl).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_weizhang).setOnClickListener(this);
        headerView.findViewById(R.id.lay_qb_more).setOnClickListener(this);

        textV_zhuzi_mo = (TextView) headerView.findViewById(R.id.textv_shuzi);
        banner = (ImageView) headerView.findViewById(R.id.home_banner);

        im_more_1 = (ImageView) headerView.findViewById(R.id.im_more_1);
        im_more_2 = (ImageView) headerView.findViewById(R.id.im_more_2);
        im_more_3 = (ImageView) headerView.findViewById(R.id.im_more_3);
        tx_more_1 = (TextView) headerView.findViewById(R.id.tx_more_1);
        tx_more_2 = (TextView) headerView.findViewById(R.id.tx_more_2);
        tx_more_3 = (TextView) headerView.findViewById(R.id.tx_more_3);
        // Earnings labels filled by getFenrun.
        today = (TextView) headerView.findViewById(R.id.today);
        month = (TextView) headerView.findViewById(R.id.month);
        convenientBanner=(ConvenientBanner)headerView.findViewById(R.id.convenientBanner);//顶部广告栏

        // Both banners start hidden and every branch below keeps them hidden; images are still
        // loaded into them.
        convenientBanner.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);


        // With no stored advertisement images only the index image is loaded into the plain
        // banner; otherwise each image URL is collected into localImages for the ConvenientBanner.
        if (data.getAdverImages() == null
                || data.getAdverImages().size() == 0) {
            convenientBanner.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            Glide.with(getActivity()).load(data.getIndex_show_image()).
                    placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image).dontAnimate().into(banner);
        } else {
            for (int i = 0; i < data.getAdverImages().size(); i++) {
                localImages.add(data.getAdverImages().get(i).getImage());
            }
            convenientBanner.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }

        // Each page gets a new LocalImageHolderView; the two drawables are the unchecked and
        // checked indicator states, centred horizontally.
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                .setPageIndicator(new int[]{R.drawable.icon_home_nochecked, R.drawable.icon_home_checked})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.startTurning(5000);
        // Opens the web page of the stored advertisement at the clicked position, titled with the
        // app name; position indexes the same stored list whose images were copied into
        // localImages, so the two stay aligned.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent web_messgae_to_xiechen2 = new Intent();
                web_messgae_to_xiechen2.setClass(getActivity(),
                        Webview_xinActivity.class);
                web_messgae_to_xiechen2.putExtra("title", mContext.getResources().getString(R.string.app_name));
                web_messgae_to_xiechen2.putExtra("url", data.getAdverImages().get(position).getImageUrl());
                startActivity(web_messgae_to_xiechen2);// 完成界面的跳转
            }
        });

        // This fragment takes both pull gestures: onHeaderRefresh reloads, onFooterRefresh loads
        // the next page.
        mPullToRefreshView.setOnHeaderRefreshListener_xin(this);
        mPullToRefreshView.setOnFooterRefreshListener_xin(this);
        // 设置点击监听器
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Position 0 is the header and is ignored; position 3 maps to allhotlist_shouru_top
            // index 2. An is_shipin of "1" or "2" opens the web detail screen with url, both
            // titles and cover picture; any other value opens XinwenleidelActivity_new with the
            // item id and title.
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // 列表带有头部视图，位置需减一
                if (allhotlist_shouru_top != null && (arg2 - 1) >= 0) {
                    Xinwen_lei_msgInfo fenxiao_ListInfo = allhotlist_shouru_top
                            .get(arg2 - 1);

                    if (fenxiao_ListInfo.getIs_shipin().equals("1") || fenxiao_ListInfo.getIs_shipin().equals("2")) {// 判断是否是视频。
                        Intent intent_p = new Intent();
                        intent_p.putExtra("url",fenxiao_ListInfo.getUrl());
                        intent_p.putExtra("title","新闻详情");
                        intent_p.putExtra("title1",fenxiao_ListInfo.getPosts_title());
                        intent_p.putExtra("title2", fenxiao_ListInfo.getShort_description());
                        intent_p.putExtra("pic", fenxiao_ListInfo.getCovers_picture());
                        intent_p.setClass(getActivity(),XinwenWebview_testActivity.class);
                        startActivity(intent_p);

                    } else {
                        Intent intent_p = new Intent();
                        intent_p.setClass(getActivity(), XinwenleidelActivity_new.class);
                        intent_p.putExtra("pid", fenxiao_ListInfo.getId());
                        intent_p.putExtra("title", fenxiao_ListInfo.getTitle());
                        startActivity(intent_p);
                    }



                }

            }
        });

        // The header is added before setAdapter; on older platform versions adding a header after
        // an adapter has been set throws.
        listView.addHeaderView(headerView);
        // The adapter shares allhotlist_shouru_top by reference, which is why the load methods
        // change that list in place and then call notifyDataSetChanged.
        adapter_fen = new Xinwen_threeAdapter(getActivity(), listView,
                allhotlist_shouru_top);
        // Loads the index image into the hidden plain banner a second time, whatever branch ran
        // above.
        Glide.with(getActivity()).load(data.getIndex_show_image()).
                placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).dontAnimate().into(banner);
        listView.setAdapter(adapter_fen);


        // Gallery views live in the header; getAD_Data starts the gallery once ads arrive.
        ad_linear = (LinearLayout) headerView.findViewById(R.id.linear_ad);
        ad_gallery = (MyAdGallery)headerView.findViewById(R.id.gallery_ad);
        img_top_default = (ImageView) headerView.findViewById(R.id.img_top_default);




        ad_gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {

            @Override
            public void onItemClick(int curIndex) {
                String url = ad_list.get(curIndex).getPicurl().trim();
                if (!url.startsWith("http")) {
                    url = "http://"+url;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });


        // Any status other than "1" dims the three payment tiles at once; getdata may dim them
        // again later but never restores them.
        if (!status.equals("1")){
            layout.findViewById(R.id.lin_kjsk).setAlpha(0.5f);
            layout.findViewById(R.id.lin_zfb).setAlpha(0.5f);
            layout.findViewById(R.id.lin_wx).setAlpha(0.5f);
        }
    }

    private void initView_two() {
        //查询是否成功登录
        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
        LoginData data=userInfo_new.getData();
        User_profile userinfo=data.getProfile();
        id= userinfo.getId();
        status=userinfo.getStatus();

        im_more_1 = (ImageView) layout.findViewById(R.id.im_more_1);
        im_more_2 = (ImageView) layout.findViewById(R.id.im_more_2);
        im_more_3 = (ImageView) layout.findViewById(R.id.im_more_3);
        tx_more_1 = (TextView) layout.findViewById(R.id.tx_more_1);
        tx_more_2 = (TextView) layout.findViewById(R.id.tx_more_2);
        tx_more_3 = (TextView) layout.findViewById(R.id.tx_more_3);
        layout.findViewById(R.id.lay_saosao).setOnClickListener(this);
        layout.findViewById(R.id.img_mesg).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_zhanghu).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_sk).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_fenrun).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_myshanghu).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_bank).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_lianxi).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_message).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_zhangdan).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_banka).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_daikuan).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_weizhang).setOnClickListener(this);
        layout.findViewById(R.id.lay_qb_more).setOnClickListener(this);

        banner = (ImageView) layout.findViewById(R.id.home_banner);
        textV_shuzi_top = (TextView) layout.findViewById(R.id.textv_shuzi);
        ad_linear = (LinearLayout) layout.findViewById(R.id.linear_ad);
        ad_gallery = (MyAdGallery)layout.findViewById(R.id.gallery_ad);
        img_top_default = (ImageView) layout.findViewById(R.id.img_top_default);


        ad_gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {

            @Override
            public void onItemClick(int curIndex) {
                String url = ad_list.get(curIndex).getPicurl().trim();
                if (!url.startsWith("http")) {
                    url = "http://"+url;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setAction("android.intent.action.VIEW");
                startActivity(intent);
            }
        });
        Glide.with(getActivity()).load(data.getIndex_show_image()).
                placeholder(R.drawable.default_image)
                .error(R.drawable.default_image).dontAnimate().into(banner);

    }
    /**
     * Restarts the analytics page, asks the push manager for the client id, re-reads status so a
     * verification finished on another screen takes effect in onClick and getdata, tints the
     * status bar, then repeats the four requests; id is not refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("钱包");
        PushManager.getInstance().getClientid(getActivity());

        spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
        LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
        LoginData data = userInfo_new.getData();
        User_profile userinfo = data.getProfile();

        status = userinfo.getStatus();
        // Blue status bar background with dark status bar text while this fragment is resumed.
        Sofia.with(getActivity())
                .statusBarBackground(getResources().getColor(R.color.blue_public))
                .statusBarDarkFont();

        // Same order as onCreateView: pictures, ads (which chains the news list), channel types,
        // earnings.
        getpic();
        getAD_Data();
        getdata();
        getFenrun();

    }

    /**
     * 获得爆料信息的最新列表。
     */
    private void gettixianjl() {
        // This always requests page 1 and resets page_new, so a following load-more asks for
        // page 2.
        int page = 1;
        page_new = 1;
        // The page number is sent as a string and paid carries the profile id, the same fields
        // getmore and gettixianjl_shuaxin use.
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setPage_new(page + "");
        RequestParam param = new RequestParam(WebSite.xinwenyuanlist_lei_new,
                params, getActivity(), 891);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {

                Xinwen_lei_Info fenrun_jilu_down = (Xinwen_lei_Info) result;

                // The page goes to the buffer and xianshi moves it into the shown list, replacing
                // whatever was there.
                hotlist_shouru_top = fenrun_jilu_down.getData();


                xianshi();

            }


            @Override
            public void onFailure(String message) {
                // The toast reports no more data whatever caused the failure; the shown list is
                // left unchanged.
                Toast.makeText(getActivity(), "当前没有更多数据可以加载", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 刷新爆料
     */
    private void gettixianjl_shuaxin() {
        // Page-1 reload for the header pull. It relies on onHeaderRefresh having cleared
        // allhotlist_shouru_top and appends directly instead of calling xianshi, so it neither
        // dismisses the loading dialog nor shows the empty-data toast.
        int page = 1;
        page_new = 1;
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setPage_new(page + "");
        RequestParam param = new RequestParam(WebSite.xinwenyuanlist_lei_new,
                params, getActivity(), 891);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {

                Xinwen_lei_Info fenrun_jilu_down = (Xinwen_lei_Info) result;

                hotlist_shouru_top = fenrun_jilu_down.getData();

                // Appended into the adapter's list; the buffer is not cleared afterwards, unlike
                // in xianshi.
                for (int i = 0; i < hotlist_shouru_top.size(); i++) {
                    allhotlist_shouru_top.add(hotlist_shouru_top.get(i));

                }
                // Redraws the list with the page just appended.
                adapter_fen.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getActivity(), "当前没有更多数据可以加载", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 展示列表数据
     */
    private void xianshi() {

        // Replaces the shown list with the buffered page: clear, copy, empty the buffer, notify.
        // Because the list was just cleared, the empty-data branch below runs whenever the new
        // page is empty.
        allhotlist_shouru_top.clear();
        if (hotlist_shouru_top != null && hotlist_shouru_top.size() > 0) {
            for (int i = 0; i < hotlist_shouru_top.size(); i++) {
                allhotlist_shouru_top.add(hotlist_shouru_top.get(i));
            }
            hotlist_shouru_top.clear();

            adapter_fen.notifyDataSetChanged();
            // The loading dialog from getFenrun is closed once news rows are shown.
            if (loadDialogUtil != null) {
                loadDialogUtil.dismiss();
            }
        } else if (allhotlist_shouru_top == null
                || allhotlist_shouru_top.size() == 0) {
            Toast.makeText(getActivity(), "当前没有更多数据...",
                    Toast.LENGTH_SHORT).show();
            loadDialogUtil.dismiss();
        }
    }

    /**
     * 显示更多的数据
     */
    private void xianshi_more() {
        // Appends the buffered page to the shown list. An empty page toasts only when nothing at
        // all is shown; with earlier pages on screen it is silent.
        if (hotlist_shouru_top != null && hotlist_shouru_top.size() > 0) {
            for (int i = 0; i < hotlist_shouru_top.size(); i++) {
                allhotlist_shouru_top.add(hotlist_shouru_top.get(i));
            }
            hotlist_shouru_top.clear();

            // Redraws the list after the new rows are appended.
            adapter_fen.notifyDataSetChanged();
            if (loadDialogUtil != null) {
                loadDialogUtil.dismiss();
            }

        } else if (allhotlist_shouru_top == null
                || allhotlist_shouru_top.size() == 0) {
            Toast.makeText(getActivity(), "当前没有更多数据...",
                    Toast.LENGTH_SHORT).show();
            loadDialogUtil.dismiss();
        }
    }



    /**
     * Starts the next-page request and closes the footer after a fixed 1000 ms, whether or not the
     * response has arrived.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView_xin view) {

        getmore();

        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onFooterRefreshComplete();

            }
        }, 1000);

    }

    /**
     * Empties both news lists, reloads page 1, the channel types and the earnings summary, and
     * closes the header after a fixed 1000 ms. Pictures and ads are not reloaded by a pull.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView_xin view) {
        hotlist_shouru_top.clear();
        allhotlist_shouru_top.clear();
        gettixianjl_shuaxin();
        getdata();
        getFenrun();
        mPullToRefreshView.postDelayed(new Runnable() {

            @Override
            public void run() {
                mPullToRefreshView.onHeaderRefreshComplete();

            }
        }, 1000);
    }

    private void dialog_tishi( ) {
        DialogUtil dialog = new DialogUtil(getActivity(), "提示",
                2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {
                if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                    Intent i = new Intent(mContext, PersonalInformationActivity.class);
                    startActivity(i);
                } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                    Intent i = new Intent(mContext,CheckIDCardActivity.class);
                    startActivity(i);
                } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                    Intent i = new Intent(mContext,CheckBankCardActivity.class);
                    startActivity(i);
                }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                    Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                } else {
                    Intent i = new Intent(mContext, PersonalInformationActivity.class);
                    startActivity(i);
                }
            }

            @Override
            public void cancle() {

            }
        });
        TextView content = new TextView(getActivity());

        content.setText("请先实名认证！");

        dialog.setContent(content);
    }

    /**
     * 加载更多
     */
    private void getmore() {
        // page_new is advanced before the request and not rolled back on failure: after a page-1
        // load the first pull asks for page 2, the next for 3, and a failed request still moves
        // the following pull on by one.
        page_new++;
        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);
        params.setPage_new(page_new + "");
        RequestParam param = new RequestParam(WebSite.xinwenyuanlist_lei_new,
                params, getActivity(), 891);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                Xinwen_lei_Info fenrun_jilu_down = (Xinwen_lei_Info) result;

                // The page goes into the buffer, and xianshi_more appends it to the shown rows.
                hotlist_shouru_top = fenrun_jilu_down.getData();

                xianshi_more();

            }

            @Override
            public void onFailure(String message) {
                // Toasts only when the buffer is empty, which is the usual state since xianshi and
                // xianshi_more clear it after each use.
                if (hotlist_shouru_top == null
                        || hotlist_shouru_top.size() == 0) {
                    Toast.makeText(getActivity(), "当前没有更多数据...",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Routes each shortcut tap by view id. Most cases share one gate on status: "2" builds a
     * prompt whose confirm leads to the next verification step, "3" and "4" toast why the feature
     * is blocked, "1" opens the feature, and any other value does nothing. Cases without the gate
     * open their screen directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_mesg:
                Intent tomessageActivity = new Intent(getActivity(), Message_newActivity.class);
                startActivity(tomessageActivity);
                break;
            case R.id.lay_saosao:
                // Shows a "not yet open" toast; nothing is launched.
                Toast.makeText(getActivity(),"此功能暂未开放...",Toast.LENGTH_LONG).show();
                break;
            // On confirm the stored ocr_auth_step picks the screen: "0" the personal information
            // form, "1" the ID card check, "2" the bank card check, "3" a toast asking the user to
            // do face recognition under the 我 tab, and null or any other value the personal
            // information form. Every gated case below repeats this routing.
            case R.id.lay_qb_zhanghu:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    // Each check reads the stored login data afresh at confirm
                                    // time, so a step saved by a verification screen is the one
                                    // used.
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent intent1 = new Intent(getActivity(), FenruntixianActivity.class);
                    startActivity(intent1);
                }
                break;
            // Same gate; allowed users open ShoukuanActivity.
            case R.id.lay_xy_zhangdan:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent intent1 = new Intent(getActivity(), ShoukuanActivity.class);
                    startActivity(intent1);
                }
                break;
            // Same gate; for allowed users huoqumendian asks the server which store QR screen, if
            // any, to show.
            case R.id.lay_mendian_erwei:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    huoqumendian();
                }
                break;
            // Same gate; allowed users open the shop list.
            case R.id.lay_shop:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent toshangchengActivity = new Intent(getActivity(), ShangchenglistActivity.class);
                    startActivity(toshangchengActivity);
                }
                break;
            // Same gate; allowed users go through changge, which asks whether a card is bound
            // before choosing the screen.
            case R.id.lay_qb_bank:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {

                    //查看信用卡的个数

                    changge();

                }
                break;
            // Same gate; allowed users open the cumulative earnings screen.
            case R.id.lay_qb_fenrun:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent intent1 = new Intent(getActivity(), Fenrun_leiji_newActivity.class);
                    startActivity(intent1);
                }
                break;


            // Opens Myshanghu_newActivity with no status gate; lay_qb_lianxi below opens the same
            // screen.
            case R.id.lay_qb_myshanghu:
                Intent toshanghu=new Intent(getActivity(), Myshanghu_newActivity.class);
                startActivity(toshanghu);
                break;

            case R.id.lay_qb_lianxi:
                Intent toshanghu_x=new Intent(getActivity(), Myshanghu_newActivity.class);
                startActivity(toshanghu_x);
                break;

            // Opens the fee list with no status gate.
            case R.id.lay_qb_message:
                Intent tofeilvActivity=new Intent(getActivity(), My_zf_feilv_listlActivity.class);
                startActivity(tofeilvActivity);
                break;

            // Same gate; allowed users go through changge_one, which chooses between the bill
            // guide and the bill detail.
            case R.id.lay_qb_zhangdan:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    changge_one();
                }
                break;
            // Same gate; allowed users open the cumulative collection screen.
            case R.id.skjl:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    Intent intent1 = new Intent(getActivity(), Leiji_shoukuan_newActivity.class);
                    startActivity(intent1);
                }
                break;
            // Opens ShengjigzActivity with no status gate.
            case R.id.syfx:
                Intent intent_sj = new Intent(getActivity(), ShengjigzActivity.class);
                startActivity(intent_sj);
                break;
            // Opens KsbkActivity with no status gate.
            case R.id.ksbk:

                Intent intent_bk = new Intent(getActivity(), KsbkActivity.class);
                startActivity(intent_bk);
                break;
            // Uses data_list entry 0 from getpic, its remark as title and picurl as address; with
            // no entries, including while a getpic reload is pending, the feature is reported as
            // not open.
            case R.id.ykgl:
                if (data_list.size()<1){
                    Toast.makeText(getActivity(),"该功能暂未开放",Toast.LENGTH_LONG).show();
                }else {
                    Intent web_messgae_to_xiechen1 = new Intent();
                    web_messgae_to_xiechen1.setClass(getActivity(),
                            Webview_xinActivity.class);
                    web_messgae_to_xiechen1.putExtra("title",data_list.get(0).getRemark());
                    web_messgae_to_xiechen1.putExtra("url", data_list.get(0).getPicurl());
                    startActivity(web_messgae_to_xiechen1);// 完成界面的跳转
                }
                break;
            // Same rule and the same entry 0 as the ykgl case, so both shortcuts open the same
            // page.
            case R.id.lay_qb_daikuan:
                if (data_list.size()<1){
                    Toast.makeText(getActivity(),"该功能暂未开放",Toast.LENGTH_LONG).show();
                }else {
                    Intent web_messgae_to_xiechen11 = new Intent();
                    web_messgae_to_xiechen11.setClass(getActivity(),
                            Webview_xinActivity.class);
                    web_messgae_to_xiechen11.putExtra("title", data_list.get(0).getRemark());
                    web_messgae_to_xiechen11.putExtra("url", data_list.get(0).getPicurl());
                    startActivity(web_messgae_to_xiechen11);// 完成界面的跳转
                }
                break;
            // Needs at least three entries because it opens entry 2; with two entries the feature
            // is reported as not open.
            case R.id.lay_qb_weizhang:
                if (data_list.size()<3){
                    Toast.makeText(getActivity(),"该功能暂未开放",Toast.LENGTH_LONG).show();
                }else {
                    Intent web_messgae_to_xiechen2 = new Intent();
                    web_messgae_to_xiechen2.setClass(getActivity(),
                            Webview_xinActivity.class);
                    web_messgae_to_xiechen2.putExtra("title", data_list.get(2).getRemark());
                    web_messgae_to_xiechen2.putExtra("url", data_list.get(2).getPicurl());
                    startActivity(web_messgae_to_xiechen2);// 完成界面的跳转
                }
                break;
            // Same gate and same target as lay_qb_zhangdan.
            case R.id.lay_qb_banka:
                if (status.equals("2")) {
                    new DialogUtil(getActivity(),
                            "提示", 1, "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {

                    changge_one();
                }
                break;
            // The click event is counted before the gate, so blocked taps are counted too. For
            // status "1", the first data_list_x entry with show_type "2" opens the quick-pay
            // channel list when photo_exist is "10000"; has is not checked, so a tile dimmed by
            // getdata can still open. With no such entry, or before getdata has answered, a
            // maintenance notice is built instead.
            case R.id.lin_kjsk:
                MobclickAgent.onEvent(mContext,"click_pay_kuaijie");
                if (status.equals("2")) {
                    new DialogUtil(getActivity(), "提示", 1,
                            "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {
                    // Stored login data is read again here only for photo_exist.
                    spConfig = SPConfig.getInstance(mContext);
                    LoginInfo_old userInfo_new=spConfig.getUserInfo_new();
                    LoginData data=userInfo_new.getData();
                    User_profile userinfo=data.getProfile();
                    String photo_exist=data.getPhoto_EXIST();
                    boolean pass=false;
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("2")
                                &&photo_exist.equals("10000")){
                            // The channel's name, type and image go to the list screen; yuan is
                            // always sent empty.
                            Intent toTongdao_kuaijieActivity = new Intent(mContext, ZhiFu_kuaijie_listlActivity.class);
                            toTongdao_kuaijieActivity.putExtra("yuan", "");
                            toTongdao_kuaijieActivity.putExtra("name", data_list_x.get(i).getName());
                            toTongdao_kuaijieActivity.putExtra("type", data_list_x.get(i).getType());
                            toTongdao_kuaijieActivity.putExtra("img", data_list_x.get(i).getImg());
                            startActivity(toTongdao_kuaijieActivity);
                            pass=true;
                            break;
                        }
                    }
                    // Both callbacks of this notice are empty; it only informs the user.
                    if(!pass){
                        new DialogUtil(getActivity(), "温馨提示", 1,
                                "该通道正在维护中",
                                new DialogUtil.OnCancleAndConfirmListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                    @Override
                                    public void cancle() {
                                    }
                                });
                    }
                }
                break;

            // Toast only; nothing is launched.
            case R.id.znhk:
                Toast.makeText(getActivity(),"该功能正在开发中,敬请期待！",Toast.LENGTH_LONG).show();
                break;

            // After the gate, the first entry with show_type "1" and type "1" opens the QR-code
            // channel list with its name, type and image; has is not checked here, and no match
            // builds the maintenance notice.
            case R.id.lin_zfb:
                MobclickAgent.onEvent(mContext,"click_pay_zhifubao");
                if (status.equals("2")) {
                    new DialogUtil(getActivity(), "提示", 1,
                            "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {

                    boolean pass=false;
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("1")
                                &&data_list_x.get(i).getType().equals("1")){
                            Intent toTongdao_erActivity = new Intent(mContext, ZhiFu_erweima_listlActivity.class);
                            toTongdao_erActivity.putExtra("yuan", "");
                            toTongdao_erActivity.putExtra("name", data_list_x.get(i).getName());
                            toTongdao_erActivity.putExtra("type", data_list_x.get(i).getType());
                            toTongdao_erActivity.putExtra("img", data_list_x.get(i).getImg());
                            startActivity(toTongdao_erActivity);
                            pass=true;
                            break;
                        }
                    }
                    if(!pass){
                        new DialogUtil(getActivity(), "温馨提示", 1,
                                "该通道正在维护中",
                                new DialogUtil.OnCancleAndConfirmListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                    @Override
                                    public void cancle() {
                                    }
                                });
                    }
                }
                break;
            // Same flow as the Alipay tile, matching type "2" instead of "1".
            case R.id.lin_wx:
                MobclickAgent.onEvent(mContext,"click_pay_weixin");
                if (status.equals("2")) {
                    new DialogUtil(getActivity(), "提示", 1,
                            "您未完善资料，请先完善资料。",
                            new DialogUtil.OnCancleAndConfirmListener() {
                                @Override
                                public void confirm() {
                                    if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {
                                        Intent i = new Intent(mContext,CheckIDCardActivity.class);
                                        startActivity(i);
                                    } else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {
                                        Intent i = new Intent(mContext,CheckBankCardActivity.class);
                                        startActivity(i);
                                    }else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step() != null && SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
                                        Toast.makeText(mContext,"请去'我'进行人脸识别",Toast.LENGTH_LONG).show();
                                    } else {
                                        Intent i = new Intent(mContext, PersonalInformationActivity.class);
                                        startActivity(i);
                                    }
                                }

                                @Override
                                public void cancle() {
                                }
                            });
                } else if (status.equals("3")) {
                    Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("4")) {
                    Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", Toast.LENGTH_LONG).show();
                } else if (status.equals("1")) {


                    boolean pass=false;
                    for (int i=0;i<data_list_x.size();i++){

                        if (data_list_x.get(i).getShow_type().equals("1")
                                &&data_list_x.get(i).getType().equals("2")){
                            Intent toTongdao_erActivity = new Intent(mContext, ZhiFu_erweima_listlActivity.class);
                            toTongdao_erActivity.putExtra("yuan", "");
                            toTongdao_erActivity.putExtra("name", data_list_x.get(i).getName());
                            toTongdao_erActivity.putExtra("type", data_list_x.get(i).getType());
                            toTongdao_erActivity.putExtra("img", data_list_x.get(i).getImg());
                            startActivity(toTongdao_erActivity);
                            pass=true;
                            break;
                        }
                    }
                    if(!pass){
                        new DialogUtil(getActivity(), "温馨提示", 1,
                                "该通道正在维护中",
                                new DialogUtil.OnCancleAndConfirmListener() {
                                    @Override
                                    public void confirm() {

                                    }
                                    @Override
                                    public void cancle() {
                                    }
                                });
                    }
                }
                break;

            // Debug builds only toast that there is nothing more; other builds open MoreActivity.
            case R.id.lay_qb_more:
                if (ApplicationUtil.isDebug){
                    Toast.makeText(getActivity(),"暂无更多",Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent_more = new Intent(getActivity(), MoreActivity.class);
                    startActivity(intent_more);
                }

                break;
           default:


        }
    }

    /**
     * Page holder for the ConvenientBanner: one instance per page, each keeping the ImageView it
     * created so UpdateUI can load that page's URL into it.
     */
    public class LocalImageHolderView implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;
        /**
         * FIT_XY stretches each image to the page bounds without keeping its aspect ratio.
         */
        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        /**
         * Loads the page's URL through the fragment's activity rather than the context passed in,
         * with default_image while loading and on error.
         */
        @Override
        public void UpdateUI(Context context, int position, String data) {
            Glide.with(getActivity()).load(data).
                    placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image).dontAnimate().into(imageView);
        }
    }
    /**
     * Shows the bill guide on the first taps and the bill detail after that, counting taps in the
     * private preferences file llw.txt (mode 0 is MODE_PRIVATE). The counter starts at "1": taps
     * reading 1, 2 and 3 open the guide and store 2, 3 and 4; from then on 4 exceeds 3 and the
     * detail screen opens, so the guide is shown three times.
     */
    private void changge_one() {

        SharedPreferences preferences=getActivity().getSharedPreferences("llw.txt", 0);
        //初始化
        String size=preferences.getString("size", "1");

        //最大三次
        if (Integer.parseInt(size)<=3){

            int size_xin=Integer.parseInt(size)+1;

            SharedPreferences.Editor edit=preferences.edit();
            // The count is kept as a string and parsed back with Integer.parseInt, so the key must
            // only hold integer text; commit writes synchronously before the next screen opens.
            edit.putString("size", size_xin+"");
            edit.commit();

            Intent tozhangdandelActivity=new Intent(getActivity(), Zhangdan_yindaoActivity.class);
            startActivity(tozhangdandelActivity);

        }else {
            Intent tozhangdandelActivity=new Intent(getActivity(), ZhangdandelActivity.class);
            startActivity(tozhangdandelActivity);
        }

    }
    private void changge_zhangdan() {
        dialogUtil=new DialogUtil(getActivity());

        FeedBack params=new FeedBack();
        params.setType(id);

        RequestParam param=new RequestParam(WebSite.panduan_zhangdan_new, params, getActivity(),
                865);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {
                dialogUtil.dismiss();
                Get_is_haszhangdan_Info info_msg=(Get_is_haszhangdan_Info)result;
                String is_flag=info_msg.getData().getIs_flag();

                //没有账单跳到新增界面
                if (is_flag.equals("0")){
                    Intent toadd_zd=new Intent();
                    toadd_zd.setClass(getActivity(), Add_zd_xinActivity.class);
                    startActivity(toadd_zd);
                    //有账单跳到账单列表界面
                }else if (is_flag.equals("1")){
                    Intent tozhangdandelActivity=new Intent(getActivity(), ZhangdandelActivity.class);
                    startActivity(tozhangdandelActivity);
                }
            }

            @Override
            public void onFailure(String message) {
                dialogUtil.dismiss();
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Asks the server whether a credit card is bound: is_bang "0" opens the add-card screen with
     * huidiao set to "tt", "1" opens the card list, any other value does nothing, and failures
     * toast the server message.
     */
    private void changge() {
        FeedBack params = new FeedBack();
        params.setType(id);
        RequestParam param = new RequestParam(WebSite.panduan_xinyonka_new, params,
                getActivity(), 860);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            @Override
            public void onSuccess(Object result) {

                Get_is_bang_Info info_msg = (Get_is_bang_Info) result;

                String is_bang = info_msg.getData().getIs_bang();

                if (is_bang.equals("0")) {
                    Intent toaddbankActivity = new Intent(getActivity(),
                            Add_bank_newlActivity.class);
                    toaddbankActivity.putExtra("huidiao", "tt");
                    startActivity(toaddbankActivity);
                } else if (is_bang.equals("1")) {
                    Intent tobanklistActivity = new Intent(getActivity(),
                            Add_bank_listlActivity.class);
                    startActivity(tobanklistActivity);


                }

            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * Builds a prompt titled 审核不通过 with the server message as its body; confirm opens the
     * fixed-code application screen with view set to "no", cancel does nothing.
     */
    private void dialog_tishi(String msg) {
        DialogUtil dialog = new DialogUtil(getActivity(), "审核不通过",
                2, new DialogUtil.OnCancleAndConfirmListener() {
            @Override
            public void confirm() {

                Intent togudingsq = new Intent(getActivity(),
                        GudingsqActivity.class);
                togudingsq.putExtra("view", "no");
                startActivity(togudingsq);
            }

            @Override
            public void cancle() {

            }
        });
        TextView content = new TextView(getActivity());

        content.setText(msg);

        dialog.setContent(content);
    }

    /**
     * Asks for the store QR state and branches on is_fix: "1" opens the store QR screen with
     * fixUrl, "2" the fixed-code application screen, "0" and "4" toast the server message, "3"
     * creates the dialog and calls up, "5" shows dialog_tishi with the message; any other value
     * does nothing.
     */
    private void huoqumendian() {

        FeedBack params = new FeedBack();
        params.setType(id);

        RequestParam param = new RequestParam(WebSite.huoqu_mendian_static, params,
                getActivity(), 841);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            private String web_url;

            @Override
            public void onSuccess(Object result) {

                Get_mendianmessage_Info info_mendian=(Get_mendianmessage_Info)result;
                String is_fix=info_mendian.getData().getIs_fix();
                if(is_fix.equals("1")){
                    web_url=info_mendian.getData().getFixUrl();

                    Intent intent=new Intent(getActivity(), MendianerweiActivity.class);
                    intent.putExtra("web_url", web_url);
                    startActivity(intent);
                }else if (is_fix.equals("2")){

                    Intent togudingsq=new Intent(getActivity(), GudingsqActivity.class);
                    togudingsq.putExtra("view","no");
                    startActivity(togudingsq);

                }else if (is_fix.equals("0")){
                    Toast.makeText(getActivity(), ""+info_mendian.getData().getMsg(), Toast.LENGTH_LONG).show();
                }else if (is_fix.equals("3")){

                    // dialogUtil_up must be set before up runs, because both of up's callbacks
                    // dismiss it.
                    dialogUtil_up=new DialogUtil(getActivity());
                    up();

                }else if (is_fix.equals("4")){
                    Toast.makeText(getActivity(), ""+info_mendian.getData().getMsg(), Toast.LENGTH_LONG).show();
                }else if (is_fix.equals("5")){
                    dialog_tishi(""+info_mendian.getData().getMsg());
                }




            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests a payment code for the fixed code and opens Zhifuerwei_gudingActivity with its code
     * URL, pay amount and type_input "1"; the dialog created by huoqumendian is closed on either
     * outcome.
     */
    private void up() {

        Order_baseInfo params = new Order_baseInfo();
        params.setPaid(id);

        RequestParam param = new RequestParam(WebSite.zhifu_yibao_new_up, params,
                getActivity(), 842);
        Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

            private String message_first;

            @Override
            public void onSuccess(Object result) {
                dialogUtil_up.dismiss();
                String type = "1";

                zhifubaodownInfo_two zhifubao_Info = (zhifubaodownInfo_two) result;

                final String web_url = zhifubao_Info.getData().getCode_url();// 获得二维码地址

                final String money = zhifubao_Info.getData().getPay_money();

                Intent intent = new Intent(getActivity(),
                        Zhifuerwei_gudingActivity.class);
                intent.putExtra("web_url", web_url);
                intent.putExtra("money", money);
                intent.putExtra("type_input", type);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                dialogUtil_up.dismiss();
                // On failure only the server message is shown; no screen opens.
                Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
            }

        });

    }

}
