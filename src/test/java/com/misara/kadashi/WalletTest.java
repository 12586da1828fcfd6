/*
 * Robolectric tests of the main screen's Wallet tab against the stub server. Each test creates
 * accounts, opens the main screen on tab 0 for one of them, and follows a tile, a news row or a
 * message link to the screen it starts. Money shown on the tab comes from payments recorded with
 * Net.paid. The news list is paged with pull-ups, and the money tiles look at the account's
 * verification state before opening anything.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.getui.com.yeer.kadashi.DemoApplication;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.KsbkActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.Webview_xinActivity;
import com.misara.kadashi.activity.XinwenWebview_testActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Wallet tab and the screens it opens, and the verification check before its money tiles. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	/**
	 * Runs after every test, as it does before the first pull-up below.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	@Test
	public void walletShowsTheProfitShareTilesAndNewsPagedToTheEnd() throws Exception {
		// The clerk's last field is the boss's phone number, which ties the clerk to the boss.
		JsonObject boss = Net.account("13610000001", "1", "3", "4", null);
		JsonObject clerk = Net.account("13610000002", "1", null, "4", "13610000001");
		Net.paid(clerk, "2000", "1");
		SecondActivity main = Net.main(boss, 0, R.id.today);
		// The clerk's payment of 2000 shows on the boss's today and month tiles as 2.00.
		Net.await(() -> Net.text(main, R.id.today).equals("2.00"));
		assertEquals("2.00", Net.text(main, R.id.month));
		// Every dialog shown so far, loading ones included, must be closed once the data is in.
		for (Dialog loading : ShadowDialog.getShownDialogs()) {
			assertFalse(loading.isShowing());
		}
		Net.await(() -> Net.text(main, R.id.tx_more_2).equals("信用卡攻略"));
		// For this verified account, the default top image is hidden and the tile is fully opaque;
		// the unverified account further down gets 0.5.
		assertEquals(View.GONE, main.findViewById(R.id.img_top_default).getVisibility());
		assertEquals(1f, main.findViewById(R.id.lin_zfb).getAlpha(), 0);

		ListView news = (ListView) main.findViewById(R.id.listview_xin);
		// After the first page the list has 1 + 5 rows, and after the second page 1 + 6.
		Net.await(() -> news.getAdapter().getCount() == 1 + 5);
		// the tab loads the first page twice (onCreateView and onResume): both are in before a pull-up
		Net.settle();
		// The Wallet tab's fragment, tagged tab0, is a TestListView. Its pull-up handler is called
		// directly, with null for the view.
		TestListView wallet = (TestListView) main.getSupportFragmentManager().findFragmentByTag("tab0");
		wallet.onFooterRefresh(null);
		Net.await(() -> news.getAdapter().getCount() == 1 + 6);
		wallet.onFooterRefresh(null);
		// A pull-up past the last page adds nothing and shows the no-more-data toast.
		Net.await(() -> "当前没有更多数据...".equals(ShadowToast.getTextOfLatestToast()));
		// back on the tab, the first page is loaded again and the next pull-up brings the second
		wallet.onResume();
		Net.await(() -> news.getAdapter().getCount() == 1 + 5);
		// The page count starts again after resume, so this pull-up brings the second page again:
		// 1 + 6 rows.
		wallet.onFooterRefresh(null);
		Net.await(() -> news.getAdapter().getCount() == 1 + 6);
	}

	@Test
	public void mainScreenFetchesTheFaceTokenMovesToLevelAndAsksBeforeExit() throws Exception {
		// Cleared first so the await sees the token this main screen fetches, not one that a
		// previous test left in the static field.
		DemoApplication.token = null;
		SecondActivity main = Net.main(Net.account("13610000011", "1", null, "4", null), 0, R.id.today);
		Net.await(() -> DemoApplication.token != null);
		// move() is static and switches the shared tab host to tab 2.
		SecondActivity.move();
		assertEquals(2, SecondActivity.mTabHost.getCurrentTab());
		// Back is consumed (true) and the screen stays; it finishes only after the exit dialog's
		// positive button is pressed.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(main.isFinishing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Net.await(main::isFinishing);
	}

	@Test
	public void unverifiedAccountsMoneyTilesRouteByTheirVerificationStep() throws Exception {
		JsonObject account = Net.account("13610000021", "2", null, "1", null);
		SecondActivity main = Net.main(account, 0, R.id.today);
		// The unverified account's money tiles show at half opacity.
		assertEquals(0.5f, main.findViewById(R.id.lin_zfb).getAlpha(), 0);
		main.findViewById(R.id.lay_qb_zhanghu).performClick();
		// The dialog's positive button sends the account to the ID card step.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(CheckIDCardActivity.class.getName(), Net.next(main).getComponent().getClassName());

		// The same account object, now with status 3, opens a fresh main screen. The profit-share
		// tile then only shows the pending-review toast and starts nothing.
		account.addProperty("status", "3");
		SecondActivity again = Net.main(account, 0, R.id.today);
		again.findViewById(R.id.lay_qb_fenrun).performClick();
		assertEquals("您的资料待审中，无法使用该功能。", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void quickCardApplicationOpensTheBanksPage() throws Exception {
		SecondActivity main = Net.main(Net.account("13610000031", "1", null, "4", null), 0, R.id.today);
		// Net.open taps the given view and returns the screen of the given type that was started.
		KsbkActivity ksbk = Net.open(main, R.id.ksbk, KsbkActivity.class);
		ksbk.findViewById(R.id.lin_zxyh).performClick();
		Intent page = shadowOf(ksbk).getNextStartedActivity();
		assertEquals(Webview_xinActivity.class.getName(), page.getComponent().getClassName());
		// The bank's row opens the web page screen, with the bank's card site as its url.
		assertTrue(page.getStringExtra("url").startsWith("http://creditcard.ecitic.com/"));
	}

	@Test
	public void webTilesOpenTheServersPages() throws Exception {
		SecondActivity main = Net.main(Net.account("13610000041", "1", null, "4", null), 0, R.id.today);
		// the tab asks for the tiles again on resume and has none until that reply
		Net.await(() -> {
			main.findViewById(R.id.lay_qb_weizhang).performClick();
			return shadowOf(main).peekNextStartedActivity() != null;
		});
		// Takes the request that peek left queued.
		Intent next = shadowOf(main).getNextStartedActivity();
		// Built from that intent so the title and url it carries can be checked on the page
		// itself.
		Webview_xinActivity page = Robolectric.buildActivity(Webview_xinActivity.class, next).setup().get();
		assertEquals("违章查询", Net.text(page, R.id.head_text_title));
		assertTrue(page.getIntent().getStringExtra("url").endsWith("/web/wz.html"));
		// The scan tile only shows the not-yet-open toast.
		main.findViewById(R.id.lay_saosao).performClick();
		assertEquals("此功能暂未开放...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreListsTheServersTiles() throws Exception {
		SecondActivity main = Net.main(Net.account("13610000051", "1", null, "4", null), 0, R.id.today);
		MoreActivity more = Net.open(main, R.id.lay_qb_more, MoreActivity.class);
		AdapterView<?> grid = Net.list(more, R.id.gridView_more);
		// Seven tiles come from the server; the first one opens the credit card repayment page,
		// hk.html.
		assertEquals(7, grid.getAdapter().getCount());
		grid.performItemClick(null, 0, 0);
		Intent page = shadowOf(more).getNextStartedActivity();
		assertEquals("信用卡还款", page.getStringExtra("title"));
		assertTrue(page.getStringExtra("url").endsWith("/web/hk.html"));
	}

	@Test
	public void newsRowsOpenTheirArticleToShareAgainOrColumn() throws Exception {
		SecondActivity main = Net.main(Net.account("13610000061", "1", null, "4", null), 0, R.id.today);
		ListView news = (ListView) main.findViewById(R.id.listview_xin);
		// More than two rows are needed: row 1 is an article and row 2 a news column.
		Net.await(() -> news.getAdapter().getCount() > 2);
		news.performItemClick(null, 1, 0);
		Intent article = Net.next(main);
		assertEquals(XinwenWebview_testActivity.class.getName(), article.getComponent().getClassName());
		assertEquals("收款码使用指南", article.getStringExtra("title1"));
		assertTrue(article.getStringExtra("url").endsWith("/news/11.html"));
		XinwenWebview_testActivity page = Robolectric.buildActivity(XinwenWebview_testActivity.class, article).setup().get();
		assertEquals("新闻详情", Net.text(page, R.id.head_text_title));
		// the cover's thumbnail goes with each share, to a friend and then to the timeline
		ImageView cover = (ImageView) page.findViewById(R.id.imageView1);
		Net.await(() -> cover.getDrawable() instanceof BitmapDrawable);
		for (int target : new int[] {R.id.addregisterweixin_new, R.id.addregisterfriend_new}) {
			page.findViewById(R.id.right_tv).performClick();
			ShadowDialog.getLatestDialog().findViewById(target).performClick();
		}
		// The check comes after both shares, since the one cover bitmap serves both.
		assertFalse(((BitmapDrawable) cover.getDrawable()).getBitmap().isRecycled());

		news.performItemClick(null, 2, 0);
		Intent column = Net.next(main);
		// The column's pid 1 opens a list holding two articles.
		assertEquals("1", column.getStringExtra("pid"));
		XinwenleidelActivity_new list = Robolectric.buildActivity(XinwenleidelActivity_new.class, column).setup().get();
		assertEquals("行业快讯", Net.text(list, R.id.head_text_title));
		ListView articles = (ListView) list.findViewById(R.id.listV_xinwen);
		Net.await(() -> articles.getAdapter().getCount() == 2);
	}

	@Test
	public void messagePagesShowTheAccountsBills() throws Exception {
		JsonObject boss = Net.account("13610000071", "1", "3", "4", null);
		JsonObject clerk = Net.account("13610000072", "1", null, "4", "13610000071");
		Net.paid(clerk, "1000", "2");
		Net.paid(boss, "300", "1");
		// Three records for the boss's messages: the clerk's payment of type 2, the boss's own
		// payment of type 1, and an order of 80 of kind collect.
		Net.server().addOrder(boss.get("id").getAsString(), "80", "collect", "2");
		SecondActivity main = Net.main(boss, 0, R.id.today);
		Message_newActivity messages = Net.open(main, R.id.img_mesg, Message_newActivity.class);
		// The profit-share list shows one entry; btn_two switches to the collection list, which
		// shows two.
		assertEquals(1, Net.list(messages, R.id.gridV_zd_fenrun).getAdapter().getCount());
		messages.findViewById(R.id.btn_two).performClick();
		assertEquals(2, Net.list(messages, R.id.gridV_zd_shoukuan).getAdapter().getCount());
	}

	@Test
	public void billSavedOnAddBillShowsInTheAccountsBillManager() throws Exception {
		SecondActivity main = Net.main(Net.account("13610000081", "1", null, "4", null), 0, R.id.today);
		MoreActivity more = Net.open(main, R.id.lay_qb_more, MoreActivity.class);
		// past the guide that the first three visits show
		more.getSharedPreferences("llw.txt", Context.MODE_PRIVATE).edit().putString("size", "4").commit();
		ZhangdandelActivity bills = Net.open(more, R.id.lay_qb_zhangdan, ZhangdandelActivity.class);
		// A new account starts with no bills.
		assertEquals(0, Net.list(bills, R.id.listV_zd).getAdapter().getCount());
		Add_zd_xinActivity add = Net.open(bills, R.id.right_tv, Add_zd_xinActivity.class);
		// Fields and values are paired by index.
		int[] fields = {R.id.editT_zd_bank, R.id.editT_zd_no, R.id.editT_zd_money, R.id.editT_zd_day};
		String[] values = {"招商银行", "4821", "3560.4", "18"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) add.findViewById(fields[i])).setText(values[i]);
		}
		add.findViewById(R.id.btn_zd_save).performClick();
		Net.await(add::isFinishing);
		// The bill list is opened again from More, so the saved bill is read from a fresh screen.
		ListView list = Net.list(Net.open(more, R.id.lay_qb_zhangdan, ZhangdandelActivity.class), R.id.listV_zd);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		// The row shows the amount 3560.4 formatted to two decimals after a ￥ sign, and day 18
		// followed by 日.
		assertEquals("招商银行 4821 ￥3560.40 18日", Net.text(row, R.id.textv_zd_bank) + " " + Net.text(row, R.id.textv_zd_no) + " "
				+ Net.text(row, R.id.textv_zd_money) + " " + Net.text(row, R.id.textv_zd_day));

		// another account does not see it
		Net.logIn(Net.account("13610000082", "1", null, "4", null));
		// A fresh bill list for the second logged-in account is empty, so bills belong to the
		// account that saved them.
		assertEquals(0, Net.list(Robolectric.buildActivity(ZhangdandelActivity.class).setup().get(), R.id.listV_zd).getAdapter().getCount());
	}
}
