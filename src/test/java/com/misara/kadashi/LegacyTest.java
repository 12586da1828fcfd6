/*
 * Opens screens that no other screen starts, by building them directly with Robolectric after Net
 * has set up accounts and orders on the stub server. In the calls shown, the fifth argument of
 * Net.account is the phone of the account's upper merchant, and Net.logIn makes an account the
 * current user. Each test then reads view texts with Net.text and checks the intents a screen
 * starts, including their extras. Net.settle runs after every test.
 */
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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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

/** The screens that nothing in the app reaches, opened as Android would. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	@Test
	public void oldWalletTabShowsTheTotalsOfTheAccountAndItsLowerMerchants() throws Exception {
		// The upper account collects 100 itself, and its lower merchant collects 10000. Both
		// amounts go into the shares checked below.
		JsonObject upper = Net.account("13710000001", "1", "2", null, null);
		Net.paid(upper, "100", "1");
		Net.paid(Net.account("13710000002", "1", "1", null, "13710000001"), "10000", "1");
		Net.server().addOrder(upper.get("id").getAsString(), "50", "collect", "1");
		Net.logIn(upper);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// QianbaoActivity is a fragment, so a plain FragmentActivity hosts it.
		// executePendingTransactions makes the commit take effect now rather than on a later pass
		// of the main loop.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QianbaoActivity()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		Net.await(() -> "100.00".equals(Net.text(host, R.id.textv_leiji_shoukuan)));
		// 10000 collected by the lower merchant at 0.60%, upper at 0.55%: 5.00 profit share
		assertEquals("5.00", Net.text(host, R.id.textv_leiji_fenrun));
		// The account balance equals the profit share here, since 5.00 of profit share is all this
		// account holds.
		assertEquals("5.00", Net.text(host, R.id.textv_zhanghu_yue));
		host.findViewById(R.id.lay_zhanghu).performClick();
		Intent balance = shadowOf(host).getNextStartedActivity();
		assertEquals(Zhanghuyue_newActivity.class.getName(), balance.getComponent().getClassName());
		// The balance screen gets the amount as the extra "yuer", and the withdraw screen gets
		// both "yuer" and "fenrunlj".
		assertEquals("5.00", balance.getStringExtra("yuer"));
		host.findViewById(R.id.textV_ljchakan_fenrun).performClick();
		Intent withdraw = shadowOf(host).getNextStartedActivity();
		assertEquals("5.00", withdraw.getStringExtra("yuer"));
		assertEquals("5.00", withdraw.getStringExtra("fenrunlj"));
	}

	@Test
	public void oldPromoteScreenRegistersADownline() throws Exception {
		Net.logIn(Net.account("13710000011", null, null, null, null));
		MytuiguangActivity screen = Robolectric.buildActivity(MytuiguangActivity.class, new Intent()).setup().get();
		screen.findViewById(R.id.textv_fenxiang).performClick();
		// An account with no profile details is refused sharing, with the complete-your-profile
		// toast.
		assertEquals("您未完善资料，请先完善资料。", ShadowToast.getTextOfLatestToast());
		// the code hides its "直接注册" entry; its listener opens the form
		screen.findViewById(R.id.right_tv).performClick();
		android.app.Dialog form = ShadowDialog.getLatestDialog();
		((EditText) form.findViewById(R.id.username_et_xin)).setText("13710000012");
		form.findViewById(R.id.confirmation_code_tv_xin).performClick();
		// The screen's own send_hint toast shows at once, and the server's reply toast follows
		// once the code has been sent.
		assertEquals(screen.getString(R.string.send_hint), ShadowToast.getTextOfLatestToast());
		Net.await(() -> "短信已发出...".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) form.findViewById(R.id.confirmation_et_xin)).setText(Net.server().smsCode("13710000012", "register"));
		((EditText) form.findViewById(R.id.password_et_xin)).setText("abc123");
		((EditText) form.findViewById(R.id.edit_share_tel_xin)).setText("abc123");
		form.findViewById(R.id.next_bt_xin).performClick();
		// With password and confirmation the same, a missing user name is the next thing refused.
		assertEquals("用户名称不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.edit_yonhu_mincheng_xin)).setText("小王");
		form.findViewById(R.id.next_bt_xin).performClick();
		Net.await(screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// Registering creates the account on the server, not only a local record.
		assertNotNull(Net.server().account("13710000012"));
	}

	@Test
	public void lowerMerchantListShowsTheInvitedAccountsPageByPage() throws Exception {
		JsonObject upper = Net.account("13710000021", "1", "2", null, null);
		// Creates 11 lower accounts with phones ending 22 to 32, one more than a page holds.
		for (int i = 22; i <= 32; i++) {
			Net.account("137100000" + i, "1", "1", null, "13710000021");
		}
		Net.paid(Net.server().account("13710000022"), "2000", "1");
		Intent intent = new Intent().putExtra("title", "下级商户").putExtra("lfid", upper.get("id").getAsString());
		Merchant_LevelActivity screen = Robolectric.buildActivity(Merchant_LevelActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.merchant_item_list);
		// The first page holds 10 accounts, and the adapter has one extra row, which gives a count
		// of 11.
		Net.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10 + 1);
		assertEquals("下级商户", Net.text(screen, R.id.head_text_title));
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("13710000022", Net.text(first, R.id.ml_text_tel));
		assertEquals("交易总额:2000.00", Net.text(first, R.id.ml_text_total));
		// 2000 traded by a lower merchant yields 1.00 of profit share, the same 0.05% rate gap
		// that turns 10000 into 5.00 in the wallet test.
		assertEquals("分润:1.00", Net.text(first, R.id.ml_text_splitting));
		// Scrolling to the last row loads the next page, which holds the 11th account, so the
		// count becomes 12.
		list.setSelection(10);
		Net.await(() -> list.getAdapter().getCount() == 11 + 1);
	}

	@Test
	public void agreementPagesShowTheirText() throws Exception {
		Net.server();
		LockUpAgreementActivity lockUp = Robolectric.buildActivity(LockUpAgreementActivity.class, new Intent().putExtra("skey", "1")).setup().get();
		assertEquals("锁定协议", Net.text(lockUp, R.id.head_text_title));
		// skey "1" shows the lock-up agreement and "2" the register agreement. The title is set at
		// once, while the text comes later from the server.
		Net.await(() -> Net.text(lockUp, R.id.text_jinshou).startsWith("锁定协议\n\n1. 商户在锁定期内"));
		LockUpAgreementActivity register = Robolectric.buildActivity(LockUpAgreementActivity.class, new Intent().putExtra("skey", "2")).setup().get();
		assertEquals("用户注册协议", Net.text(register, R.id.head_text_title));
		Net.await(() -> Net.text(register, R.id.text_jinshou).startsWith("用户注册协议"));
		LockUpAgreementActivity none = Robolectric.buildActivity(LockUpAgreementActivity.class, new Intent().putExtra("skey", "9")).setup().get();
		// An skey with no page gets a toast and the no-data panel instead of text.
		Net.await(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, none.findViewById(R.id.rela_no_data).getVisibility());

		RegisterAgreementActivity page = Robolectric.buildActivity(RegisterAgreementActivity.class, new Intent()).setup().get();
		assertEquals("用户注册协议", Net.text(page, R.id.head_text_title));
		page.findViewById(R.id.head_img_left).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void tradingRatesAreTheLevelsRatesFetchedWithTheLogIn() throws Exception {
		Net.logIn(Net.account("13710000041", "1", "2", null, null));
		// The level rates arrive with the log-in and are kept in SPConfig. The screen is opened
		// only after all three levels are stored, so its list is complete.
		Net.await(() -> SPConfig.getInstance(RuntimeEnvironment.getApplication()).getLevelFree().getList().size() == 3);
		TradingRateActivity screen = Robolectric.buildActivity(TradingRateActivity.class, new Intent()).setup().get();
		assertEquals("交易费率", Net.text(screen, R.id.head_text_title));
		ListView list = (ListView) screen.findViewById(R.id.trading_listview);
		// Row 2 is the quick-pay level, which shows its 0.55% rate and its 0.20% figure.
		View quick = list.getAdapter().getView(2, null, list);
		assertEquals("快捷支付", Net.text(quick, R.id.level_account_name));
		assertEquals("0.55%", Net.text(quick, R.id.level_account_fee));
		assertEquals("0.20%", Net.text(quick, R.id.level_account_money));
	}

	@Test
	public void cardTipsListOpensTheTipsOfTheBank() throws Exception {
		YkglListActivity banks = Robolectric.buildActivity(YkglListActivity.class, new Intent()).setup().get();
		ListView list = (ListView) banks.findViewById(R.id.listview);
		assertEquals(10, list.getAdapter().getCount());
		// Clicking row 4 opens YkglActivity with the tips text of that bank, bank_gsyh_content.
		list.performItemClick(list.getAdapter().getView(4, null, list), 4, 4);
		YkglActivity tips = Net.started(banks, YkglActivity.class);
		assertEquals(banks.getString(R.string.bank_gsyh_content), Net.text(tips, R.id.content));
	}

	@Test
	public void avatarScreenShowsThePhotoTheCameraTook() throws Exception {
		Net.logIn(Net.account("13710000061", "1", "1", null, null));
		PaizhaoActivity screen = Robolectric.buildActivity(PaizhaoActivity.class, new Intent()).setup().get();
		Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// the camera app writes its photo where it was asked to
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream out = new FileOutputStream(output.getPath())) {
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result carries no data intent, so the screen must load the photo from the path it
		// passed to the camera.
		shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
		assertNotNull(((android.widget.ImageView) screen.findViewById(R.id.imageV_touxiang)).getDrawable());
	}

	@Test
	public void oldContactPageCallsTheUpperMerchant() throws Exception {
		Net.account("13710000071", "1", "1", null, null);
		Net.logIn(Net.account("13710000072", "1", "1", null, "13710000071"));
		LianxiActivity screen = Robolectric.buildActivity(LianxiActivity.class, new Intent()).setup().get();
		// The number shown is that of the upper merchant, the first account created in this test.
		assertEquals("13710000071", Net.text(screen, R.id.textV_sj_num));
		assertEquals("4000000000", Net.text(screen, R.id.textv_content));
		screen.findViewById(R.id.textV_sj_num).performClick();
		// The call starts only after the confirmation dialog's positive button, and Net.next then
		// takes the ACTION_CALL intent.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent call = Net.next(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13710000071", call.getDataString());
	}

	@Test
	public void oldShareScreenFromTheMeTabOpensTheNewsSources() throws Exception {
		SecondActivity main = Net.main(Net.account("13710000081", "1", "1", null, null), 3, R.id.erweima_set);
		ErweimaActivity_two_activity share = Net.open(main, R.id.erweima_set, ErweimaActivity_two_activity.class);
		assertEquals("分享赚钱", Net.text(share, R.id.head_text_title));
		share.findViewById(R.id.lay_fenxiang_xinwen).performClick();
		assertEquals(XinwenyuanlistActivity.class.getName(), Net.next(share).getComponent().getClassName());
	}

	@Test
	public void otherNewsViewLoadsTheArticleAndSharesIt() throws Exception {
		Net.logIn(Net.account("13710000091", "1", "1", null, null));
		String url = AppConfig.SERVER_HOST_new + "news/1.html";
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "新闻详情").putExtra("title1", "标题")
				.putExtra("title2", "摘要").putExtra("pic", AppConfig.SERVER_HOST_new + "news/1.png");
		XinwenWebview_xinActivity screen = Robolectric.buildActivity(XinwenWebview_xinActivity.class, intent).setup().get();
		assertEquals("新闻详情", Net.text(screen, R.id.head_text_title));
		// The WebView is asked to load exactly the url extra.
		assertEquals(url, shadowOf((android.webkit.WebView) screen.findViewById(R.id.mywebview)).getLastLoadedUrl());
		screen.findViewById(R.id.right_tv).performClick();
		android.app.Dialog sheet = ShadowDialog.getLatestDialog();
		// Choosing a share target in the sheet closes the sheet.
		sheet.findViewById(R.id.addregisterfriend_new).performClick();
		assertTrue(!sheet.isShowing());
	}
}
