/*
 * Drives the membership-level tab as a support Fragment. It reads the cached login record from
 * SPConfig to show the current level, its fee labels and its avatar, then loads the level list
 * from the server to fill the upgrade rows and the next-level text. Paid upgrades post an order
 * and open ZhifuerweiActivity with the returned payment URL. Referral upgrades are checked from
 * onResume and, once the server confirms, end in a re-login that rewrites the cached record and
 * repaints the same views. Most state lives in instance fields (level_id, status, id, the fee
 * strings, level_to, data_dj) that initView, getDengji, login and onResume overwrite and that
 * onClick reads to pick a branch, while a nested ViewPager holds three level pages.
 */
package com.misara.kadashi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.leon.commons.imgutil.ImgAsync_List;
import com.leon.commons.imgutil.Img_headUtil;
import com.leon.commons.imgutil.log;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.sofia.Sofia;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.FeedBack;
import com.misara.kadashi.info.Get_dj_listDataInfo;
import com.misara.kadashi.info.Get_dj_list_payeInfo;
import com.misara.kadashi.info.Get_messagedengjixin_Info;
import com.misara.kadashi.info.Get_yuangongZT_Info;
import com.misara.kadashi.info.Get_zidong_xuyao_Info;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.Order_baseInfo;
import com.misara.kadashi.info.RegisterInfo;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.Shengji_old;
import com.misara.kadashi.info.Shengji_up_Info;
import com.misara.kadashi.info.Upgrade;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.Yuangongzt_Del;
import com.misara.kadashi.info.zhifubaodownInfo;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.ShareUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One onClick serves the page's own views and the views of every popup built here, because each
 * builder sets this fragment as their listener. The IUiListener callbacks at the end receive the
 * result of the QQ share started in qqShare.
 */
@SuppressLint("ResourceAsColor")
public class Shnegji_xiuga2iActivity extends Fragment implements View.OnClickListener, IUiListener{
	/**
	 * Built once in initView from the user's mobile number; the share cases in onClick and qqShare
	 * read url_fengxiang.
	 */
	private String url_fengxiang,url_pig;
	private LoginData data;
	private TextView textV_one,textV_two,textV_three,
	textV_dz_num, textV_lb_num,textV_yg_num,textV_dj,textV_skfl,textV_flts,textV_shouyi;
	/**
	 * id is the user id sent with every request in this class, as the type, paid or usid field; it
	 * is refreshed in login.
	 */
	private String id,mobile;
	private ImageView imageV_zf_logo_one,imageV_zf_logo_one2,imageV_zf_logo_one3,
	imageV_zf_logo_two,imageV_zf_logo_two2,imageV_zf_logo_two3,
	imageV_zf_logo_three,imageV_zf_logo_three2,imageV_zf_logo_three3;
	private TextView textV_zf_name_one,textV_zf_name_one2,textV_zf_name_one3,
	textV_zf_rate_one,textV_zf_rate_one2,textV_zf_rate_one3,
	textV_weixinzhifu1,textV_weixinzhifu2,textV_weixinzhifu3,textV_zhifubaozhifu1,
	textV_zhifubaozhifu2,textV_zhifubaozhifu3,textV_wukazhifu1,textV_wukazhifu2,textV_wukazhifu3,
	textV_zf_name_three,textV_zf_name_three2,textV_zf_name_three3,
	textV_zf_rate_three,textV_zf_rate_three2,textV_zf_rate_three3,
	textV_zf_name_two,textV_zf_name_two2,textV_zf_name_two3,textV_zf_rate_two,
	textV_zf_rate_two2,textV_zf_rate_two3,textV_title1,textV_title2,textV_title3,
		textv_sj_one_zi,textv_sj_two_zi,
		textV_sj_two_zi2,textV_dj_two,textV_dj_to,
textV_man_dan_three,
	textV_man_dan_two,textV_man_dan_one,textV_tuiguang1,textV_tuiguang2,textV_tuiguang3,
	textV_man_dan_two3,textV_man_dan_three3,textV_man_dan_one3,textV_man_dan_two2,textV_man_dan_three2,textV_man_dan_one2;
	private TextView textV_feiyonfj1,textV_feiyonfj2,textV_feiyonfj3,textV_feiyonfj4;
	private TextView textV_red;
	/**
	 * dialog is assigned by both dialog() and dialog_new(), so the dismiss cases that use it close
	 * whichever popup was built last.
	 */
	private Dialog dialog,dialog_one,dialog_two;
	/**
	 * Fee and target-level strings copied from the Upgrade part of the login record; they go into
	 * labels and orders unparsed, exactly as the server sent them.
	 */
	private String head_img,fee_clerk_boss,fee_clerk_manager,
	fee_manager_boss,upgrade_boss_id,upgrade_manager_id,upgrade_onestar_id,own_rate,ts;
	private SPConfig spConfig;
	/**
	 * Static lists, so they can be reached from other classes without this fragment and are
	 * replaced by each successful getDengji load.
	 */
	public static ArrayList<Get_dj_list_payeInfo> pay_type_one,pay_type_two,pay_type_three;
	private ArrayList<Get_dj_listDataInfo> data_dj;
	private ListView listView;
	private ImageView imageV_one,imageV_two,imageV_three,imageV_top;
	private LinearLayout textV_tuigong,textV_czsj;
	private TextView textV_one_name,textV_two_name,textV_three_name,textV_four_name,textV_two_num,textV_three_num,
	textV_two_money,textV_three_money,textV_four_money;
	private ImageView imageV_dj,imageV_but_two,imageV_but_three,imageV_but_four,imageV_but_five;
	private Context mContext;
	/**
	 * level_id is the level as a numeric string; the payment methods' comments map "1" to 店员, "2"
	 * to 店长 and "3" to 老板. It is compared with equals in some branches and with parseInt in
	 * others, so it must hold digits only.
	 */
	private String level_id,name_sj,name_one,name_two,name_three,level_to,level_lb,status,
	recommended,recommended_que,own_sj,num_one,num_two,num_three,fee_manaher_onestar,fee_boss_onestar,fee_clerk_onestar,head_img_one,
	head_img_two,head_img_three,
	upgrade_img;
	private String toid;
	private Handler handler2;
	/**
	 * Shared by getDengji and every payment method; each request replaces it, and a callback
	 * dismisses whichever DialogUtil the field holds when the response arrives.
	 */
	private DialogUtil dialogUtil;
	private View layout,layout_four,lay_one1,lay_one2,lay_one3,lay_two1,lay_two2,lay_two3,lay_three1,lay_three2,lay_three3;
	private Dialog editShop_dialog;
	private String accessToken_xin,id_Le;
	private TextView text_button_two,text_button_three,text_button_four;
	private Tencent mTencent;
	private ImgAsync_List mImgAsync_List;
	private boolean tishi=true;
	private String shengjiORtuiguang="T";
	private int mLastX;
	private int scrollwidth;
	private Dialog dialog_no,dialog_fufei,dialog_fufei_two,dialog_tishi;
	private Button but_left,but_right;
	private TextView textv_tishi_success,textv_tishi_shibai;
	boolean isnew;
	private ImageView imageV_four;
	private ViewPager pager;
	/**
	 * Page fragments for the nested pager, in tab order; positions 0 to 2 match the index values
	 * set by the level tabs.
	 */
	private ArrayList<Fragment> fragments;
	private ArrayList<View> viewList;
	private FragmentVPAdapter_xin myAdapter;
	/**
	 * Inflates the layout and runs both view setups only on the first call. Later calls return the
	 * cached layout, so views, listeners and data loaded by initView carry over when the host
	 * re-creates this fragment's view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable  Bundle savedInstanceState) {
		mContext = getActivity();
		  // layout doubles as the once-only flag; nothing in this class sets it back to null.
		  if (layout == null) {
			  layout = inflater.inflate(R.layout.activity_shnegji_new3, null);
			  mImgAsync_List = new ImgAsync_List();
			  initView();
			  initview_xin();
		  }
		  // A view can have only one parent. If the cached layout is still attached from an
		  // earlier call it has to be detached here, or the host's addView throws
		  // IllegalStateException.
		  ViewGroup parent = (ViewGroup) layout.getParent();
		  if (parent != null) {
			  parent.removeView(layout);
		  }
		return layout;
	}
	/**
	 * Closes the analytics page span opened in onResume; the page name must match the one given to
	 * onPageStart for the pair to count as one visit.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("等级");
	}
	private void init(){
	     SharedPreferences preferences=getActivity().getSharedPreferences("llw.txt", Context.MODE_PRIVATE);
	     boolean boo1=preferences.getBoolean("one", true);
	     if(boo1){
	    	 isnew=false;
	    	 SharedPreferences.Editor edit=preferences.edit();
		    	edit.putBoolean("one", isnew);
		    	edit.commit();
		    	dong();
	     }
	}
	private void dong() {
		final Dialog lDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
		lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		lDialog.setContentView(R.layout.r_okdialogview_one);
		lDialog.findViewById(R.id.layout_quxiao).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lDialog.dismiss();
			}
		});
		lDialog.show();
	}
	/**
	 * Wires the three level tabs and the recharge row, then builds the nested pager from three
	 * fixed page fragments. The list order fixes which page each tab index shows.
	 */
	private void initview_xin() {
		textV_czsj = (LinearLayout) layout.findViewById(R.id.lay_czsj);
		textV_czsj.setOnClickListener(this);
		layout.findViewById(R.id.textv_dengji_one).setOnClickListener(this);
		layout.findViewById(R.id.textvdengji_two).setOnClickListener(this);
		layout.findViewById(R.id.textvdengji_three).setOnClickListener(this);
		fragments = new ArrayList<Fragment>();
		fragments.add(new Shengji_listActivity_test_one());
		fragments.add(new Shengji_listActivity_test_two());
		fragments.add(new Shengji_listActivity_test_three());
		pager = (ViewPager) layout.findViewById(R.id.pager);
		// The pages sit inside this fragment, so they are managed by the child fragment manager
		// and follow this fragment's lifecycle instead of the activity's.
		myAdapter = new FragmentVPAdapter_xin(getChildFragmentManager(), fragments, pager);
		pager.setAdapter(myAdapter);
	}
	private void changge() {
		TranslateAnimation ta = new TranslateAnimation(mLastX,scrollwidth*index, 0, 0);
		log.e("!!!!!!"+mLastX+"   "+scrollwidth*index);
		ta.setDuration(300);
		ta.setFillAfter(true);
		ta.setInterpolator(getActivity(),android.R.anim.accelerate_interpolator);
		textV_red.startAnimation(ta);
		mLastX = scrollwidth*index;
	}
	/**
	 * Selected level tab, 0 to 2, written by the three tab cases in onClick next to
	 * pager.setCurrentItem.
	 */
	private int index;
	/**
	 * Runs on each return to the tab, after onCreateView on the first show. It re-reads status and
	 * level_id from the cached record, so a change saved by another screen is seen before any
	 * click reads them. Levels "1" and "2" also ask whether the server already applied an upgrade;
	 * every level then runs the referral check in zidongsj.
	 */
	@Override
	public void onResume() {
		super.onResume();
		log.e("###############################3");
		MobclickAgent.onPageStart("等级"); // 统计页面
		spConfig = SPConfig.getInstance(getActivity());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		// This local shadows the field filled in initView; only status and level_id are copied
		// out, and the other fields keep what initView or login stored.
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		status = userinfo.getStatus();
		level_id = userinfo.getLevel().getLevel();
		if (level_id.equals("1")||level_id.equals("2")) {
			xuyaosj();
		}
		// Runs for every level; the level filter is inside the success callback.
		zidongsj();
		Sofia.with(getActivity()).statusBarBackground(getResources().getColor(R.color.blue_public)).statusBarDarkFont();

	}
	private void zidongsj() {
		FeedBack params = new FeedBack();
		params.setType(id);
		// Asks for the referral counters. Below level 3, a recommended1 of "0" (nothing left to
		// refer) means the goal is met, so check() requests the upgrade. Example: level_id "2"
		// with recommended1 "0" calls check(); level_id "3" never does, whatever the counts.
		// getDengji runs it again once level_to is known.
		RequestParam param = new RequestParam(WebSite.shengji_zidong_new, params, getActivity(), 701);
		// Here and in this tab's other requests, a callback that comes after the fragment has left
		// its activity (getActivity() is then null) returns at once.
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				Get_yuangongZT_Info info_msg = (Get_yuangongZT_Info) result;
				Yuangongzt_Del data = info_msg.getData();
				String recommended2 = data.getRecommended();
				String recommended_que2 = data.getRecommended1();
				// Integer.parseInt("3") is simply 3; level_id is parsed here, so a non-numeric
				// value throws NumberFormatException.
				if (Integer.parseInt(level_id)<Integer.parseInt("3")) {
					if (recommended_que2.equals("0")) {
						check();
					}
				}
			}

			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Asks whether the server has already raised this user's level. On is_upgrade "1" it logs in
	 * again with the credentials held in LoginActivity's static fields, so the cached record and
	 * this screen pick up the new level, and the success popup shows the congratulation text
	 * passed in. On "0" nothing changes.
	 */
	private void xuyaosj() {
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.shengji_xuyao_new, params, getActivity(), 845);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				Get_zidong_xuyao_Info info_msg = (Get_zidong_xuyao_Info) result;
				String recommended2 = info_msg.getData().getIs_upgrade();
				if (recommended2.equals("1")) {
					login(LoginActivity.dl_phone, LoginActivity.dl_pw,"恭喜升级成功!",LoginActivity.accessToken_xin);
				}else if (recommended2.equals("0")) {
				}
			}

			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	// 初始化View
	@SuppressLint("ResourceAsColor")
	private void initView() {
		// Fills the top section from the cached login record alone, with no request: level name,
		// avatar, price labels per level and share links. It then starts getDengji for the
		// server's level list. It runs once per inflated layout, and the Tencent instance it
		// creates is the one qqShare uses later.
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
		imageV_dj = (ImageView) layout.findViewById(R.id.imageV_dj_log);
		textV_dj = (TextView) layout.findViewById(R.id.textv_sjdj);
		textV_skfl = (TextView) layout.findViewById(R.id.textv_skfl);
		textV_flts = (TextView)layout.findViewById(R.id.textV_flti);
		textV_shouyi = (TextView)layout.findViewById(R.id.textV_lay_shouyi);
		textV_shouyi.setOnClickListener(this);
		layout.findViewById(R.id.textV_lay_feilv).setOnClickListener(this);
		layout_four= layout.findViewById(R.id.layout_four);
		layout_four.setVisibility(View.GONE);
		layout.findViewById(R.id.img_mesg).setOnClickListener(this);
		layout.findViewById(R.id.lay_sytu).setOnClickListener(this);
		layout.findViewById(R.id.lay_fltu).setOnClickListener(this);
		imageV_top = (ImageView) layout.findViewById(R.id.imageV_dj_log);
		imageV_one = (ImageView) layout.findViewById(R.id.imageV_one_sj);
		imageV_two = (ImageView) layout.findViewById(R.id.imageV_two_sj);
		imageV_three = (ImageView) layout.findViewById(R.id.imageV_three_sj);
		imageV_four = (ImageView) layout.findViewById(R.id.imageV_four_sj);
		textV_one_name = (TextView) layout.findViewById(R.id.textV_one_name_sj);
		textV_two_name = (TextView) layout.findViewById(R.id.textV_two_name_sj);
		textV_three_name = (TextView) layout.findViewById(R.id.textV_three_name_sj);
		textV_four_name = (TextView) layout.findViewById(R.id.textV_four_name_sj);
		textV_two_num = (TextView) layout.findViewById(R.id.textV_two_shu_sj);
		textV_three_num = (TextView) layout.findViewById(R.id.textV_three_shu_sj);
		textV_two_money = (TextView) layout.findViewById(R.id.textV_two_money_sj);
		textV_three_money = (TextView) layout.findViewById(R.id.textV_three_money_sj);
		textV_four_money = (TextView) layout.findViewById(R.id.textV_four_money_sj);
		// This cached record, written at login and rewritten by login() below, is the source of
		// id, status, level and fees until a relogin replaces it.
		spConfig = SPConfig.getInstance(getActivity());
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		data = userInfo_new.getData();
		// recommended is the count already referred and recommended1 the count still missing; both
		// appear only in the next-level text built by getDengji and login.
		recommended = data.getRecommended();
		recommended_que = data.getRecommended1();
		upgrade_img = data.getUpgrade_img();
		User_profile userinfo = data.getProfile();
		status = userinfo.getStatus();
		mobile = userinfo.getMobile();
		id = userinfo.getId();
		String name = userinfo.getLevel().getName();
		own_rate = userinfo.getLevel().getOwn_rate();
		level_id = userinfo.getLevel().getLevel();
		id_Le = userinfo.getId();
		textV_dj.setText("当前等级：" + name);
		imageV_but_two = (ImageView) layout.findViewById(R.id.imageV_button_two);
		imageV_but_three = (ImageView) layout.findViewById(R.id.imageV_button_three);
		imageV_but_four = (ImageView) layout.findViewById(R.id.imageV_button_four);
		imageV_but_five = (ImageView) layout.findViewById(R.id.imageV_five);
		text_button_two = (TextView) layout.findViewById(R.id.text_button_two);
		text_button_three = (TextView) layout.findViewById(R.id.text_button_three);
		text_button_four = (TextView) layout.findViewById(R.id.text_button_four);
		layout.findViewById(R.id.lay_but_two).setOnClickListener(this);
		layout.findViewById(R.id.lay_but_three).setOnClickListener(this);
		layout.findViewById(R.id.lay_but_five).setOnClickListener(this);
		layout.findViewById(R.id.lay_feilv).setOnClickListener(this);
		layout.findViewById(R.id.lay_shouyitu).setOnClickListener(this);
		imageV_but_two.setOnClickListener(this);
		imageV_but_three.setOnClickListener(this);
		imageV_but_four.setOnClickListener(this);
		imageV_but_five.setOnClickListener(this);
		// Upgrade carries the price of each paid step and the target level id sent with each
		// order. Without it the fee and target fields keep the values they held before.
		Upgrade upgrage = data.getUpgrade();
		if (upgrage != null) {
			fee_clerk_boss = upgrage.getFee_clerk_boss();
			fee_clerk_manager = upgrage.getFee_clerk_manager();
			fee_manager_boss = upgrage.getFee_manager_boss();
			upgrade_boss_id = upgrage.getUpgrade_boss_id();
			upgrade_manager_id = upgrage.getUpgrade_manager_id();
			upgrade_onestar_id = upgrage.getUpgrade_onestar_id();
			fee_clerk_onestar = upgrage.getFee_clerk_onestar();
			fee_manaher_onestar = upgrage.getFee_manager_onestar();
			fee_boss_onestar = upgrage.getFee_boss_onestar();
		}
		// Level "1" quotes clerk prices on all three rows and lights every button icon. Example: a
		// fee_clerk_manager of "99" makes row two read 付费99元即刻升级.
		if (level_id.equals("1")) {
			textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
			textV_three_money.setText("付费"+fee_clerk_boss+"元即刻升级");
			textV_four_money.setText("付费"+fee_clerk_onestar+"元即刻升级");
			imageV_but_two.setImageResource(R.drawable.icon_sj_liang);
			imageV_but_three.setImageResource(R.drawable.icon_sj_liang);
			imageV_but_four.setImageResource(R.drawable.icon_sj_liang);
			text_button_two.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
		}
		// Level "2" quotes manager prices for rows three and four; row two gets the dimmed icon
		// because that step is already reached.
		if (level_id.equals("2")) {
			textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
			textV_three_money.setText("付费"+fee_manager_boss+"元即刻升级");
			imageV_but_two.setImageResource(R.drawable.icon_sj_an);
			imageV_but_three.setImageResource(R.drawable.icon_sj_liang);
			imageV_but_four.setImageResource(R.drawable.icon_sj_liang);
			textV_four_money.setText("付费"+fee_manaher_onestar+"元即刻升级");
			text_button_two.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
		}
		// Level 3 changes row four to the boss-to-one-star price. Rows two and three keep text
		// only, and onClick answers their buttons with the already-higher toast.
		if (Integer.parseInt(level_id)==3) {
			textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
			textV_three_money.setText("付费"+fee_clerk_boss+"元即刻升级");
			imageV_but_four.setImageResource(R.drawable.icon_sj_liang);
			textV_four_money.setText("付费"+fee_boss_onestar+"元即刻升级");
			text_button_two.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
		}
		// From level 4 up, row four's icon is dimmed too; each upgrade button in onClick then
		// answers with the already-higher toast.
		if (Integer.parseInt(level_id)>=4) {
			textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
			textV_three_money.setText("付费"+fee_clerk_boss+"元即刻升级");
			textV_four_money.setText("付费"+fee_boss_onestar+"元即刻升级");
			imageV_but_four.setImageResource(R.drawable.icon_sj_an);
			text_button_two.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
			text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
		}
		head_img = userinfo.getLevel().getHead_img();
		Img_headUtil.load_img_head_top(getActivity(), head_img, imageV_top);
		convert(Double.parseDouble(own_rate));
		// The image link adds the current time in whole seconds as a query value, so each build of
		// this screen asks for a different image URL instead of reusing a cached one.
		url_fengxiang = WebSite.fengxiang_url_new + mobile;
		Long tsLong = System.currentTimeMillis() / 1000;
		ts = tsLong.toString();
		url_pig = WebSite.fengxiang_tu_new + mobile+".png?time="+ts;
		getDengji();
	}
	/**
	 * Rounds to two decimals by scaling by 100, rounding to the nearest long and scaling back.
	 * Example: 0.5678 becomes 56.78, then 57, then 0.57.
	 */
	private static double convert(double value) {
		long l1 = Math.round(value * 100);
		double ret = (double) l1 / 100;
		return ret;
	}
	/**
	 * Loads the level list and fills the three fixed level rows, plus the optional fourth. It also
	 * computes the next level and its rate from the list. A loading dialog is created here and
	 * closed when the answer comes.
	 */
	private void getDengji() {
		// The loading dialog is kept in the field shared with the payment methods, so the
		// callbacks below dismiss whichever DialogUtil was created last.
		dialogUtil = new DialogUtil(getActivity());
		FeedBack params = new FeedBack();
		params.setType(id);
		RequestParam param = new RequestParam(WebSite.huoqu_dengjixin_new,
				params, getActivity(), 507);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				Get_messagedengjixin_Info info_msg = (Get_messagedengjixin_Info) result;
				// max_level is parsed as an integer inside the loop: "4" or more shows the fourth
				// row, "3" or less hides it.
				String max_level = info_msg.getData().getMax_level();
					data_dj = info_msg.getData().getList();
					if (level_id.equals("1")) {
					} else if (level_id.equals("2")) {
					}
					// Each row is filled from the entry whose level is "1", "2", "3" or "4", so
					// list order does not matter in this loop, and a level missing from the list
					// leaves its row and fields as they were. The visibility depends only on
					// max_level, so every iteration sets the same value; with an empty list the
					// row keeps the GONE set in initView.
					for (int i = 0; i < data_dj.size(); i++) {
						if (Integer.parseInt(max_level)>3) {
							layout_four.setVisibility(View.VISIBLE);
							String level6 = data_dj.get(i).getLevel();
							if (level6.equals("4")) {
								String name_four = data_dj.get(i).getName();
								String head_img_four = data_dj.get(i).getHead_img();
								Img_headUtil.load_img_head_top(getActivity(), head_img_four, imageV_four);
								textV_four_name.setText("升级到"+name_four);
							}
						}else {
							layout_four.setVisibility(View.GONE);
						}
						String level3 = data_dj.get(i).getLevel();
						if (level3.equals("1")) {
							name_one = data_dj.get(i).getName();
							num_one = data_dj.get(i).getNum();
							// The names and logos kept here are later sent to the rate list screen
							// from onClick and used in the price popups.
							pay_type_one = data_dj.get(i).getPay_type();
							head_img_one = data_dj.get(i).getHead_img();
							Img_headUtil.load_img_head_top(getActivity(), head_img_one, imageV_one);
							textV_one_name.setText(name_one+"级别免费使用");
						}
						String level5 = data_dj.get(i).getLevel();
						if (level5.equals("2")) {
							name_two = data_dj.get(i).getName();
							num_two = data_dj.get(i).getNum();
							head_img_two = data_dj.get(i).getHead_img();
							pay_type_two = data_dj.get(i).getPay_type();
							Img_headUtil.load_img_head_top(getActivity(), head_img_two, imageV_two);
							textV_two_name.setText("升级到"+name_two);
							textV_two_num.setText("推荐"+num_two+"人免费升级");
						}
						String level4 = data_dj.get(i).getLevel();
						if (level4.equals("3")) {
							name_three = data_dj.get(i).getName();
							num_three = data_dj.get(i).getNum();
							pay_type_three = data_dj.get(i).getPay_type();
							head_img_three = data_dj.get(i).getHead_img();
							Img_headUtil.load_img_head_top(getActivity(), head_img_three, imageV_three);
							textV_three_name.setText("升级到"+name_three);
							textV_three_num.setText("推荐"+num_three+"人免费升级");
						}
					}
				// The dialog created at the top of getDengji is closed here and in onFailure.
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				// Level 3 is the top of the referral ladder regardless of max_level. A level_id of
				// 3 or more gets the top-level text and skips the next-level search.
				level_lb = "3";
				if (Integer.parseInt(level_id) >=Integer.parseInt(level_lb)) {
					textV_skfl.setText("恭喜您，您已经是最高等级");
					shengjiORtuiguang = "T";
				} else {
					// Unlike the fill loop above, this search depends on order. Example: levels
					// [1, 2, 3] with level_id "1" match at i = 0, so level_to becomes "2", and a
					// rate of "0.5678" on entry 1 prints as 升级到…(收款汇率0.57% ).
					for (int i = 0; i < data_dj.size(); i++) {
						if (level_id.equals(data_dj.get(i).getLevel())) {
							level_to = data_dj.get(i+1).getLevel();
							name_sj = data_dj.get(i+1).getName();
							own_sj = data_dj.get(i+1).getOwn_rate();
							double own_sj_new = convert(Double.parseDouble(own_sj));
							textV_skfl.setText("已推广"+recommended+"人 , 还差"+recommended_que+"人升级为"+name_sj);
							textV_flts.setText("升级到"+name_sj+"(收款汇率"+own_sj_new+"% )");
							// level_to is now set, and check() sends it as the target, so the
							// referral check runs again with it.
							zidongsj();
						}
					}
				}
			}

			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
			}
		});
	}
	private void dialog_tishi() {
		final DialogUtil dialog = new DialogUtil(getActivity(),"提示",2,
				new DialogUtil.OnCancleAndConfirmListener() {
					@Override
					public void confirm() {
				if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&
						SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("0")) {
					Intent i = new Intent(mContext, PersonalInformationActivity.class);
					startActivity(i);
				}else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&
						SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("1")) {//身份证
					Intent i = new Intent(mContext, CheckIDCardActivity.class);
					startActivity(i);
				}else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&
						SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("2")) {//银行卡
					Intent i = new Intent(mContext, CheckBankCardActivity.class);
					startActivity(i);
				}else if (SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step()!=null&&
						SPConfig.getInstance(mContext).getUserInfo_new().getData().getOcr_auth_step().equals("3")) {
					Toast.makeText(mContext, "请去'我'进行人脸识别", 1).show();
				}else {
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
	 * Popup ids reach this method only after their builder has inflated that view and set this
	 * listener. That is what ensures the dialog field each case dismisses has already been
	 * assigned.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The picture and the income row open the same rules screen; textv_tuiguang and right_tv
		// below do too.
		case R.id.lay_sytu:
			Intent intent_sj = new Intent(getActivity(),
					ShengjigzActivity.class);
			startActivity(intent_sj);
			break;
		case R.id.lay_shouyitu:
			Intent intent_sj_j= new Intent(getActivity(),
					ShengjigzActivity.class);
			startActivity(intent_sj_j);
			break;
		// These three ids live in the popup from dialog_new_sj. The order is sent first and the
		// popup closes at once, while the request shows its own loading dialog.
		case R.id.shengji_dz://店长
			up_dian_one();
			dialog_fufei.dismiss();
			break;
		case R.id.shengji_laoban://老板
			up_laoban_one();
			dialog_fufei.dismiss();
			break;
		case R.id.shengji_quxiao:
			dialog_fufei.dismiss();
			break;
		// From the dialog_new_sj_two popup, offered to a level "2" user.
		case R.id.shengji_two_laoban:
			up();
			dialog_fufei_two.dismiss();
			break;
		case R.id.shengji_two_quxiao:
			dialog_fufei_two.dismiss();
			break;
		// Passes the names and logos that getDengji stored for levels 1 to 3; if clicked before
		// that response they are still null. lay_fltu below sends the same extras.
		case R.id.lay_feilv:
			Intent intent_fl_x = new Intent(getActivity(),
					Myfeil_list_newActivity.class);
			intent_fl_x.putExtra("one_name", name_one);
			intent_fl_x.putExtra("two_name", name_two);
			intent_fl_x.putExtra("three_name", name_three);
			intent_fl_x.putExtra("one_logo", head_img_one);
			intent_fl_x.putExtra("two_logo", head_img_two);
			intent_fl_x.putExtra("three_logo", head_img_three);
			startActivity(intent_fl_x);
			break;
		case R.id.lay_fltu:
			Intent intent_fl = new Intent(getActivity(),
					Myfeil_list_newActivity.class);
			intent_fl.putExtra("one_name", name_one);
			intent_fl.putExtra("two_name", name_two);
			intent_fl.putExtra("three_name", name_three);
			intent_fl.putExtra("one_logo", head_img_one);
			intent_fl.putExtra("two_logo", head_img_two);
			intent_fl.putExtra("three_logo", head_img_three);
			startActivity(intent_fl);
			break;
		case R.id.textv_tuiguang:
			Intent intent = new Intent(getActivity(),
					ShengjigzActivity.class);
			startActivity(intent);
			break;
		// Only level "1" may take the first paid step. Status decides the outcome: "2" asks the
		// user to complete the profile, "3" says it is under review, "4" says it was rejected, and
		// only "1" opens the share-or-pay popup. Any other status does nothing.
		case R.id.lay_but_two:
			MobclickAgent.onEvent(mContext, "click_sj_kfz");
			if (level_id.equals("1")) {
				if (status.equals("2")) {
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("3")) {
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("4")) {
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("1")) {
						dialog_one();
				}
			} else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG)
						.show();
			}

			break;
		// Same status gate, open to levels "1" and "2"; it leads to the popup whose pay button
		// picks the order by level.
		case R.id.lay_but_three:
			MobclickAgent.onEvent(mContext, "click_sj_kds");
			if (level_id.equals("1") || level_id.equals("2")) {
				if (status.equals("2")) {
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("3")) {
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("4")) {
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("1")) {
						dialog_two();
				}
			} else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG)
						.show();
			}
			break;

		// level_to is the next level found by getDengji or login, and it is null until one of them
		// has matched the current level.
		case R.id.lay_czsj:
			Intent toczActivity = new Intent(getActivity(), ShengjiczActivity.class);
			toczActivity.putExtra("toid", level_to);
			startActivity(toczActivity);
			break;
		case R.id.imageV_five:
			Intent tolianxiActivity = new Intent(getActivity(),
					LianxiActivity_new.class);
			startActivity(tolianxiActivity);
			break;
		case R.id.lay_no:
			dialog.dismiss();
			break;
		case R.id.lay_sj:
			if (level_id.equals("1")) {
				dialog_new_sj();
			}else if (level_id.equals("2")) {
				dialog_new_sj_two();
			}else {
Toast.makeText(getActivity(), "您已经是最高等级", Toast.LENGTH_LONG).show();
			}
			break;
		// The one-star step accepts levels 1 to 3 and picks the order by level, so price and
		// target differ: clerk, manager or boss to one-star. The layout_four case below repeats
		// this logic, so any rule change belongs in both.
		case R.id.imageV_button_four://老板一星
			if (level_id.equals("1")||level_id.equals("2")||level_id.equals("3")) {
			if (status.equals("2")) {
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("3")) {
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("4")) {
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("1")) {
					if (level_id.equals("1")) {
						up_dianyuan_yixing_x();
					} else if (level_id.equals("2")) {
						up_dianzhang_yixing_x();
					}else if(level_id.equals("3")){
						up_boss_yixing_x();
					}
			}
			}else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG)
				     .show();
			}
			break;
		case R.id.lay_lb:
			Toast.makeText(getActivity(), "name_three人数", Toast.LENGTH_LONG).show();
			Intent toLbActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toLbActivity.putExtra("title", "name_three");
			startActivity(toLbActivity);
			break;
		case R.id.lay_yg:
			Toast.makeText(getActivity(), "员工人数", Toast.LENGTH_LONG).show();
			Intent toYuangongActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toYuangongActivity.putExtra("title", "员工");
			startActivity(toYuangongActivity);
			break;
		case R.id.lay_dz:
			Toast.makeText(getActivity(), "店长人数", Toast.LENGTH_LONG).show();
			Intent toDzActivity = new Intent(getActivity(), YuangonglistlActivity.class);
			toDzActivity.putExtra("title", "店长");
			startActivity(toDzActivity);
			break;
		case R.id.layout_diss:
			dialog_one.dismiss();
			break;
		case R.id.layout_diss_two:
			dialog_two.dismiss();
			break;
		// Same rules as the lay_but_three row case; the image and its row lead to the same popup.
		case R.id.imageV_button_three:
			if (level_id.equals("1") || level_id.equals("2")) {
				if (status.equals("2")) {
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。",Toast.LENGTH_LONG).show();
				} else if (status.equals("3")) {
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("4")) {
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("1")) {
						dialog_two();
				}
			} else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG).show();
			}
			break;
		// Same rules as the lay_but_two row case.
		case R.id.imageV_button_two:
			if (level_id.equals("1")) {
				if (status.equals("2")) {
					Toast.makeText(getActivity(), "您未完善资料，请先完善资料。", Toast.LENGTH_LONG).show();
				} else if (status.equals("3")) {
					Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("4")) {
					Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
							Toast.LENGTH_LONG).show();
				} else if (status.equals("1")) {
						dialog_one();
				}
			} else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.layout_four://升级老板
			if (level_id.equals("1")||level_id.equals("2")||level_id.equals("3")) {
			if (status.equals("2")) {
				Toast.makeText(getActivity(), "您未完善资料，请先完善资料。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("3")) {
				Toast.makeText(getActivity(), "您的资料待审中，无法使用该功能。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("4")) {
				Toast.makeText(getActivity(), "您的资料审核未通过，无法使用该功能。",
						Toast.LENGTH_LONG).show();
			} else if (status.equals("1")) {
					if (level_id.equals("1")) {
						up_dianyuan_yixing_x();
					} else if (level_id.equals("2")) {
						up_dianzhang_yixing_x();
					}else if(level_id.equals("3")){
						up_boss_yixing_x();
					}
			}
			}else {
				Toast.makeText(getActivity(), "您当前级别高于此级别", Toast.LENGTH_LONG)
				     .show();
			}
			break;
		// Buttons of the dialog_one popup: share opens ShareActivity, pay orders clerk-to-manager,
		// and either closes the popup.
		case R.id.imageV_fx_w:
			Intent intent_fx = new Intent(getActivity(),
					ShareActivity.class);
			startActivity(intent_fx);
			dialog_one.dismiss();
			break;
		case R.id.imageV_ff_w:
			up_dianyuan_dianz_x();
			dialog_one.dismiss();
			break;
		case R.id.imageV_fx_w_two:
			Intent intent_fx_o = new Intent(getActivity(),
					ShareActivity.class);
			startActivity(intent_fx_o);
			dialog_two.dismiss();
			break;
		// Level "1" pays clerk-to-boss, level "2" pays manager-to-boss; the popup closes for any
		// level.
		case R.id.imageV_ff_w_two:
			if (level_id.equals("1")) {
				up_dianyuan_laobano_x();
			} else if (level_id.equals("2")) {
				up_dianzhang_boss_x();
			}
			dialog_two.dismiss();
			break;
		// Each tab stores its position in index and moves the pager to the same position.
		case R.id.textv_dengji_one:
			index = 0;
			pager.setCurrentItem(0);
			break;
		case R.id.textvdengji_two:
			index = 1;
			pager.setCurrentItem(1);
			break;
		case R.id.textvdengji_three:
			index = 2;
			pager.setCurrentItem(2);
			break;
		case R.id.qq_share_iv_new:
			dialog.dismiss();
			qqShare();
			break;
		case R.id.addregisterweixin_new:
			dialog.dismiss();
			log.e("!!!!!!!!!url_fengxiang");
			// The first argument picks the target: 0 here and 1 in the next case, following the 微信
			// and 朋友圈 labels on the share sheet buttons.
			ShareUtil.getInstance().wechatShare(0, url_fengxiang,
					getResources().getString(R.string.app_name), "手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！",
					"APP_IMG",getActivity());
			break;
		case R.id.addregisterfriend_new:
			dialog.dismiss();
			ShareUtil.getInstance().wechatShare(1, url_fengxiang,
					getResources().getString(R.string.app_name), "手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！",
					"APP_IMG",getActivity());
			break;
		// The SMS intent comes from ShareUtil and is started for a result under request code 1002.
		case R.id.addregistersms_new:
			startActivityForResult(ShareUtil.getInstance().smsShare(
					getResources().getString(R.string.app_name), "欢迎光临我的店铺:"+ url_fengxiang), 1002);
			dialog.dismiss();
			break;
		case R.id.img_mesg:
			Intent tomessageActivity = new Intent(getActivity(),
					Message_newActivity.class);
			startActivity(tomessageActivity);
			break;
		case R.id.right_tv:
			Intent intent_sj_x2 = new Intent(getActivity(),
					ShengjigzActivity.class);
			startActivity(intent_sj_x2);
			break;
		case R.id.shengji_btn_shibai:
			dialog_no.dismiss();
			break;
		// shengji_btn_ok closes the shared dialog field, which at that point holds the popup from
		// dialog_new.
		case R.id.shengji_btn_ok:
			dialog.dismiss();
			break;
		case R.id.imagev_diog://确定
			dialog_tishi.dismiss();
			break;
				default:
			break;
		}
	}
	
	/**
	 * Builds a new full-screen popup on each call and keeps it in dialog_one, which the close,
	 * share and pay cases in onClick dismiss. Its views are the only ones wired to those ids.
	 */
	private void dialog_one() {
		dialog_one = new Dialog(getActivity(), R.style.MyDialgoStyle_xin_x);
		Window window = dialog_one.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.addpopwindow_up_one, null);
		view.findViewById(R.id.layout_diss).setOnClickListener(this);
		view.findViewById(R.id.imageV_fx_w).setOnClickListener(this);
		view.findViewById(R.id.imageV_ff_w).setOnClickListener(this);
		window.setContentView(view);
		window.setLayout(LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_one.show();
	}
	/**
	 * Second-step counterpart of dialog_one, stored in dialog_two for the _two cases in onClick.
	 */
	private void dialog_two() {
		dialog_two = new Dialog(getActivity(), R.style.MyDialgoStyle_xin_x);
		Window window = dialog_two.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.addpopwindow_up_two, null);
		view.findViewById(R.id.layout_diss_two).setOnClickListener(this);
		view.findViewById(R.id.imageV_fx_w_two).setOnClickListener(this);
		view.findViewById(R.id.imageV_ff_w_two).setOnClickListener(this);
		window.setContentView(view);
		window.setLayout(LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		window.setGravity(Gravity.CENTER);
		dialog_two.show();
	}
	/**
	 * Orders clerk-to-manager. Each payment method below posts the same Order_baseInfo shape under
	 * request code 844: payer id, the price string from the labels, the target level id and pay
	 * type "2". Only price and target differ. On success the loading dialog closes and
	 * ZhifuerweiActivity opens with the returned code_url, the price and type_input "2".
	 */
	private void up_dianyuan_dianz_x() {//店员-店长
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_clerk_manager);
		params.setToid(upgrade_manager_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				// type_input is "2" for every order in this class, matching the pay type sent.
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				// The same fee field that went into the order is passed as money, so the payment
				// screen shows the amount that was sent.
				Intent intent = new Intent(getActivity(),ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money", fee_clerk_manager);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Clerk to boss: fee_clerk_boss with upgrade_boss_id, for level "1" from the second popup.
	 */
	private void up_dianyuan_laobano_x() {//店员-老板
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_clerk_boss);
		params.setToid(upgrade_boss_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				 type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money",fee_clerk_boss);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Manager to boss: fee_manager_boss with upgrade_boss_id, for level "2" from the second popup.
	 * up() sends the identical order.
	 */
	private void up_dianzhang_boss_x() {//店长-老板
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_manager_boss);
		params.setToid(upgrade_boss_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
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
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Clerk to one-star: fee_clerk_onestar with upgrade_onestar_id, picked for level "1" by the
	 * one-star button or row.
	 */
	private void up_dianyuan_yixing_x() {//店员-老板一星
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_clerk_onestar);
		params.setToid(upgrade_onestar_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money", fee_clerk_onestar);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Manager to one-star: fee_manaher_onestar with upgrade_onestar_id, for level "2".
	 */
	private void up_dianzhang_yixing_x() {//店长-老板一星
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_manaher_onestar);
		params.setToid(upgrade_onestar_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money",fee_manaher_onestar);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Boss to one-star: fee_boss_onestar with upgrade_onestar_id, for level "3".
	 */
	private void up_boss_yixing_x() {//老板-老板一星
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_boss_onestar);
		params.setToid(upgrade_onestar_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money",fee_boss_onestar);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Same order as up_dianzhang_boss_x (manager to boss), sent from the confirm button of
	 * dialog_new_sj_two.
	 */
	private void up() {
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_manager_boss);
		params.setToid(upgrade_boss_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money",fee_manager_boss);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Same order as up_dianyuan_dianz_x, sent from the first button of dialog_new_sj.
	 */
	private void up_dian_one() {
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_clerk_manager);
		params.setToid(upgrade_manager_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money",fee_clerk_manager);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Same order as up_dianyuan_laobano_x, sent from the second button of dialog_new_sj.
	 */
	private void up_laoban_one() {
		dialogUtil = new DialogUtil(getActivity());
		Order_baseInfo params = new Order_baseInfo();
		params.setPaid(id);
		params.setMoney(fee_clerk_boss);
		params.setToid(upgrade_boss_id);
		params.setPay_type("2");
		RequestParam param = new RequestParam(WebSite.zhifu_yibao_new, params, getActivity(), 844);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			String message_first;
			String type;
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				type = "2";
				zhifubaodownInfo zhifubao_Info = (zhifubaodownInfo) result;
				String web_url = zhifubao_Info.getData().getCode_url();
				zhifubao_Info.getData().getPay_type();
				log.e("*********"+web_url);
				Intent intent = new Intent(getActivity(), ZhifuerweiActivity.class);
				intent.putExtra("web_url", web_url);
				intent.putExtra("money", fee_clerk_boss);
				intent.putExtra("type_input", type);
				startActivity(intent);
			}
			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				if (dialogUtil != null) {
					dialogUtil.dismiss();
				}
				Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}
	/**
	 * Requests the referral upgrade to level_to for this user once zidongsj has seen nothing left
	 * to refer. Whatever message the server returns goes to login, which logs in again to pull the
	 * new level and shows that message in the success popup. A failure only logs.
	 */
	private void check() {
		Shengji_up_Info params = new Shengji_up_Info();
		params.setToid(level_to);
		params.setUsid(id);
		RequestParam param = new RequestParam(WebSite.shengji_user_new, params, getActivity(), 322);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				log.e("1000000000");
				Shengji_old shengji_Info = (Shengji_old) result;
				String msg = shengji_Info.getResult().getMsg();
				login(LoginActivity.dl_phone, LoginActivity.dl_pw,msg,LoginActivity.accessToken_xin);
			}

			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
				log.e("99999999");
			}
		});
	}
	/**
	 * Logs in again to refresh the cached record after an upgrade. On success it saves the account
	 * and record, reads them back from SPConfig so the fields match what later screens read, and
	 * repaints level, labels, avatar and next-level text. It then shows msg in the success popup;
	 * a failed login shows nothing at all.
	 */
	private void login(final String username, final String password,final String msg,String accessToken_xin2) {
		// 发送请求：
		RegisterInfo registerInfo = new RegisterInfo();
		registerInfo.setMobile(username);
		registerInfo.setPassword(password);
		registerInfo.setAccessToken(accessToken_xin2);
		RequestParam param = new RequestParam(WebSite.login_new, registerInfo, getActivity(), 2);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {

			@Override
			public void onSuccess(Object result) {
				if (getActivity() == null) {
					return;
				}
				LoginInfo_old loginData = (LoginInfo_old) result;
				LoginData data = loginData.getData();
				// The record has to be saved before it is read back a few lines down; swapping the
				// order would repaint from the old record.
				spConfig.setAccountInfo(username, password);
				spConfig.saveUserInfo(loginData);
				spConfig = SPConfig.getInstance(getActivity());
				LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
				LoginData data1 = userInfo_new.getData();
				User_profile userinfo = data1.getProfile();
				status = userinfo.getStatus();
				mobile = userinfo.getMobile();
				id = userinfo.getId();
				String name = userinfo.getLevel().getName();
				own_rate = userinfo.getLevel().getOwn_rate();
				level_id = userinfo.getLevel().getLevel();
				id_Le = userinfo.getId();
				textV_dj.setText("当前等级：" + name);
				// This repaint is narrower than initView's. Only rows two and three get new price
				// text, and row four keeps its earlier text and icon.
				if (level_id.equals("1")) {
					textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
					textV_three_money.setText("付费"+fee_clerk_boss+"元即刻升级");
					imageV_but_two.setImageResource(R.drawable.icon_sj_liang);
					imageV_but_three.setImageResource(R.drawable.icon_sj_liang);
					text_button_two.setTextColor(getResources().getColor(R.color.blue_public));
					text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
					text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
				}
				if (level_id.equals("2")) {
					textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
					textV_three_money.setText("付费"+fee_manager_boss+"元即刻升级");
					imageV_but_two.setImageResource(R.drawable.icon_sj_an);
					imageV_but_three.setImageResource(R.drawable.icon_sj_liang);
					// For level "2" the second label is greyed here, next to the dimmed icon.
					text_button_two.setTextColor(getResources().getColor(R.color.gray_a7));
					text_button_three.setTextColor(getResources().getColor(R.color.blue_public));
					text_button_four.setTextColor(getResources().getColor(R.color.blue_public));
				}
				if (Integer.parseInt(level_id)>=3) {
					textV_two_money.setText("付费"+fee_clerk_manager+"元即刻升级");
					textV_three_money.setText("付费"+fee_clerk_boss+"元即刻升级");
				}
				head_img = userinfo.getLevel().getHead_img();
				Img_headUtil.load_img_head_top(getActivity(), head_img, imageV_top);
				convert(Double.parseDouble(own_rate));
				recommended = data1.getRecommended();
				recommended_que = data1.getRecommended1();
				// Same level 3 ceiling as getDengji.
				level_lb = "3";
				if (Integer.parseInt(level_id) >= Integer.parseInt(level_lb)) {
					textV_skfl.setText("恭喜您，您已经是最高等级");
					shengjiORtuiguang = "T";
				} else if (data_dj != null) {
					// data_dj is only filled by getDengji; if a relogin completes before that
					// response, the next-level text is left for getDengji to fill. The entry after
					// the matching level is taken as the next step up, which assumes the list is
					// ordered by level with the current level not last.
					for (int j = 0; j < data_dj.size(); j++) {
						if (level_id.equals(data_dj.get(j).getLevel())) {
							level_to = data_dj.get(j + 1).getLevel();
							name_sj = data_dj.get(j + 1).getName();
							own_sj = data_dj.get(j + 1).getOwn_rate();
							double own_sj_new = convert(Double.parseDouble(own_sj));
							textV_skfl.setText("已推广"+recommended+"人 , 还差"+recommended_que+"人升级为"+name_sj);
							textV_flts.setText("升级到"+name_sj+"(收款汇率"+own_sj_new+"% )");
						}
					}
				}
				dialog_new(msg);
			}

			@Override
			public void onFailure(String message) {
				if (getActivity() == null) {
					return;
				}
			}
		});
	}
	/**
	 * Shows s in a full-screen popup kept in dialog; its ok button reaches onClick's
	 * shengji_btn_ok case, which dismisses that field.
	 */
	private void dialog_new(String s) {
		String message = s;
		 dialog = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
		    Window window = dialog.getWindow();
		    View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_sucess, null);
		    view.findViewById(R.id.shengji_btn_ok).setOnClickListener(this);
		    textv_tishi_success = (TextView) view.findViewById(R.id.textv_successtishi);
		    textv_tishi_success.setText(message);
		    window.setContentView(view);
		    window.setLayout(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		    window.setGravity(Gravity.CENTER);
		    dialog.show();
	}
	/**
	 * Price popup for level "2" with one choice, manager to boss, named after level 3 from
	 * getDengji. Example: name_three X and fee_manager_boss "199" read 升级为X：￥199元。
	 */
	private void dialog_new_sj_two() {
		dialog_fufei_two = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
	    Window window = dialog_fufei_two.getWindow();
	    View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin_two, null);
	    view.findViewById(R.id.shengji_two_quxiao).setOnClickListener(this);
	    view.findViewById(R.id.shengji_two_laoban).setOnClickListener(this);
	    TextView shengji_two_laoban = (TextView) view.findViewById(R.id.shengji_two_laoban);
	    shengji_two_laoban.setText("升级至"+name_three);
	    TextView textV_tishi_two = (TextView) view.findViewById(R.id.textv_sj_tishi_two);
	    textV_tishi_two.setText("升级为"+name_three+"："+"￥"+fee_manager_boss+"元。    ");
	    window.setContentView(view);
	    window.setLayout(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	    window.setGravity(Gravity.CENTER);
	    dialog_fufei_two.show();
	}
	/**
	 * Price popup for level "1" with two choices, to level 2 or to level 3. Its buttons map to
	 * up_dian_one and up_laoban_one in onClick, and the hint quotes both clerk prices.
	 */
	private void dialog_new_sj() {
		dialog_fufei = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
	    Window window = dialog_fufei.getWindow();
	    View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_xin, null);
	    view.findViewById(R.id.shengji_dz).setOnClickListener(this);
	    view.findViewById(R.id.shengji_laoban).setOnClickListener(this);
	    view.findViewById(R.id.shengji_quxiao).setOnClickListener(this);
	    TextView textVdz = (TextView) view.findViewById(R.id.shengji_dz);
	    TextView textVlaoban = (TextView) view.findViewById(R.id.shengji_laoban);
	    textVdz.setText("升级至"+name_two);
	    textVlaoban.setText("升级至"+name_three);
	    TextView textv_sj_tishi = (TextView) view.findViewById(R.id.textv_sj_tishi);
	    textv_sj_tishi.setText("升级为"+name_two+"："+"￥"+fee_clerk_manager+"元，"+
		"升级为"+name_three+"：￥"+fee_clerk_boss+"元。      ");
	    window.setContentView(view);
	    window.setLayout(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	    window.setGravity(Gravity.CENTER);
	    dialog_fufei.show();
	}
	private void dialog_new_shibai(String s) {
		String msg = s;
		dialog_no = new Dialog(getActivity(), R.style.MyDialgoStyle_new);
	    Window window = dialog_no.getWindow();
	    View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sj_shibai, null);
	    view.findViewById(R.id.shengji_btn_shibai).setOnClickListener(this);
	    textv_tishi_shibai = (TextView) view.findViewById(R.id.textv_shibaitishi);
	    textv_tishi_shibai.setText(msg);
	    
	    window.setContentView(view);
	    window.setLayout(LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	    window.setGravity(Gravity.CENTER);
	    dialog_no.show();
	}
	/**
	 * Pager adapter over a fragment list held by reference; initview_xin passes the list it built,
	 * and the ViewPager argument is not stored.
	 */
	public class FragmentVPAdapter_xin extends FragmentPagerAdapter {
		private FragmentManager fm;
		private ArrayList<Fragment> fragments;

		public FragmentVPAdapter_xin(FragmentManager fm,
				ArrayList<Fragment> fragments, ViewPager viewpager) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}

		/**
		 * Replaces the page set. The old fragments are removed from the manager first, because
		 * FragmentPagerAdapter finds existing pages by a tag built from pager id and position and
		 * would otherwise hand back a stale page instead of calling getItem on the new list.
		 */
		public void setFragments(ArrayList<Fragment> fragments) {
			if (this.fragments != null) {
				FragmentTransaction ft = fm.beginTransaction();
				for (Fragment f : this.fragments) {
					ft.remove(f);
				}
				ft.commit();
				// Runs the removal at once instead of queueing it, so it is done before
				// notifyDataSetChanged makes the pager rebuild.
				fm.executePendingTransactions();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		/**
		 * POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager destroys
		 * and re-creates all of them instead of keeping any.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Fragment getItem(int arg0) {
			// Positions map straight onto the list; a position outside it throws
			// IndexOutOfBoundsException.
			return fragments.get(arg0);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}
	}
	private void qqShare() {
		// Builds the share bundle through ShareUtil and passes this fragment as the listener, so
		// the outcome arrives in onComplete, onCancel or onError below.
		mTencent.shareToQQ(getActivity(),	ShareUtil.getInstance().qqShare(url_fengxiang, AppConfig.SERVER_HOST_new,
				getResources().getString(R.string.app_name), "手机pos机中的战斗机，边分享边赚钱，月入过万不是梦，赶快注册吧！",
				getResources().getString(R.string.app_name)),this);
	}
	private void dialog() {
		dialog = new Dialog(getActivity(), R.style.MyDialgoStyle);
		Window window = dialog.getWindow();
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.addpopwindow_web, null);
		view.findViewById(R.id.lay_no).setOnClickListener(this);// 完成
		view.findViewById(R.id.qq_share_iv_new).setOnClickListener(this);// qq
		view.findViewById(R.id.addregisterweixin_new).setOnClickListener(this);// 微信
		view.findViewById(R.id.addregisterfriend_new).setOnClickListener(this);// 朋友圈
		view.findViewById(R.id.addregistersms_new).setOnClickListener(this);// 短信
		window.setContentView(view);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		window.setGravity(Gravity.BOTTOM);
		dialog.show();
	}

	@Override
	public void onCancel() {
		log.i("分享取消");
		Toast.makeText(getActivity(), "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(JSONObject values) {
		log.i("分享成功");
		Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void onError(UiError e) {
		log.i("onError:" + "code:" + e.errorCode + ", msg:" + e.errorMessage
				+ ", detail:" + e.errorDetail);
		Toast.makeText(getActivity(), "分享失败", Toast.LENGTH_SHORT).show();
	}
}
