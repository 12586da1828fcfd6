/*
 * Wallet screen fragment that inflates its layout once, fills it from the stored login profile,
 * and then runs a chain of network calls: first the advert request, then, on either outcome, the
 * wallet-totals and tile-picture requests. Wallet-total responses are kept in string fields that
 * later click handlers copy into intent extras, so those extras reflect the most recent successful
 * response. Most account actions are gated on the cached profile status. The collection tile goes
 * through a store lookup that can start a separate upgrade-payment request. onResume refreshes the
 * totals each time the fragment becomes visible.
 */
package com.misara.kadashi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.leon.commons.widget.MyAdGallery;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.MyWeiViewActivity_two;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.ADInfo_two;
import com.misara.kadashi.info.AD_DataInfo;
import com.misara.kadashi.info.AD_DataInfo_two;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_mendianmessage_Info;
import com.misara.kadashi.info.Get_qianbaomessage_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.zhifubaodownInfo_two;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Serves as the click listener for every header and tile view registered in initView, and
 * dispatches by view id in onClick.
 */
public class QianbaoActivity extends Fragment  implements View.OnClickListener{
	private TextView textV_daikuan;
	private TextView textV_jindong;
	private TextView textV_xiecheng;
	private TextView textV_air;
	private ImageView imageV_qb_zhanghu;
	private ImageView imageV_qb_shoukuan;
	private ImageView imageV_qb_fenrun;
	private ImageView imageV_qb_daikuan;
	private ImageView imageV_qb_myshanghu;
	private ImageView imageV_qb_jindong;
	private ImageView imageV_qb_xiechen;
	private ImageView imageV_qb_air;
	private TextView textV_zhanghu_yue;
	private TextView textV_leiji_shoukuan;
	private TextView textV_leiji_fenrun;
	/**
	 * Two-decimal text of splitter_zong, set only by a successful totals response and sent as the
	 * fenrunlj extra of the withdrawal screen.
	 */
	private String splitter_total;
	private String splitter_total_xiu;
	/**
	 * Copy of the response's splitter remain value, sent as the yuer extra of the withdrawal
	 * screen.
	 */
	private String splitter_remain;
	private TextView textV_ljshoukuan;
	private TextView textV_ljfenrun;
	/**
	 * Read from the stored login data in initView and never refreshed here. It is added to each
	 * fetched splitter sum, so it must parse as a double.
	 */
	private String splitter_yee;
	private DecimalFormat df;
	/**
	 * Sum of the fetched splitter sum and splitter_yee. It stays 0.0 until the first successful
	 * totals response, so the account screen receives "0.00" before then.
	 */
	private double splitter_zong;
	private ViewPager pager;
	private ArrayList<View> viewList;
	/**
	 * Tile entries from the picture request, addressed by fixed positions 0 to 7. It is null until
	 * that request succeeds, and the web tile handlers check for that.
	 */
	private ArrayList<AD_DataInfo_two> data;
	/**
	 * dialogUtil is created in getAD_Data and dismissed by getMoney_xin's callbacks; dialogUtil_up
	 * is created just before up() and dismissed by up's callbacks.
	 */
	private DialogUtil dialogUtil,dialogUtil_up;
	private MyAdGallery ad_gallery;
	private LinearLayout ad_linear;
	/**
	 * Advert entries; the gallery click handler indexes this list with the gallery's current
	 * position.
	 */
	ArrayList<AD_DataInfo> ad_list;
	private int index;
	private int scrollwidth;
	private int mLastX;
	/**
	 * Root view cached across onCreateView calls, so the views and the first requests are set up
	 * only once per fragment instance.
	 */
	private View layout;
	/**
	 * Profile id from the login cache, sent as the type or paid field of every request made here.
	 */
	private String id;
	private String toid;
	/**
	 * Profile status from the login cache. "1" unlocks the gated actions, "2" to "4" show a toast,
	 * and any other value makes a gated click do nothing.
	 */
	private String status;
	private String yu_e_weixin;
	private String yu_e_kuaijie;
	private String yeepay_remain;
	private String yeepay_total;
	private String shoukuan_wx;
	private String shoukuan_zfb;
	private String shoukuan_kuaijie;
	private String shoukuan_gudingma;
	private String fenrun_x_weixin;
	private String fenrun_x_zfb;
	private String fenrun_x_sj;
	private TextView textV_red;
	private String fenrun_x_gudingma;
	private String zong_yue_new;
	private String zong_leiji_dou_new;
	boolean isnew;
	private ImageView img_top_default;
	private DialogUtil dialogUtil_sj;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflating only when layout is null keeps the same view tree, with its loaded text and
		// images, when the fragment's view is rebuilt. initView must run before getAD_Data because
		// it sets id, and df must exist before any totals response is formatted.
		if (layout == null) {
			layout = (View) inflater.inflate(R.layout.activity_qianbao, null);
			initView();
			df = new DecimalFormat("0.00");
			getAD_Data();
		}
		// A cached view may still be attached to the previous container. A view can have only one
		// parent, so it is detached here before being returned to be attached again.
		ViewGroup parent = (ViewGroup) layout.getParent();
          if (parent != null) {
              parent.removeView(layout);
          }
		return layout;
	}

	/**
	 * Fetches the tile images and labels. Entries 0 to 7 map in order to the image fields from
	 * imageV_qb_zhanghu to imageV_qb_air, so the response needs at least eight entries.
	 */
	private void getpic() {
		FeedBack params = new FeedBack();
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.qianbao_message_pic_new, params, QianbaoActivity.this.getActivity(), 843);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
            @Override
            public void onSuccess(Object result) {
            	ADInfo_two info_msg = (ADInfo_two) result;
                // Kept in the field so the web tile clicks can later use the picurl and remark of
                // these same entries.
                data = info_msg.getData();

                Img_headUtil.load_img_head_top(getActivity(), data.get(0).getPic_url(), imageV_qb_zhanghu);
                Img_headUtil.load_img_head_top(getActivity(), data.get(1).getPic_url(), imageV_qb_shoukuan);
                Img_headUtil.load_img_head_top(getActivity(), data.get(2).getPic_url(), imageV_qb_fenrun);
                Img_headUtil.load_img_head_top(getActivity(), data.get(3).getPic_url(), imageV_qb_daikuan);
                Img_headUtil.load_img_head_top(getActivity(), data.get(4).getPic_url(), imageV_qb_myshanghu);
                Img_headUtil.load_img_head_top(getActivity(), data.get(5).getPic_url(), imageV_qb_jindong);
                Img_headUtil.load_img_head_top(getActivity(), data.get(6).getPic_url(), imageV_qb_xiechen);
                Img_headUtil.load_img_head_top(getActivity(), data.get(7).getPic_url(), imageV_qb_air);

                // Only entries 3, 5, 6 and 7 get a text label. The empty-string prefix turns a
                // null remark into the text "null".
                textV_daikuan.setText(""+data.get(3).getRemark());
                textV_jindong.setText(""+data.get(5).getRemark());
                textV_xiecheng.setText(""+data.get(6).getRemark());
                textV_air.setText(""+data.get(7).getRemark());
             }
             @Override
            public void onFailure(String message) {
            	Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
             }
         });

	}

	/**
	 * Starts the request chain. getMoney_xin and getpic are called from both callbacks, so the
	 * totals and tiles load whether or not the adverts arrive.
	 */
	private void getAD_Data() {
		// Created here and dismissed by whichever getMoney_xin callback runs first.
		dialogUtil = new DialogUtil(getActivity());
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.AD_URL, params, getActivity(), 39);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override public void onSuccess(Object result) {
				ad_list = (ArrayList<AD_DataInfo>) result;
				ad_gallery.start(getActivity(), ad_list, 2500, ad_linear, R.drawable.ad_gallery_on,
						 R.drawable.ad_gallery_off);
				// The placeholder image is hidden only once adverts have loaded; on failure it
				// stays visible.
				img_top_default.setVisibility(View.GONE);
				 getMoney_xin();
				 getpic();
				 
			}
			@Override public void onFailure(String message) {
				getMoney_xin();
				getpic();
			}
		});
	}

	
	@Override public void onStart() {
		super.onStart();
	}

	/**
	 * Must run after layout is inflated. Besides finding views, it loads id, status and
	 * splitter_yee from the stored login info, and every later request and click gate depends on
	 * them.
	 */
	private void initView() {
		//定义
		ImageView imageV_fanhui = (ImageView) layout.findViewById(R.id.head_img_left);//返回图标
		imageV_fanhui.setVisibility(View.GONE);
		TextView textV_left = (TextView) layout.findViewById(R.id.left_tv);
		textV_left.setText("升级规则");
		textV_left.setTextColor(getResources().getColor(R.color.green_new));
		// The left and right header texts get labels and this listener but stay GONE, so they take
		// no taps; onClick has no case for their ids anyway.
		textV_left.setVisibility(View.GONE);
		textV_left.setOnClickListener(this);
		TextView textV_right = (TextView) layout.findViewById(R.id.right_tv);
		textV_right.setText("消息");
		textV_right.setVisibility(View.GONE);
		textV_right.setOnClickListener(this);
		TextView textV_title = (TextView)layout.findViewById(R.id.head_text_title);
		textV_title.setVisibility(View.VISIBLE);
		textV_title.setText("钱包");
		textV_zhanghu_yue = (TextView) layout.findViewById(R.id.textv_zhanghu_yue);//账户余额textView
		textV_leiji_shoukuan = (TextView) layout.findViewById(R.id.textv_leiji_shoukuan);//累计收款
		textV_leiji_fenrun = (TextView) layout.findViewById(R.id.textv_leiji_fenrun);
		//初始化spfConfig
		spConfig = SPConfig.getInstance(getActivity().getApplicationContext());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		splitter_yee = data.getSplitter_yee();
		User_profile userinfo = data.getProfile();
        id = userinfo.getId();
        status = userinfo.getStatus();
		textV_ljshoukuan = (TextView) layout.findViewById(R.id.textV_ljshoukuan);//累计收款
		
		textV_ljfenrun = (TextView) layout.findViewById(R.id.textV_ljfenrun);//累计分润
		
		layout.findViewById(R.id.lay_zhanghu).setOnClickListener(this);//调整账户类
		layout.findViewById(R.id.textV_ljchakan).setOnClickListener(this);//累计收款 查看
		layout.findViewById(R.id.textV_ljchakan2).setOnClickListener(this);//新支付宝 查看
		layout.findViewById(R.id.textV_ljchakan_fenrun).setOnClickListener(this);//查看 分润
		layout.findViewById(R.id.lay_myshanghu).setOnClickListener(this);//我的商户
		layout.findViewById(R.id.lay_shoukuan).setOnClickListener(this);//收款
		layout.findViewById(R.id.lay_fenrun).setOnClickListener(this);//分润
		layout.findViewById(R.id.lay_daikuan).setOnClickListener(this);//贷款
		layout.findViewById(R.id.lay_dazong).setOnClickListener(this);//大众点评
		layout.findViewById(R.id.lay_jingdong).setOnClickListener(this);//京东
		layout.findViewById(R.id.lay_xiechen).setOnClickListener(this);//携程
		layout.findViewById(R.id.lay_new).setOnClickListener(this);//新东西
		layout.findViewById(R.id.image_shoukuan).setOnClickListener(this);
		//定义8个按钮的图片
		imageV_qb_zhanghu = (ImageView)layout.findViewById(R.id.image_qb_zhanghu);
		imageV_qb_shoukuan = (ImageView)layout.findViewById(R.id.image_qb_shoukuan);
		imageV_qb_fenrun = (ImageView)layout.findViewById(R.id.image_qb_fenrun);
		imageV_qb_daikuan = (ImageView)layout.findViewById(R.id.image_qb_daikuan);
		imageV_qb_myshanghu = (ImageView)layout.findViewById(R.id.image_qb_myshanghu);
		imageV_qb_jindong = (ImageView)layout.findViewById(R.id.image_qb_jindong);
		imageV_qb_xiechen = (ImageView)layout.findViewById(R.id.image_qb_xiechen);
		imageV_qb_air = (ImageView)layout.findViewById(R.id.image_qb_air);

		textV_daikuan = (TextView)layout.findViewById(R.id.textv_qb_daikuan);
		textV_jindong = (TextView)layout.findViewById(R.id.textv_qb_jindong);
		textV_xiecheng = (TextView)layout.findViewById(R.id.textv_qb_xiecheng);
		textV_air = (TextView)layout.findViewById(R.id.textv_qb_air);

		ad_linear = (LinearLayout) layout.findViewById(R.id.linear_ad);
		ad_gallery = (MyAdGallery) layout.findViewById(R.id.gallery_ad);
		img_top_default = (ImageView) layout.findViewById(R.id.img_top_default);
		// Opens the tapped advert's picurl in whatever app handles ACTION_VIEW for that URI.
		ad_gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
			@Override public void onItemClick(int curIndex) {
				String url = ad_list.get(curIndex).getPicurl().trim();
                if(!url.startsWith("http")){
                    url = "http://"+url;
                }
				Uri uri = Uri.parse(url);
				Intent intent = new Intent();
				intent.setData(uri);
				intent.setAction(Intent.ACTION_VIEW);
				startActivity(intent);
			}

		});
	}


	/**
	 * Refetches the totals every time the fragment resumes. On first display this runs in addition
	 * to the call from the advert callback, so two totals requests go out.
	 */
	@Override public void onResume() {
		super.onResume();
		getMoney_xin();
	}

	private SPConfig spConfig;

	/**
	 * Loads the wallet totals. It fills the three summary labels and stores the per-channel
	 * strings that the account, collection, splitter and withdrawal clicks forward as extras.
	 */
	private void getMoney_xin() {
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.qianbao_message_new, params, getActivity(), 600);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override public void onSuccess(Object result) {
				if (dialogUtil!=null) {
                    dialogUtil.dismiss();
                }
				Get_qianbaomessage_Info info_msg = (Get_qianbaomessage_Info) result;
				// Both values must be numeric strings. For example, a sum of "12.5" plus a stored
				// "3.456" gives 15.956, which df shows as "15.96".
				double Splitter_sum_dou = Double.parseDouble(info_msg.getData().getSplitter_sum());
				double splitter_yee_dou = Double.parseDouble(splitter_yee);
				splitter_zong = Splitter_sum_dou+splitter_yee_dou;
		        // The balance and collection labels show the server strings as they are. Only the
		        // splitter label is computed and formatted locally.
		        textV_zhanghu_yue.setText(""+info_msg.getData().getRemain_sum());//账户余额
		        textV_leiji_shoukuan.setText(""+info_msg.getData().getCollection_sum());//总累计收款
		        textV_leiji_fenrun.setText(""+df.format(splitter_zong));//总的分润
		        // yu_e_weixin and splitter_remain both take getSplitter_remain; they feed the
		        // account screen and the withdrawal screen respectively.
		        yu_e_weixin = info_msg.getData().getSplitter_remain();//剩余
		        yu_e_kuaijie = info_msg.getData().getYeepay_remain();
		        shoukuan_wx = info_msg.getData().getCollect_total();//微信
		        shoukuan_zfb = info_msg.getData().getAlipay_total();//支付宝
		        shoukuan_kuaijie = info_msg.getData().getYeepay_total();//快捷
		        shoukuan_gudingma = info_msg.getData().getIsfix_total();//固定码
		        fenrun_x_weixin = info_msg.getData().getSplitter_weixin();//微信分润
		        fenrun_x_zfb = info_msg.getData().getSplitter_alipay();
		        fenrun_x_sj = info_msg.getData().getSplitter_upgrade();
		        fenrun_x_gudingma = info_msg.getData().getSplitter_isfix();//固定码分润
		        splitter_remain = info_msg.getData().getSplitter_remain();
		        // Formatted with the same df, so the label and the withdrawal extra show identical
		        // text.
		        splitter_total = df.format(splitter_zong);
			}
			@Override public void onFailure(String message) {
				if (dialogUtil!=null) {
                    dialogUtil.dismiss();
                }
				Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override public void onClick(View v) {

		// Gated cases all test status in the same order, "2", "3", "4", then "1". An unlisted
		// status shows nothing and opens nothing.
		switch (v.getId()) {

			// With status "1", this tile starts the store lookup instead of opening a screen
			// directly.
			case R.id.image_shoukuan:
				if(status.equals("2")){
					// Passing 1 as the duration matches the value of Toast.LENGTH_LONG.
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", 1).show();
				}else if(status.equals("3")){
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", 1).show();
				}else if(status.equals("4")){
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", 1).show();
				}else if(status.equals("1")){
					huoqumendian();
				}
				break;
				//我的商户 
			case R.id.lay_myshanghu:
				// lay_myshanghu opens its screen with no status check.
				Intent toshanghu = new Intent(getActivity(), Myshanghu_newActivity.class);
				startActivity(toshanghu);
				break;
					//调整账户
			case R.id.lay_zhanghu:// 调整账户 
				if(status.equals("2")){
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", 1).show();
				}else if(status.equals("3")){
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", 1).show();
				}else if(status.equals("4")){
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", 1).show();
				}else if(status.equals("1")){
					Intent intent = null;
					intent = new Intent(getActivity(), Zhanghuyue_newActivity.class);//账户余额
					// String concatenation turns an unset field into the text "null". The double
					// splitter_zong, by contrast, formats as "0.00" before the first totals
					// response.
					intent.putExtra("yuer",""+yu_e_weixin);
					intent.putExtra("yuer_kuaijie",""+yu_e_kuaijie);
				    intent.putExtra("fenrunlj", ""+df.format(splitter_zong));
				    startActivity(intent);



				}
				break;
				//收款 banner 界面
			case R.id.lay_shoukuan:
				if(status.equals("2")){
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", 1).show();
				}else if(status.equals("3")){
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", 1).show();
				}else if(status.equals("4")){
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", 1).show();
				}else if(status.equals("1")){
					Intent intent = null;
					intent = new Intent(getActivity(), Leiji_shoukuan_newActivity.class);
					// These four values come from the last successful totals response, or read
					// "null" before one arrives.
					intent.putExtra("sk_wx", ""+shoukuan_wx);
					intent.putExtra("sk_zfb", ""+shoukuan_zfb);
					intent.putExtra("sk_kuaijie", ""+shoukuan_kuaijie);
					intent.putExtra("sk_gudingma",""+shoukuan_gudingma);
					startActivity(intent);

				}
				break;
				//分润
			case R.id.lay_fenrun:
				if(status.equals("2")){
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", 1).show();
				}else if(status.equals("3")){
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", 1).show();
				}else if(status.equals("4")){
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", 1).show();
				}else if(status.equals("1")) {
					Intent intent = null;
					intent = new Intent(getActivity(), Fenrun_leiji_newActivity.class);
					// Four splitter channel strings from the totals response are forwarded as they
					// are.
					intent.putExtra("fenrun_xw", ""+fenrun_x_weixin);
					intent.putExtra("fenrun_zfb",""+fenrun_x_zfb);
					intent.putExtra("fenrun_sj",""+fenrun_x_sj);
					intent.putExtra("fenrun_gudingma", ""+fenrun_x_gudingma);
					startActivity(intent);
				}
				break;
			case R.id.lay_daikuan:
				// The web tiles do nothing until the picture request succeeds. Index 3 is the same
				// entry whose remark labels this tile.
				if(data!=null){
					Bundle bundle_messgae = new Bundle();
					bundle_messgae.putString("url", data.get(3).getPicurl());
					bundle_messgae.putString("title",data.get(3).getRemark());
					Intent web_messgae = new Intent();
			        web_messgae.setClass(getActivity(), MyWeiViewActivity.class);
			        web_messgae.putExtras(bundle_messgae);
			        startActivity(web_messgae);
				}
				break;
			case R.id.lay_jingdong:
				if(data!=null){
					Bundle bundle_messgae_to_jidong = new Bundle();
					bundle_messgae_to_jidong.putString("url", data.get(5).getPicurl());
					bundle_messgae_to_jidong.putString("title", data.get(5).getRemark());
					Intent web_messgae_to_jidong = new Intent();
			        // Only this web tile opens MyWeiViewActivity_two; the others use
			        // MyWeiViewActivity.
			        web_messgae_to_jidong.setClass(getActivity(), MyWeiViewActivity_two.class);
			        web_messgae_to_jidong.putExtras(bundle_messgae_to_jidong);
			        startActivity(web_messgae_to_jidong);
				}
				break;
			case R.id.lay_xiechen:
				if(data!=null){
					Bundle bundle_messgae_to_xiechen = new Bundle();
					bundle_messgae_to_xiechen.putString("url", data.get(6).getPicurl());
					bundle_messgae_to_xiechen.putString("title", data.get(6).getRemark());
					Intent web_messgae_to_xiechen = new Intent();
			        web_messgae_to_xiechen.setClass(getActivity(), MyWeiViewActivity.class);
			        web_messgae_to_xiechen.putExtras(bundle_messgae_to_xiechen);
			        startActivity(web_messgae_to_xiechen);
				}
				break;
			case R.id.lay_new:
				if(data!=null){
					Bundle bundle_messgae_to_xin = new Bundle();
					bundle_messgae_to_xin.putString("url", data.get(7).getPicurl());
					bundle_messgae_to_xin.putString("title", data.get(7).getRemark());
					Intent web_messgae_to_xin = new Intent();
			        web_messgae_to_xin.setClass(getActivity(), MyWeiViewActivity.class);
			        web_messgae_to_xin.putExtras(bundle_messgae_to_xin);
			        startActivity(web_messgae_to_xin);
				}
				break;
				
			case R.id.lay_dazong:
				// This tile needs no response data because its url and title are constants, so it
				// opens even before any request finishes.
				Bundle bundle_messgae_to_dazong = new Bundle();
				bundle_messgae_to_dazong.putString("url", "http://www.dianping.com/");
				bundle_messgae_to_dazong.putString("title", "大众点评");
				Intent web_messgae_to_dazong = new Intent();
		        web_messgae_to_dazong.setClass(getActivity(), MyWeiViewActivity.class);
		        web_messgae_to_dazong.putExtras(bundle_messgae_to_dazong);
		        startActivity(web_messgae_to_dazong);
				break;
				
			//分润提现界面
			case R.id.textV_ljchakan_fenrun:
				if (status.equals("2")) {
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", 1).show();
				} else if (status.equals("3")) {
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。", 1).show();
				} else if (status.equals("4")) {
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。", 1).show();
				} else if (status.equals("1")) {
					Intent intent = new Intent(getActivity(), FenruntixianActivity.class);
					// These two fields are set by the wallet-total response, so the extras carry
					// the text "null" until it has loaded.
					intent.putExtra("yuer", ""+splitter_remain);
					intent.putExtra("fenrunlj", ""+splitter_total);
				    startActivity(intent);
				}
				break;
				
			default:
				break;
		}

	}
	/**
	 * 先获取门店名称
	 */
	private void huoqumendian() {
		// Looks up the store's fixed-code state and branches on is_fix. An is_fix outside "0" to
		// "5" leads to no action.
		FeedBack params = new FeedBack();
		params.setType(id);

		RequestParam param = new RequestParam(WebSite.huoqu_mendian_static, params, QianbaoActivity.this.getActivity(), 841);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			private String web_url;

			@Override
            public void onSuccess(Object result) {
				Get_mendianmessage_Info info_mendian = (Get_mendianmessage_Info) result;
				 String is_fix = info_mendian.getData().getIs_fix();
				 // For "1", the server-provided fix url is handed to MendianerweiActivity. For
				 // "2", the application screen opens with view set to "no".
				 if(is_fix.equals("1")){
					 web_url = info_mendian.getData().getFixUrl();
					 log.e("#######"+web_url);
					 Intent  intent = new Intent(getActivity(), MendianerweiActivity.class);
					 intent.putExtra("web_url", web_url);
					 startActivity(intent);

				 }else if(is_fix.equals("2")){
					 Intent togudingsq = new Intent(getActivity(),GudingsqActivity.class);
					 togudingsq.putExtra("view", "no");
					 startActivity(togudingsq);
				 } else if(is_fix.equals("0")){
					 // "0" and "4" both only toast the server message.
					 Toast.makeText(getActivity(),""+info_mendian.getData().getMsg(),1).show();
				 }else if(is_fix.equals("3")){
					 // dialogUtil_up must be created before up(), because both of up's callbacks
					 // dismiss it.
					 dialogUtil_up = new DialogUtil(getActivity());
					 up();
				 }else if(is_fix.equals("4")){
					 Toast.makeText(getActivity(), ""+info_mendian.getData().getMsg(), 1).show();
				 }else if(is_fix.equals("5")) {
					 // For "5", the server message is shown in a confirm dialog whose confirm
					 // button leads to the same application screen as "2".
					 dialog_tishi("" + info_mendian.getData().getMsg());
				 }
             	}
             	@Override
            	public void onFailure(String message) {
             		Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
             }
         });
	}

	/**
	 * Builds a two-button dialog. Confirm starts GudingsqActivity with view "no", and cancel has
	 * no action beyond whatever DialogUtil does itself.
	 */
	private void dialog_tishi(String msg) {
		DialogUtil dialog = new DialogUtil(getActivity(),
				"审核不通过", 2,
				new DialogUtil.OnCancleAndConfirmListener() {
					@Override
					public void confirm() {
						Intent togudingsq = new Intent(getActivity(),GudingsqActivity.class);
						togudingsq.putExtra("view", "no");
						startActivity(togudingsq);
					}

					@Override
					public void cancle() {
					}
				});
		// The message is placed in a plain TextView and set as the dialog content after
		// construction.
		TextView content = new TextView(getActivity());
		content.setText(msg);
		dialog.setContent(content);
	}

	/**
	 * Requests upgrade payment data for this profile id. Unlike the other requests here, it sends
	 * the id as paid on an Order_baseInfo.
	 */
	private void up() {
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);

		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new_up, params, QianbaoActivity.this.getActivity(), 842);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			private String message_first;

			@Override
            public void onSuccess(Object result) {
				// Dismissed before the response is read, so the dialog closes even if later steps
				// throw.
				dialogUtil_up.dismiss();
				//type="1" 代表升级
				String type = "1";
				zhifubaodownInfo_two zhifubao_Info = (zhifubaodownInfo_two) result;
				// code_url and pay_money are passed unchanged to Zhifuerwei_gudingActivity
				// together with the type_input marker.
				String web_url = zhifubao_Info.getData().getCode_url();
				String money = zhifubao_Info.getData().getPay_money();

				log.e("*********"+web_url);
				 Intent  intent = new Intent(getActivity(), Zhifuerwei_gudingActivity.class);
				 intent.putExtra("web_url", web_url);
				 intent.putExtra("money", money);
				 intent.putExtra("type_input", type);
				 startActivity(intent);
				log.e("%%%%%%%%%%%%%%"+web_url);

             	}
             	@Override
            	public void onFailure(String message) {
					// On failure the dialog is closed and the server message is toasted, and no
					// screen is opened.
					dialogUtil_up.dismiss();
             		Toast.makeText(getActivity(), ""+message, Toast.LENGTH_SHORT).show();
             }
         });
	}

}
