/*
 * Exercises the Level tab of the main screen against the stub server: the current level and
 * progress, buying a higher level, free upgrades earned by referrals, and the pager of level
 * pages. Each test first seeds the server with an account and, where needed, referral accounts,
 * then calls open() to log in and show the tab. Level changes are read back both from the tab's
 * labels and from the account's "level" property on the server. The controller and main fields are
 * shared by the helpers and set by open().
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.misara.kadashi.activity.SecondActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Level tab: level and progress, buying a level, upgrades by referrals, the level pages. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/**
	 * Kept so tests can pause, resume or destroy the main screen after open().
	 */
	private ActivityController<SecondActivity> controller;
	private SecondActivity main;

	@Test
	public void tabShowsLevelProgressRatesAndItsRows() throws Exception {
		JsonObject account = Net.account("13710000001", "2", "1", null, null);
		// Two referrals are one short of the three the tab asks for, so no upgrade happens in this
		// test.
		referrals(account, 2);
		open(account);
		assertEquals("当前等级：店员", text(R.id.textv_sjdj));
		assertEquals("升级到店长(收款汇率0.55% )", text(R.id.textV_flti));
		assertEquals("推荐3人免费升级", text(R.id.textV_two_shu_sj));
		Net.await(() -> page(0) != null && ((ListView) page(0).findViewById(R.id.listView_sj_one)).getCount() > 0);
		assertEquals(3, ((ListView) page(0).findViewById(R.id.listView_sj_one)).getCount());
		// Parallel arrays: clicking ids[i] must start rows[i], so the two arrays need the same
		// order and length.
		Class<?>[] rows = {ShengjigzActivity.class, Myfeil_list_newActivity.class, LianxiActivity_new.class, Message_newActivity.class};
		int[] ids = {R.id.lay_sytu, R.id.lay_feilv, R.id.imageV_five, R.id.img_mesg};
		for (int i = 0; i < ids.length; i++) {
			main.findViewById(ids[i]).performClick();
			assertEquals(rows[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void boughtLevelRisesOnlyOnceTheOrderIsPaid() throws Exception {
		JsonObject account = Net.account("13710000002", "1", "1", null, null);
		open(account);
		main.findViewById(R.id.lay_but_three).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageV_ff_w_two).performClick();
		Intent pay = Net.next(main);
		assertEquals(ZhifuerweiActivity.class.getName(), pay.getComponent().getClassName());
		// The chosen level costs 299, passed as the string money extra to the QR code screen.
		assertEquals("299", pay.getStringExtra("money"));
		ZhifuerweiActivity code = Robolectric.buildActivity(ZhifuerweiActivity.class, pay).setup().get();
		assertEquals(pay.getStringExtra("web_url"), shadowOf((WebView) code.findViewById(R.id.webView_erwei)).getLastLoadedUrl());

		// Resuming and settling before payment must not change the level, either on the server or
		// on the tab.
		resume();
		settle();
		assertEquals("1", account.get("level").getAsString());
		assertEquals("当前等级：店员", text(R.id.textv_sjdj));

		// The order id is the run of digits before ".html" at the end of the page URL; for example
		// ".../123.html" gives "123".
		Net.server().markPaid(pay.getStringExtra("web_url").replaceAll(".*/(\\d+)\\.html$", "$1"));
		resume();
		// A resume after the payment makes the tab re-check the order and show the new level and
		// the success dialog.
		Net.await(() -> "当前等级：老板".equals(text(R.id.textv_sjdj)));
		assertEquals("恭喜升级成功!", successText());
		assertEquals("恭喜您，您已经是最高等级", text(R.id.textv_skfl));
	}

	@Test
	public void enoughReferralsUpgradeWithoutPaying() throws Exception {
		JsonObject account = Net.account("13710000003", "2", "1", null, null);
		referrals(account, 3);
		open(account);
		Net.await(() -> "当前等级：店长".equals(text(R.id.textv_sjdj)));
		assertEquals("恭喜您升级为店长!", successText());
		// With 3 referrals the account becomes 店长, and 7 more are needed for 老板, which makes 10 in
		// total.
		assertEquals("已推广3人 , 还差7人升级为老板", text(R.id.textv_skfl));
		assertEquals("2", account.get("level").getAsString());
		// An upgrade through referrals opens no payment screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void levelAtOrBelowOwnIsRefusedAndPagesOfferTheNextTier() throws Exception {
		JsonObject account = Net.account("13710000004", "1", "2", null, null);
		open(account);
		main.findViewById(R.id.lay_but_two).performClick();
		// An account already at the second tier is refused both from the tier button and from the
		// first page of the pager.
		assertEquals("您当前级别高于此级别", ShadowToast.getTextOfLatestToast());
		page(0).findViewById(R.id.textv_tuiguang_num).performClick();
		assertEquals("您当前级别高于此级别", ShadowToast.getTextOfLatestToast());

		// Switches the pager to the second page before clicking its button.
		main.findViewById(R.id.textvdengji_two).performClick();
		page(1).findViewById(R.id.textv_tuiguang_num).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.view_dz_boss).performClick();
		Intent pay = Net.next(main);
		assertEquals(ZhifuerweiActivity.class.getName(), pay.getComponent().getClassName());
		// The next tier up from the second page costs 200.
		assertEquals("200", pay.getStringExtra("money"));
	}

	@Test
	public void ordersThatReturnAfterTheScreenIsClosedOpenNothing() throws Exception {
		open(Net.account("13710000006", "1", "1", null, null));
		main.findViewById(R.id.lay_but_three).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.imageV_ff_w_two).performClick();
		// Each row holds a pager page index, the tab to click first (0 for the page already shown)
		// and the dialog option that starts an order, so four orders are left in flight.
		int[][] pages = {{0, 0, R.id.view_dy_dz}, {1, R.id.textvdengji_two, R.id.view_dz_boss}, {2, R.id.textvdengji_three, R.id.view_boss_yixing}};
		for (int[] page : pages) {
			if (page[1] != 0) {
				main.findViewById(page[1]).performClick();
			}
			page(page[0]).findViewById(R.id.textv_tuiguang_num).performClick();
			ShadowDialog.getLatestDialog().findViewById(page[2]).performClick();
		}
		// Destroys the screen while those orders are still out; their replies must then start
		// nothing.
		controller.pause().stop().destroy();
		settle();
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void rechargeScreenUpgradesOnceTheReferralsAreThere() throws Exception {
		JsonObject account = Net.account("13710000005", "2", "1", null, null);
		open(account);
		main.findViewById(R.id.lay_czsj).performClick();
		Intent recharge = shadowOf(main).getNextStartedActivity();
		// The recharge screen is opened for target level "2".
		assertEquals("2", recharge.getStringExtra("toid"));
		ShengjiczActivity screen = Robolectric.buildActivity(ShengjiczActivity.class, recharge).setup().get();
		// Referrals are added after the screen is built, so the upgrade depends on the server
		// state at the moment of the click.
		referrals(account, 3);
		screen.findViewById(R.id.login_btn_cz).performClick();
		Net.await(() -> "2".equals(account.get("level").getAsString()));
	}

	private static void referrals(JsonObject account, int n) throws Exception {
		for (int i = 0; i < n; i++) {
			// Each referral is a new account "<mobile>-i" with password "pw" whose "inviter" is
			// this account; for example n = 2 for 13710000001 adds 13710000001-0 and
			// 13710000001-1.
			Net.server().addAccount(account.get("mobile").getAsString() + "-" + i, "pw").addProperty("inviter", account.get("mobile").getAsString());
		}
	}

	/** Logs in and opens the Level tab, waiting for its level list. */
	private void open(JsonObject account) throws Exception {
		Net.logIn(account);
		controller = Robolectric.buildActivity(SecondActivity.class).setup();
		main = controller.get();
		((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		// The tab is ready once its next-level label has loaded, which starts with "升级到".
		Net.await(() -> text(R.id.textV_two_name_sj).startsWith("升级到"));
	}

	private void resume() {
		// A pause then resume makes the screen run its resume work again, as after returning from
		// the payment screen.
		controller.pause().resume();
	}

	private String text(int id) {
		return Net.text(main, id);
	}

	private static String successText() {
		return Net.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textv_successtishi);
	}

	/** The view of the pager's page i, or null before it is built. */
	private View page(int i) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
	}
}
