package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misara.kadashi.activity.LockUpAgreementActivity;
import com.misara.kadashi.activity.Merchant_LevelActivity;
import com.misara.kadashi.activity.RegisterAgreementActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.TradingRateActivity;
import com.misara.kadashi.activity.XinwenWebview_xinActivity;
import com.misara.kadashi.activity.YkglActivity;
import com.misara.kadashi.activity.YkglListActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import backend.StubServer;

/** The screens that nothing in the app reaches (jobs 53, 54, 57 to 62), opened as Android would. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/** A merchant: status "1" (verified), at this level, invited by inviter (or nobody). */
	private static JsonObject merchant(String mobile, String level, String inviter) throws Exception {
		JsonObject account = Net.server().addAccount(mobile, "pw1234");
		account.addProperty("name", "商户" + mobile.substring(7));
		account.addProperty("status", "1");
		account.addProperty("level", level);
		if (inviter != null) {
			account.addProperty("inviter", inviter);
		}
		return account;
	}

	private static void paid(JsonObject account, String money) throws Exception {
		StubServer server = Net.server();
		server.markPaid(server.addOrder(account.get("id").getAsString(), money, "collect", "1").get("id").getAsString());
	}

	private static void logIn(String mobile) throws Exception {
		Net.next(Net.logIn(mobile, "pw1234"));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void oldWalletTabShowsTheTotalsOfTheAccountAndItsLowerMerchants() throws Exception {
		JsonObject upper = merchant("13710000001", "2", null);
		paid(upper, "100");
		paid(merchant("13710000002", "1", "13710000001"), "10000");
		Net.server().addOrder(upper.get("id").getAsString(), "50", "collect", "1");
		logIn("13710000001");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QianbaoActivity()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		Net.await(() -> "100.00".equals(text(host, R.id.textv_leiji_shoukuan)));
		// 10000 collected by the lower merchant at 0.60%, upper at 0.55%: 5.00 profit share
		assertEquals("5.00", text(host, R.id.textv_leiji_fenrun));
		assertEquals("5.00", text(host, R.id.textv_zhanghu_yue));
		host.findViewById(R.id.lay_zhanghu).performClick();
		Intent balance = shadowOf(host).getNextStartedActivity();
		assertEquals(Zhanghuyue_newActivity.class.getName(), balance.getComponent().getClassName());
		assertEquals("5.00", balance.getStringExtra("yuer"));
	}

	@Test
	public void oldPromoteScreenRegistersADownline() throws Exception {
		Net.server().addAccount("13710000011", "pw1234");
		logIn("13710000011");
		MytuiguangActivity screen = open(MytuiguangActivity.class, new Intent());
		screen.findViewById(R.id.textv_fenxiang).performClick();
		assertEquals("您未完善资料，请先完善资料。", ShadowToast.getTextOfLatestToast());
		// the code hides its "直接注册" entry; its listener opens the form
		screen.findViewById(R.id.right_tv).performClick();
		android.app.Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.username_et_xin)).setText("13710000012");
		form.findViewById(R.id.confirmation_code_tv_xin).performClick();
		assertEquals(screen.getString(R.string.send_hint), ShadowToast.getTextOfLatestToast());
		Net.await(() -> "短信已发出...".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) form.findViewById(R.id.confirmation_et_xin)).setText(Net.server().smsCode("13710000012", "register"));
		((EditText) form.findViewById(R.id.password_et_xin)).setText("abc123");
		((EditText) form.findViewById(R.id.edit_share_tel_xin)).setText("abc123");
		form.findViewById(R.id.next_bt_xin).performClick();
		assertEquals("用户名称不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.edit_yonhu_mincheng_xin)).setText("小王");
		form.findViewById(R.id.next_bt_xin).performClick();
		Net.await(screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertNotNull(Net.server().account("13710000012"));
	}

	@Test
	public void lowerMerchantListShowsTheInvitedAccountsPageByPage() throws Exception {
		JsonObject upper = merchant("13710000021", "2", null);
		for (int i = 22; i <= 32; i++) {
			merchant("137100000" + i, "1", "13710000021");
		}
		paid(Net.server().account("13710000022"), "2000");
		Intent intent = new Intent().putExtra("title", "下级商户").putExtra("lfid", upper.get("id").getAsString());
		Merchant_LevelActivity screen = open(Merchant_LevelActivity.class, intent);
		ListView list = (ListView) screen.findViewById(R.id.merchant_item_list);
		Net.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10 + 1);
		assertEquals("下级商户", text(screen, R.id.head_text_title));
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("13710000022", ((TextView) first.findViewById(R.id.ml_text_tel)).getText().toString());
		assertEquals("交易总额:2000.00", ((TextView) first.findViewById(R.id.ml_text_total)).getText().toString());
		assertEquals("分润:1.00", ((TextView) first.findViewById(R.id.ml_text_splitting)).getText().toString());
		list.setSelection(10);
		Net.await(() -> list.getAdapter().getCount() == 11 + 1);
	}

	@Test
	public void agreementPagesShowTheirText() throws Exception {
		Net.server();
		LockUpAgreementActivity lockUp = open(LockUpAgreementActivity.class, new Intent().putExtra("skey", "1"));
		assertEquals("锁定协议", text(lockUp, R.id.head_text_title));
		Net.await(() -> text(lockUp, R.id.text_jinshou).startsWith("锁定协议\n\n1. 商户在锁定期内"));
		LockUpAgreementActivity register = open(LockUpAgreementActivity.class, new Intent().putExtra("skey", "2"));
		assertEquals("用户注册协议", text(register, R.id.head_text_title));
		Net.await(() -> text(register, R.id.text_jinshou).startsWith("用户注册协议"));
		LockUpAgreementActivity none = open(LockUpAgreementActivity.class, new Intent().putExtra("skey", "9"));
		Net.await(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, none.findViewById(R.id.rela_no_data).getVisibility());

		RegisterAgreementActivity page = open(RegisterAgreementActivity.class, new Intent());
		assertEquals("用户注册协议", text(page, R.id.head_text_title));
		page.findViewById(R.id.head_img_left).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void tradingRatesAreTheLevelsRatesFetchedWithTheLogIn() throws Exception {
		merchant("13710000041", "2", null);
		logIn("13710000041");
		Net.await(() -> SPConfig.getInstance(RuntimeEnvironment.getApplication()).getLevelFree().getList().size() == 3);
		TradingRateActivity screen = open(TradingRateActivity.class, new Intent());
		assertEquals("交易费率", text(screen, R.id.head_text_title));
		ListView list = (ListView) screen.findViewById(R.id.trading_listview);
		View quick = list.getAdapter().getView(2, null, list);
		assertEquals("快捷支付", ((TextView) quick.findViewById(R.id.level_account_name)).getText().toString());
		assertEquals("0.55%", ((TextView) quick.findViewById(R.id.level_account_fee)).getText().toString());
		assertEquals("0.20%", ((TextView) quick.findViewById(R.id.level_account_money)).getText().toString());
	}

	@Test
	public void cardTipsListOpensTheTipsOfTheBank() {
		YkglListActivity banks = open(YkglListActivity.class, new Intent());
		ListView list = (ListView) banks.findViewById(R.id.listview);
		assertEquals(10, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		YkglActivity tips = open(YkglActivity.class, shadowOf(banks).getNextStartedActivity());
		assertEquals(banks.getString(R.string.bank_gsyh_content), text(tips, R.id.content));
	}

	@Test
	public void avatarScreenShowsThePhotoTheCameraTook() throws Exception {
		merchant("13710000061", "1", null);
		logIn("13710000061");
		PaizhaoActivity screen = open(PaizhaoActivity.class, new Intent());
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera app writes its photo where it was asked to
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.imageV_touxiang)).getDrawable());
	}

	@Test
	public void oldContactPageCallsTheUpperMerchant() throws Exception {
		merchant("13710000071", "1", null);
		merchant("13710000072", "1", "13710000071");
		logIn("13710000072");
		LianxiActivity screen = open(LianxiActivity.class, new Intent());
		assertEquals("13710000071", text(screen, R.id.textV_sj_num));
		assertEquals("4000000000", text(screen, R.id.textv_content));
		screen.findViewById(R.id.textV_sj_num).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = Net.next(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13710000071", call.getDataString());
	}

	@Test
	public void oldShareScreenFromTheMeTabOpensTheNewsSources() throws Exception {
		merchant("13710000081", "1", null);
		logIn("13710000081");
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		Net.await(() -> main.findViewById(R.id.erweima_set) != null);
		main.findViewById(R.id.erweima_set).performClick();
		ErweimaActivity_two_activity share = open(ErweimaActivity_two_activity.class, shadowOf(main).getNextStartedActivity());
		assertEquals("分享赚钱", text(share, R.id.head_text_title));
		share.findViewById(R.id.lay_fenxiang_xinwen).performClick();
		assertEquals(XinwenyuanlistActivity.class.getName(), Net.next(share).getComponent().getClassName());
	}

	@Test
	public void otherNewsViewLoadsTheArticleAndSharesIt() throws Exception {
		merchant("13710000091", "1", null);
		logIn("13710000091");
		String url = AppConfig.SERVER_HOST_new + "news/1.html";
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "新闻详情").putExtra("title1", "标题")
				.putExtra("title2", "摘要").putExtra("pic", AppConfig.SERVER_HOST_new + "news/1.png");
		XinwenWebview_xinActivity screen = open(XinwenWebview_xinActivity.class, intent);
		assertEquals("新闻详情", text(screen, R.id.head_text_title));
		assertEquals(url, shadowOf((android.webkit.WebView) screen.findViewById(R.id.mywebview)).getLastLoadedUrl());
		screen.findViewById(R.id.right_tv).performClick();
		android.app.Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.addregisterfriend_new).performClick();
		assertTrue(!sheet.isShowing());
	}
}
