/*
 * Checks the wallet screens reached from tab 0 of the main screen against amounts the StubServer
 * computes from seeded accounts and orders. Each test seeds accounts with status, level,
 * verification step and inviter through Net.account, then marks orders paid. It logs in with
 * Net.main and walks to a record screen with Net.open, waiting for the text or list the screen
 * loads. The expected figures follow from the level rates: 0.50 at level 3, 0.60 at level 1 and
 * 0.55 at level 2.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.info.Fenrunmsg_ListInfo;
import com.misara.kadashi.info.Fenxiao_ListInfo;
import com.misara.kadashi.info.Get_dj_list_payeInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The wallet records: withdraw and its history, profit share, collections, merchants, rates. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
	/**
	 * Drains pending replies so they reach this test's screens and not the next test's.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/** A verified account at level 3 ("老板", rate 0.50) that invited a level-1 clerk (rate 0.60). */
	private static JsonObject[] bossAndClerk(String boss, String clerk) throws Exception {
		// Both accounts get status "1" and step "4". The clerk's level is left unset, and its
		// inviter is the boss's mobile, which ties the clerk to the boss.
		return new JsonObject[] {Net.account(boss, "1", "3", "4", null), Net.account(clerk, "1", null, "4", boss)};
	}

	@Test
	public void profitShareIsTheRateDifferenceOnInvitedMerchantsPaidOrders() throws Exception {
		JsonObject[] team = bossAndClerk("13620000001", "13620000002");
		// Each paid order of the clerk earns the boss 0.10 %: 1000 gives 1.00 and 3000 gives 3.00,
		// which make the 4.00 total and today's 4.00.
		Net.paid(team[1], "1000", "1");
		Net.paid(team[1], "3000", "2");
		// This order is created but never marked paid, so it adds nothing to the total.
		Net.server().addOrder(team[1].get("id").getAsString(), "500", "collect", "1");
		// The boss's own paid order adds nothing either; the 4.00 total leaves no room for it.
		Net.paid(team[0], "100", "1");
		// a merchant above the boss's level earns the boss nothing
		JsonObject star = Net.account("13620000003", "1", "4", "4", "13620000001");
		Net.paid(star, "1000", "1");

		Fenrun_leiji_newActivity totals = Net.open(Net.main(team[0], 0, R.id.today), R.id.lay_qb_fenrun, Fenrun_leiji_newActivity.class);
		Net.await(() -> Net.text(totals, R.id.textV_lj_fenrun_all).equals("4.00"));
		assertEquals("今日: 4.00", Net.text(totals, R.id.textV_lj_fenrun_day));
		assertEquals("昨日: 0.00", Net.text(totals, R.id.textV_yester_sp));
		// Item 0 opens the detail for the first pay type. It holds a single share, the clerk's
		// 1.00 on the 1000 type-1 order, so the star's type-1 order earned nothing.
		Net.list(totals, R.id.listV_fr).performItemClick(null, 0, 0);
		FenrundelActivity alipay = Net.started(totals, FenrundelActivity.class);
		assertEquals("支付宝分润", Net.text(alipay, R.id.head_text_title));
		AdapterView<?> shares = Net.list(alipay, R.id.gridV_fenrundel);
		assertEquals(1, shares.getAdapter().getCount());
		assertEquals("1.00", ((Fenrunmsg_ListInfo) shares.getAdapter().getItem(0)).getSplitter());
		assertEquals("13620000002", ((Fenrunmsg_ListInfo) shares.getAdapter().getItem(0)).getF_mobile());
	}

	@Test
	public void collectionTotalsAreThePaidOrdersCreditedLessTheirFee() throws Exception {
		JsonObject shop = Net.account("13620000011", "1", null, "4", null);
		Net.paid(shop, "200", "2");
		Net.paid(shop, "300", "3");
		// Left unpaid, so the 500.00 totals are only 200 + 300.
		Net.server().addOrder(shop.get("id").getAsString(), "50", "collect", "2");

		Leiji_shoukuan_newActivity totals = Net.open(Net.main(shop, 0, R.id.today), R.id.skjl, Leiji_shoukuan_newActivity.class);
		Net.await(() -> Net.text(totals, R.id.textV_lj_sk_all).equals("500.00"));
		assertEquals("日累计: 500.00", Net.text(totals, R.id.textV_lj_sk_day));
		assertEquals("月累计: 500.00", Net.text(totals, R.id.textV_lj_sk_yue));
		// Item 2 of the totals list opens the detail that holds only the 300 order paid by type 3.
		Net.list(totals, R.id.listV_sk).performItemClick(null, 2, 0);
		Shoukuandel_xx_newActivity quick = Net.started(totals, Shoukuandel_xx_newActivity.class);
		AdapterView<?> orders = Net.list(quick, R.id.gridV_sk_del);
		// 300 × 0.60 % = 1.80, and 300 − 1.80 − 2 = 296.20.
		assertEquals(1, orders.getAdapter().getCount());
		// 300 less 0.60 % and the channel's 2 yuan
		assertEquals("到账金额\u00a5296.20", Net.text(orders.getAdapter().getView(0, null, orders), R.id.textV_daozhang_sk));
	}

	@Test
	public void withdrawalLowersTheBalanceAndShowsInTheHistory() throws Exception {
		JsonObject[] team = bossAndClerk("13620000021", "13620000022");
		// 0.10 % of 10000 gives the boss a balance of 10.00.
		Net.paid(team[1], "10000", "2");
		SecondActivity main = Net.main(team[0], 0, R.id.today);
		FenruntixianActivity withdraw = Net.open(main, R.id.lay_qb_zhanghu, FenruntixianActivity.class);
		Net.await(() -> Net.text(withdraw, R.id.textV_tx_yue).equals("10.00"));
		((EditText) withdraw.findViewById(R.id.editT_tx_money)).setText("4");
		// The toast is checked without a wait because Net.open has already waited for the history
		// screen to start.
		Fenrun_tixiandelActivity_new history = Net.open(withdraw, R.id.btn_tixian, Fenrun_tixiandelActivity_new.class);
		assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
		Net.await(() -> Net.text(history, R.id.textV_txall).equals("4.00 元"));
		AdapterView<?> rows = Net.list(history, R.id.listview_xin_fr_tx);
		assertEquals(1, rows.getAdapter().getCount());
		rows.performItemClick(null, 0, 0);
		// The history total and the detail dialog of its single row both show 4.00.
		assertEquals("4.00 元", Net.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.textV_money_t));

		Fenrun_tixiandelActivity_new_time byDay = Net.open(history, R.id.head_img_right, Fenrun_tixiandelActivity_new_time.class);
		LocalDate today = LocalDate.now();
		((DatePicker) byDay.findViewById(R.id.datePicker_tx)).updateDate(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth());
		byDay.findViewById(R.id.btn_tx_chaxun).performClick();
		assertEquals(1, Net.list(byDay, R.id.listV_tx_time).getAdapter().getCount());

		FenruntixianActivity again = Net.open(main, R.id.lay_qb_zhanghu, FenruntixianActivity.class);
		// Reopening the screen shows the balance left: 10.00 − 4.00 = 6.00.
		Net.await(() -> Net.text(again, R.id.textV_tx_yue).equals("6.00"));
	}

	@Test
	public void withdrawRefusesAnEmptyAmountAndOneOverTheBalance() throws Exception {
		SecondActivity main = Net.main(Net.account("13620000031", "1", null, "4", null), 0, R.id.today);
		FenruntixianActivity withdraw = Net.open(main, R.id.lay_qb_zhanghu, FenruntixianActivity.class);
		Net.await(() -> Net.text(withdraw, R.id.textV_tx_yue).equals("0.00"));
		// The empty amount is refused with no wait. The amount 1 against a 0.00 balance is refused
		// only after a wait, with the balance in the message, and no screen starts.
		withdraw.findViewById(R.id.btn_tixian).performClick();
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		((EditText) withdraw.findViewById(R.id.editT_tx_money)).setText("1");
		withdraw.findViewById(R.id.btn_tixian).performClick();
		Net.await(() -> "提现金额超出可提现余额 0.00 元".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(withdraw).getNextStartedActivity());
	}

	@Test
	public void myMerchantsAreTheAccountsThatSignedUpWithThisOneAsInviter() throws Exception {
		JsonObject[] team = bossAndClerk("13620000041", "13620000042");
		// This account has no inviter, so only the clerk is listed, under the clerk grade name.
		Net.account("13620000043", "1", null, "4", null);
		Myshanghu_newActivity merchants = Net.open(Net.main(team[0], 0, R.id.today), R.id.lay_qb_myshanghu, Myshanghu_newActivity.class);
		AdapterView<?> rows = Net.list(merchants, R.id.gridV_shanghu);
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("13620000042", ((Fenxiao_ListInfo) rows.getAdapter().getItem(0)).getTel());
		assertEquals("店员", ((Fenxiao_ListInfo) rows.getAdapter().getItem(0)).getGradename());
	}

	@Test
	public void myRatesAreTheAccountLevels() throws Exception {
		JsonObject manager = Net.account("13620000051", "1", "2", "4", null);
		My_zf_feilv_listlActivity rates = Net.open(Net.main(manager, 0, R.id.today), R.id.lay_qb_message, My_zf_feilv_listlActivity.class);
		AdapterView<?> rows = Net.list(rates, R.id.listV_feilv);
		// A level-2 account sees three rate rows. Item 2 holds rate 0.55 and cash 2.
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("0.55", ((Get_dj_list_payeInfo) rows.getAdapter().getItem(2)).getRate());
		assertEquals("2", ((Get_dj_list_payeInfo) rows.getAdapter().getItem(2)).getCash());
	}
}
