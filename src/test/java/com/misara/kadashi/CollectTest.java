/*
 * Exercises the money-collecting flows end to end under Robolectric, driving real screens against
 * the stub server reached through Net. The private helpers build up state in layers: a logged-in
 * merchant with a saved card, then the Wallet tab, then a pay screen with its channels listed,
 * then amounts typed on the keypad. The plugin tests go further, into the payment plugin's card
 * popup (InputDialogBase), and check what the server holds for the payment session. Each test logs
 * in with its own mobile number.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brinetec.android.plugin.payin.BrinetecPluginPayIn;
import com.brinetec.android.plugin.pub.AppConfig2;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.SecondActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.StubServer;

/** Collecting money: the QR and quick-pay channels, and card payment through the payment plugin. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
	/**
	 * Runs after every test, so network work a test started is settled by Net before the next test
	 * begins.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/** A verified merchant, logged in, with one credit card. */
	private static void merchantWithCard(String mobile) throws Exception {
		// The card-adding screen is opened with the callback tag "yy", the same value the order
		// flow passes as "huidiao" when it sends a card-less merchant to add a card.
		Net.logIn(Net.account(mobile, "1", null, null, null));
		Add_bank_newlActivity add = CardsTest.addScreen("yy");
		CardsTest.addCard(add, "张三", "6225758888881234");
		// The add screen finishing is the sign that the card was saved; without this wait, a later
		// order could still see no card.
		Net.await(add::isFinishing);
	}

	/** Taps a pay tile of the Wallet tab once it has the pay types; the screen that it starts. */
	private static Intent tile(int tileId) throws Exception {
		SecondActivity main = Net.main(0, R.id.today);
		Fragment wallet = main.getSupportFragmentManager().findFragmentByTag("tab0");
		// The tiles only start a screen once the fragment's pay types have loaded, so the test
		// polls that private list before clicking.
		Net.await(() -> !((List<?>) ReflectionHelpers.getField(wallet, "data_list_x")).isEmpty());
		wallet.getView().findViewById(tileId).performClick();
		return Net.next(main);
	}

	/** A pay screen once its channels are listed. */
	private static <T extends Activity> T payScreen(Class<T> type, Intent intent, int listId) throws Exception {
		T screen = Robolectric.buildActivity(type, intent).setup().get();
		Net.list(screen, listId);
		return screen;
	}

	private static Intent qr(String type) {
		return new Intent(RuntimeEnvironment.getApplication(), ZhiFu_erweima_listlActivity.class).putExtra("type", type).putExtra("name", "收款");
	}

	/** Types the amount on the screen's keypad: keys 1-9, 0 at 9, the point at 10. */
	private static void keys(Activity screen, String amount) {
		GridView keypad = screen.findViewById(R.id.gv_keybord);
		for (char c : amount.toCharArray()) {
			// Maps characters to grid positions: '1' to '9' give 0 to 8, '0' gives 9 and '.' gives
			// 10; for example "250.5" clicks positions 1, 4, 9, 10, 4.
			int position = c == '.' ? 10 : c == '0' ? 9 : c - '1';
			keypad.performItemClick(null, position, position);
		}
	}

	private static String read(String url) throws Exception {
		// Fetches the page the app was given, so the test checks the content the server serves
		// rather than only the URL.
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void qrTileCollectsAnAmountAndThePaymentScreenShowsItsCode() throws Exception {
		merchantWithCard("13702450001");
		Intent open = tile(R.id.lin_zfb);
		// The Alipay tile opens the QR list with type "1", the same type that qr("1") builds
		// directly in later tests.
		assertEquals("1", open.getStringExtra("type"));
		ZhiFu_erweima_listlActivity pay = payScreen(ZhiFu_erweima_listlActivity.class, open, R.id.listView_wx);
		keys(pay, "100");
		// The label shows the amount that arrives after the channel's fee: 100 typed gives 99.40.
		assertEquals("到账金额：99.40元", Net.text(pay, R.id.textView3));
		pay.findViewById(R.id.sure_lin).performClick();

		Intent code = Net.next(pay);
		assertEquals(ZhifuerweiActivity.class.getName(), code.getComponent().getClassName());
		// The typed amount is passed on as the string "100", and the served page formats it as "¥
		// 100.00".
		assertEquals("100", code.getStringExtra("money"));
		ZhifuerweiActivity shown = Robolectric.buildActivity(ZhifuerweiActivity.class, code).setup().get();
		String url = shadowOf((WebView) shown.findViewById(R.id.webView_erwei)).getLastLoadedUrl();
		assertEquals(code.getStringExtra("web_url"), url);
		String page = read(url);
		// The page must show the amount, the QR image and the unpaid state together; the page text
		// is the failure message.
		assertTrue(page, page.contains("¥ 100.00") && page.contains("code.png") && page.contains("待支付"));
	}

	@Test
	public void quickTileWebChannelOpensThePaymentPage() throws Exception {
		merchantWithCard("13702450002");
		ZhiFu_kuaijie_listlActivity pay = payScreen(ZhiFu_kuaijie_listlActivity.class, tile(R.id.lin_kjsk), R.id.listView_zhifubao);
		((ListView) pay.findViewById(R.id.listView_zhifubao)).performItemClick(null, 1, 1);
		keys(pay, "250.5");
		// "250.5" typed gives 247.00 arriving on this channel.
		assertEquals("到账金额：247.00元", Net.text(pay, R.id.textView3));
		pay.findViewById(R.id.sure_lin).performClick();

		Intent web = Net.next(pay);
		assertEquals(MyWeiViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("支付", web.getStringExtra("title"));
		assertTrue(read(web.getStringExtra("url")).contains("¥ 250.50"));
	}

	/** Pays 300 with the saved card on the quick-pay plugin channel, up to the plugin's card popup. */
	private static Add_bank_list_sdkActivity pluginPopup(String mobile) throws Exception {
		merchantWithCard(mobile);
		ZhiFu_kuaijie_listlActivity pay = payScreen(ZhiFu_kuaijie_listlActivity.class, tile(R.id.lin_kjsk), R.id.listView_zhifubao);
		keys(pay, "300");
		pay.findViewById(R.id.sure_lin).performClick();
		Intent cards = Net.next(pay);
		// The amount travels to the card list as the typed string "300" under the extra "yuan".
		assertEquals("300", cards.getStringExtra("yuan"));
		Add_bank_list_sdkActivity sdk = payScreen(Add_bank_list_sdkActivity.class, cards, R.id.listView_wx);
		((ListView) sdk.findViewById(R.id.listView_wx)).performItemClick(null, 0, 0);
		Net.await(() -> popup() != null && popup().isShowing());
		// The popup's amount row is "¥ " followed by the Amount value handed to the plugin, so
		// this checks that 300 reaches the plugin as "300.00".
		assertEquals("¥ 300.00", Net.text(popup().getContentView(), R.id.brinetec_input_amount));
		return sdk;
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Types the card's expiry and CVN2 into the plugin's popup and confirms. */
	private static void confirmCard() {
		View card = popup().getContentView();
		((EditText) card.findViewById(R.id.brinetec_month_edit)).setText("12");
		((EditText) card.findViewById(R.id.brinetec_year_edit)).setText("30");
		((EditText) card.findViewById(R.id.brinetec_cvn_edit)).setText("123");
		// Clicks the popup's confirm control, which calls the popup's onConfirm.
		card.findViewById(R.id.brinetec_input_ok).performClick();
	}

	private static String waitText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns "" while no dialog exists yet, so Net.await can keep polling before the loading
		// dialog appears.
		return dialog == null ? "" : Net.text(dialog.getWindow().getDecorView(), R.id.brinetec_loading_text);
	}

	@Test
	public void pluginReportsSuccessOnlyAfterTheOrderIsPaidThenSendsItsSessionKey() throws Exception {
		Add_bank_list_sdkActivity sdk = pluginPopup("13702450003");
		// The server holds no payment session key while this first popup is showing.
		assertNull(Net.server().paymentSessionKey());
		confirmCard();
		Net.await(() -> waitText().contains("订单处理中"));
		// While the order is still processing, the plugin must not report a result, so no screen
		// has started yet.
		assertNull(shadowOf(sdk).getNextStartedActivity());

		// Only after the server marks the order paid does the app open the result screen and show
		// the success toast.
		Net.server().markPaid(sdk.paybean.getOrderId());
		assertEquals(ResultActivity.class.getName(), Net.next(sdk).getComponent().getClassName());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

		// A second payment under another merchant brings up a new popup; by then the server holds
		// a key equal to the plugin's 24-character DES key.
		pluginPopup("13702450007");
		String key = AppConfig2.getDesKey();
		assertEquals(24, key.length());
		assertEquals(key, Net.server().paymentSessionKey());
	}

	@Test
	public void unpaidOrderEndsWithTheServersMessage() throws Exception {
		Add_bank_list_sdkActivity sdk = pluginPopup("13702450004");
		confirmCard();
		// The server answers this order as unpaid; the app shows the server's message and stays on
		// the card list.
		Net.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(sdk).getNextStartedActivity());
	}

	@Test
	public void cancelInThePluginStaysSilent() throws Exception {
		Add_bank_list_sdkActivity sdk = pluginPopup("13702450005");
		int toasts = ShadowToast.shownToastCount();
		// Cancel goes through the popup's dismiss listener, which reports onCancelled because the
		// program did not close it and cancel was enabled; the app must show no toast and open
		// nothing.
		popup().getContentView().findViewById(R.id.brinetec_input_close).performClick();
		assertFalse(popup().isShowing());
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertNull(shadowOf(sdk).getNextStartedActivity());

		// Settles the first payment before starting a second one that is cancelled with the back
		// key instead.
		Net.settle();
		pluginPopup("13702450010");
		StubServer server = Net.server();
		assertNotNull(server.paymentSessionKey());
		View popup = popup().getContentView().getRootView();
		// A full back-key press, down then up, on the popup's root view closes it the way a user
		// would.
		popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(popup().isShowing());
		// After the back-key cancel, the server's payment session key is cleared.
		Net.await(() -> server.paymentSessionKey() == null);
	}

	@Test
	public void pluginErrorBeforeItsSessionIsReportedToTheCallback() {
		// Calls the plugin's entry point directly, without an order screen, with a result screen
		// as the host activity.
		Activity screen = Robolectric.buildActivity(ResultActivity.class).setup().get();
		Map<String, Object> params = new HashMap<>();
		params.put("Environment", "09");
		params.put("upPay.Req", "{\"MerchOrderId\":\"1\"}");
		params.put("thePackageName", screen.getPackageName());
		String[] error = new String[1];
		// Environment "09" with a well-formed order is refused with error code PEK0026 before any
		// session starts.
		BrinetecPluginPayIn.doPay(screen, params, (result, errCode, errMsg) -> error[0] = errCode);
		assertEquals("PEK0026", error[0]);

		params.put("Environment", "00");
		params.put("upPay.Req", "no order");
		List<String> errors = new ArrayList<>();
		BrinetecPluginPayIn.doPay(screen, params, (result, errCode, errMsg) -> errors.add(errCode));
		// Environment "00" with a request body that is not JSON reports PEK0027, and the callback
		// runs exactly once.
		assertEquals(Arrays.asList("PEK0027"), errors);
	}

	@Test
	public void noAmountOrNoChannelIsRefusedAndZeroAmountsAreWarned() throws Exception {
		Net.logIn(Net.account("13702450006", "1", null, null, null));
		ZhiFu_erweima_listlActivity pay = payScreen(ZhiFu_erweima_listlActivity.class, qr("1"), R.id.listView_wx);
		// Confirming with neither amount nor channel chosen is refused with a toast.
		pay.findViewById(R.id.sure_lin).performClick();
		assertEquals("请选择通道和并填写金额！", ShadowToast.getTextOfLatestToast());
		keys(pay, "00");
		// The warning appears while typing, as soon as "00" is on the keypad.
		assertEquals("请大于10元", ShadowToast.getTextOfLatestToast());

		ZhiFu_erweima_listlActivity none = Robolectric.buildActivity(ZhiFu_erweima_listlActivity.class, qr("9")).setup().get();
		// Type "9" has no channel to list, so the test waits only for the loading dialog to close.
		Net.await(() -> !ShadowDialog.getLatestDialog().isShowing());
		keys(none, "100");
		none.findViewById(R.id.sure_lin).performClick();
		// With no channel, a valid amount still gets the same refusal, and neither screen starts
		// anything.
		assertEquals("请选择通道和并填写金额！", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
		assertNull(shadowOf(none).getNextStartedActivity());
	}

	@Test
	public void channelUnderMaintenanceShowsItsMessage() throws Exception {
		merchantWithCard("13702450007");
		ZhiFu_erweima_listlActivity pay = payScreen(ZhiFu_erweima_listlActivity.class, qr("1"), R.id.listView_wx);
		((ListView) pay.findViewById(R.id.listView_wx)).performItemClick(null, 1, 1);
		keys(pay, "100");
		pay.findViewById(R.id.sure_lin).performClick();
		assertEquals("该通道正在维护中，请选择其他通道", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pay).getNextStartedActivity());
	}

	@Test
	public void noCardLeadsToAddingOneAndThenTheOrder() throws Exception {
		Net.logIn(Net.account("13702450008", "1", null, null, null));
		ZhiFu_erweima_listlActivity pay = payScreen(ZhiFu_erweima_listlActivity.class, qr("1"), R.id.listView_wx);
		keys(pay, "100");
		pay.findViewById(R.id.sure_lin).performClick();
		Intent add = Net.next(pay);
		assertEquals(Add_bank_newlActivity.class.getName(), add.getComponent().getClassName());
		// The add-card screen is started with "huidiao" set to "yy", the tag it uses to return to
		// the order.
		assertEquals("yy", add.getStringExtra("huidiao"));

		Add_bank_newlActivity adding = CardsTest.addScreen("yy");
		CardsTest.addCard(adding, "张三", "6225758888881234");
		Net.await(adding::isFinishing);
		// Adding the card from this flow only finishes the add screen; it does not start the order
		// by itself.
		assertNull(shadowOf(adding).getNextStartedActivity());
		// Confirming again on the same pay screen now finds the card and opens the QR code screen.
		pay.findViewById(R.id.sure_lin).performClick();
		assertEquals(ZhifuerweiActivity.class.getName(), Net.next(pay).getComponent().getClassName());
	}

	@Test
	public void channelNeedingBranchInformationAsksForItFirst() throws Exception {
		merchantWithCard("13702450009");
		Intent open = tile(R.id.lin_wx);
		ZhiFu_erweima_listlActivity pay = payScreen(ZhiFu_erweima_listlActivity.class, open, R.id.listView_wx);
		keys(pay, "100");
		pay.findViewById(R.id.sure_lin).performClick();
		// The WeChat channel first asks, through an alert, for branch information; accepting it
		// opens the branch form.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent branch = Net.next(pay);
		assertEquals(Bank_messagelActivity.class.getName(), branch.getComponent().getClassName());

		Bank_messagelActivity form = Robolectric.buildActivity(Bank_messagelActivity.class, branch).setup().get();
		((EditText) form.findViewById(R.id.edit_bank_name)).setText("张三");
		((EditText) form.findViewById(R.id.edit_bank_num)).setText("6222020000001234");
		((EditText) form.findViewById(R.id.edit_bank_list)).setText("工商银行北京西单支行");
		((EditText) form.findViewById(R.id.edit_phone)).setText("13900000000");
		form.findViewById(R.id.btn_bank_up).performClick();
		Net.await(form::isFinishing);

		// A fresh pay screen for the same intent now finds the branch information saved and goes
		// straight to the QR code screen.
		pay = payScreen(ZhiFu_erweima_listlActivity.class, open, R.id.listView_wx);
		keys(pay, "100");
		pay.findViewById(R.id.sure_lin).performClick();
		assertEquals(ZhifuerweiActivity.class.getName(), Net.next(pay).getComponent().getClassName());
	}
}
