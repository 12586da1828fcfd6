/*
 * Drives the Promote tab of SecondActivity (tab index 1) and the screens it opens under
 * Robolectric, against accounts and orders seeded on the StubServer through Net. Each test seeds
 * accounts, logs in and waits for the tab's view through Net.main. It then taps entries and
 * follows the started intents with Net.open and Net.started, asserting intent extras, toasts,
 * dialogs, the clipboard and downloaded files. The private helpers tap the first poster template,
 * read the logged-in profile's registration link from SPConfig, search a view tree for a text, and
 * make plain HTTP requests the way a browser would.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misara.kadashi.activity.BigImageActivity;
import com.misara.kadashi.activity.MaterielListActivity;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.MyWeiView_Frement;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.appconfig.AppConfig;
import com.misara.kadashi.appconfig.SPConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.StubServer;

/** The Promote tab and ShareActivity: posters, shares, news, material, the H5 page, the registration link. */
@RunWith(RobolectricTestRunner.class)
public class PromoteTest {
	/**
	 * Runs after every test so that replies still pending from this test's screens are delivered
	 * now, not during the next test's setup.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/** Taps the first template of a poster grid once it has loaded. */
	private static void tapFirstTemplate(Activity grid) throws Exception {
		GridView templates = (GridView) grid.findViewById(R.id.listV_type);
		// The grid must reach exactly two templates. Any other count does not fail at once; the
		// test only fails when Net.await times out after twenty seconds.
		Net.await(() -> templates.getAdapter() != null && templates.getAdapter().getCount() == 2);
		// A null view at position 0 with id 0 calls the grid's item click listener as if the first
		// cell had been tapped.
		templates.performItemClick(null, 0, 0);
	}

	private static String invite_reg_url() {
		// The chain of getters expects every level of the stored user info to be present, so each
		// caller logs in through Net.main before calling this.
		return SPConfig.getInstance(RuntimeEnvironment.getApplication()).getUserInfo_new().getData().getProfile().getInvite_reg_url();
	}

	/**
	 * Searches the view tree depth first for a TextView whose whole text equals the given text.
	 * The loop tests instanceof ViewGroup on every pass, so a leaf view runs no iterations, and a
	 * match anywhere below returns true at once.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void promoteTabShowsItsProfitTotalAndSharesTheRegistrationPosterBySms() throws Exception {
		JsonObject boss = Net.account("13600000001", "1", "3", null, null);
		// The invited account's paid 2000 order earns the level-3 inviter the 0.60 − 0.50 rate gap
		// between level 1 and level 3. That is 0.10 % of 2000, which is the 2.00 awaited below.
		Net.paid(Net.account("13600000011", "1", null, null, "13600000001"), "2000", "1");
		SecondActivity main = Net.main(boss, 1, R.id.lay_fx_zhuce);
		Net.await(() -> Net.text(main, R.id.fenrun).equals("2.00"));
		Erweima_leixing_zhuceActivity grid = Net.open(main, R.id.lay_fx_zhuce, Erweima_leixing_zhuceActivity.class);
		tapFirstTemplate(grid);
		ErweimaActivity_zhuce screen = Net.started(grid, ErweimaActivity_zhuce.class);
		Intent poster = screen.getIntent();
		// The poster screen receives the registration link as "sharking" and the template's
		// background image as "urlimg".
		assertEquals(invite_reg_url(), poster.getStringExtra("sharking"));
		assertEquals(AppConfig.SERVER_HOST_new + "Upload/appsbg/11.jpg", poster.getStringExtra("urlimg"));

		screen.findViewById(R.id.lay_fx).performClick();
		// Tapping share opens a dialog, and its SMS entry starts an activity. That intent is read
		// without Net.next, so it must already be started during the click.
		ShadowDialog.getLatestDialog().findViewById(R.id.addregistersms_new).performClick();
		String sms = shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(sms, sms.endsWith(AppConfig.SERVER_HOST_new + "api.php/user/reg/mobile/13600000001"));
	}

	@Test
	public void qrPosterFromShareActivityReportsTheQqShareOnScreen() throws Exception {
		// The login comes first so that ShareActivity, built directly below, has an account behind
		// it.
		Net.main(Net.account("13600000002", "1", null, null, null), 1, R.id.lay_fx_zhuce);
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
		Erweima_leixingActivity grid = Net.open(share, R.id.lay_fx_erweima, Erweima_leixingActivity.class);
		tapFirstTemplate(grid);
		ErweimaActivity poster = Net.started(grid, ErweimaActivity.class);
		// The QR poster's "sharking" is an uploaded poster path carrying this account's mobile.
		assertEquals(AppConfig.SERVER_HOST_new + "Upload/poster/1_13600000002.png", poster.getIntent().getStringExtra("sharking"));

		poster.findViewById(R.id.lay_fx).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		sheet.findViewById(R.id.qq_share_iv_new).performClick();
		// The toast arrives asynchronously, hence the wait. By then the share sheet must have been
		// dismissed.
		Net.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sheet.isShowing());
	}

	@Test
	public void posterEntriesWaitForVerificationButNewsAndMaterialDoNot() throws Exception {
		// A status "2" account is refused on the poster entry. The toast, the dialog text and the
		// absence of a started activity are all asserted right after the click, with no wait.
		SecondActivity main = Net.main(Net.account("13600000003", "2", null, null, null), 1, R.id.lay_fx_zhuce);
		main.findViewById(R.id.lay_fx_zhuce).performClick();
		assertEquals("您未完善资料，请先完善资料。", ShadowToast.getTextOfLatestToast());
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请先实名认证！"));
		assertNull(shadowOf(main).getNextStartedActivity());

		// News and material open whatever the account's status, so here the started intent is
		// awaited.
		main.findViewById(R.id.lay_fx_xinwen).performClick();
		assertEquals(XinwenleidelActivity_newall.class.getName(), Net.next(main).getComponent().getClassName());
		main.findViewById(R.id.lay_fx_zywa).performClick();
		assertEquals(MaterielListActivity.class.getName(), Net.next(main).getComponent().getClassName());

		// A second account with status "3" is refused on the QR entry with a different toast.
		SecondActivity review = Net.main(Net.account("13600000004", "3", null, null, null), 1, R.id.lay_fx_zhuce);
		review.findViewById(R.id.lay_fx_erweima).performClick();
		assertEquals("您的资料待审中，无法使用该功能。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(review).getNextStartedActivity());
	}

	@Test
	public void materialCopiesTextDownloadsPicturesAndCountsTheDownload() throws Exception {
		Net.main(Net.account("13600000005", "1", null, null, null), 1, R.id.lay_fx_zhuce);
		MaterielListActivity screen = Robolectric.buildActivity(MaterielListActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.listview);
		// getView with a null convertView builds a fresh row from the adapter's current data.
		Net.await(() -> list.getAdapter().getCount() == 2);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("下载量0", Net.text(row, R.id.count));

		row.findViewById(R.id.fzwg).performClick();
		ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("无卡支付，秒到账，扫码注册立享优惠。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已复制文本，可粘贴。"));

		// Downloads land in the kadashi folder under external storage. The wait expects two .jpg
		// files there, one for each picture of the row.
		File folder = new File(Environment.getExternalStorageDirectory(), "kadashi");
		row.findViewById(R.id.xztp).performClick();
		Net.await(() -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已下载。"));
		Net.await(() -> folder.list((d, name) -> name.endsWith(".jpg")).length == 2);
		// The row is rebuilt because the earlier instance still holds the old count text.
		row = list.getAdapter().getView(0, null, list);
		assertEquals("下载量1", Net.text(row, R.id.count));

		// A new screen loads the list again, so its count of 1 has to come back from the server
		// rather than from the first adapter.
		MaterielListActivity again = Robolectric.buildActivity(MaterielListActivity.class).setup().get();
		ListView listAgain = (ListView) again.findViewById(R.id.listview);
		Net.await(() -> listAgain.getAdapter().getCount() == 2);
		assertEquals("下载量1", Net.text(listAgain.getAdapter().getView(0, null, listAgain), R.id.count));

		((GridView) row.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
		// Position 1 of the row's grid was clicked just above, so BigImageActivity must receive
		// the second picture's URL as "img".
		Intent big = Net.next(screen);
		assertEquals(BigImageActivity.class.getName(), big.getComponent().getClassName());
		assertEquals(AppConfig.SERVER_HOST_new + "Upload/materiel/1b.jpg", big.getStringExtra("img"));
	}

	@Test
	public void h5PageMoveSwitchesTheMainScreenToTheLevelTab() throws Exception {
		Net.main(Net.account("13600000006", "1", null, null, null), 1, R.id.lay_fx_zhuce);
		// mTabHost is a static field, so this is the tab host of the screen Net.main built. It is
		// captured before the H5 page is created.
		FragmentTabHost tabs = SecondActivity.mTabHost;
		Intent intent = new Intent().putExtra("url", AppConfig.SERVER_HOST_new + "h5.html").putExtra("title", "我的店铺");
		MyWeiViewActivity page = Robolectric.buildActivity(MyWeiViewActivity.class, intent).setup().get();
		MyWeiView_Frement h5 = (MyWeiView_Frement) page.getSupportFragmentManager().getFragments().get(0);
		// Calls move on the page's first fragment directly. The main screen's tabs must then reach
		// index 2.
		h5.move();
		Net.await(() -> tabs.getCurrentTab() == 2);
	}

	@Test
	public void registrationPageOfTheLinkRegistersWithThisAccountAsInviter() throws Exception {
		Net.main(Net.account("13600000007", "1", null, null, null), 1, R.id.lay_fx_zhuce);
		// Fetches the link's HTML and pulls the form's action and its inviter value out with
		// regular expressions. If either is missing, the whole page becomes the failure message.
		String page = http(invite_reg_url(), null);
		Matcher form = Pattern.compile("action=\"([^\"]+)\"").matcher(page);
		Matcher inviter = Pattern.compile("name=\"inviter\" value=\"([^\"]+)\"").matcher(page);
		assertTrue(page, form.find() && inviter.find());

		StubServer server = Net.server();
		// Asks for a register SMS for the new mobile so that server.smsCode has a code to return
		// below.
		http(AppConfig.SERVER_HOST_new + "api.php/user/app_sms", "type=register&mobile=13600000008");
		// Posts the form as a browser would, with the group 1 captures from the page and the SMS
		// code URL-encoded.
		String reply = http(form.group(1), "inviter=" + inviter.group(1) + "&invite_mobile=13600000008&password=abc123&code="
				+ URLEncoder.encode(server.smsCode("13600000008", "register"), "UTF-8"));
		assertTrue(reply, reply.contains("注册成功"));
		// The server records the link owner's mobile as the new account's inviter.
		assertEquals("13600000007", server.account("13600000008").get("inviter").getAsString());
	}

	/** What a browser gets: GET, or POST of a form. */
	private static String http(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// Setting doOutput makes HttpURLConnection send a POST with the form as its body; with no
		// form it stays a GET. getInputStream throws IOException on an error status, so a refused
		// request fails the test.
		if (form != null) {
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
