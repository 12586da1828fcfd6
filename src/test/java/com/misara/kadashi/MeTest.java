/*
 * Exercises the Me tab of SecondActivity and the screens reached from it. started clicks a view
 * and returns the class of the next intent the screen started, which is how most shortcuts are
 * checked. Some tests make a new account through Net.account, while others log in through the
 * log-in screen with a fixed account. The version test changes the version the stub server
 * publishes and puts it back to 1 in finally, so later tests see no update.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.misara.kadashi.activity.AboutUsActivity;
import com.misara.kadashi.activity.MessageCenterActivity;
import com.misara.kadashi.activity.MessageCenterContentActivity;
import com.misara.kadashi.activity.MyWeiViewActivity;
import com.misara.kadashi.activity.MyWeiViewActivity_two;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.SettingActivity;
import com.misara.kadashi.activity.ShareActivity;
import com.misara.kadashi.appconfig.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** The Me tab, settings, version check, help and the notification centre. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	private static String started(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// A click that starts nothing makes getNextStartedActivity return null, and getComponent
		// then throws, failing the test.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void meTabShowsTheAccountAndItsShortcutsStartTheirScreens() throws Exception {
		SecondActivity me = Net.main(Net.account("13700001201", "1", null, null, null), 3, R.id.exict_ll);
		assertEquals("店员", Net.text(me, R.id.textv_set_dj));
		assertEquals("当前版本v 1.0", Net.text(me, R.id.textV_banben));
		// the log-in said "资料未完善"; user_check_status says the account is open now
		Net.await(() -> " (已开通)".equals(Net.text(me, R.id.textV_shiming)));

		assertEquals(ErweimaActivity_two_activity.class.getName(), started(me, R.id.erweima_set));
		me.findViewById(R.id.pingtai_set).performClick();
		Intent oem = shadowOf(me).getNextStartedActivity();
		assertEquals(MyWeiViewActivity_two.class.getName(), oem.getComponent().getClassName());
		// Both web shortcuts open their page through the "url" extra.
		assertEquals(AppConfig.EQXIU_HOST + "s/0Bu0NwUE", oem.getStringExtra("url"));
		me.findViewById(R.id.shezhi_new_set).performClick();
		assertEquals(AppConfig.EQXIU_HOST + "s/xiangmu", shadowOf(me).getNextStartedActivity().getStringExtra("url"));
		me.findViewById(R.id.daikuan_new_set).performClick();
		Intent loan = shadowOf(me).getNextStartedActivity();
		assertEquals(MyWeiViewActivity.class.getName(), loan.getComponent().getClassName());
		// Only the start of the url is checked, since more text follows the path.
		assertTrue(loan.getStringExtra("url").startsWith(AppConfig.WECASH_HOST + "wep/simple_h5.html"));
		me.findViewById(R.id.tijie_dao_set).performClick();
		assertEquals(ZhangdanActivity.class.getName(), started(me, R.id.zhangdan_weixin_set));
		assertEquals(MessageCenterActivity.class.getName(), started(me, R.id.tongzhi_set));
		assertEquals(Message_newActivity.class.getName(), started(me, R.id.message_new_set));
		assertEquals(LianxiActivity_new.class.getName(), started(me, R.id.jiesao_set));
		assertEquals(SettingActivity.class.getName(), started(me, R.id.rel_sz));
		assertEquals(ShareActivity.class.getName(), started(me, R.id.rel_fxzq));
		assertEquals(Myshanghu_newActivity.class.getName(), started(me, R.id.myshanghu_new_set));
	}

	@Test
	public void cardsAndQrCodeWaitForACompleteProfile() throws Exception {
		// An account with no profile details gets a toast and a dialog for the card list, and the
		// QR code shortcut starts nothing.
		SecondActivity me = Net.main(Net.account("13700001203", null, null, null, null), 3, R.id.exict_ll);
		me.findViewById(R.id.bank_list_new_set).performClick();
		assertEquals("您未完善资料，请先完善资料。", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		me.findViewById(R.id.erweima_set).performClick();
		assertNull(shadowOf(me).getNextStartedActivity());
	}

	@Test
	public void versionCheckSaysNoUpdateOffersANewerOneAndForcesAForcedOne() throws Exception {
		StubServer server = Net.server();
		Net.next(Net.logIn("13800000000", "123456"));
		SecondActivity me = Net.main(3, R.id.exict_ll);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.rel_bbh).performClick();
		// While the server still publishes version 1, the check only shows a toast.
		Net.await(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast()));
		try {
			// An optional version 2 brings a dialog with a cancel control, textv_qx, and tapping
			// it closes the dialog.
			server.publishVersion(2, false);
			settings.findViewById(R.id.rel_bbh).performClick();
			Net.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.textv_qx) != null);
			ShadowDialog.getLatestDialog().findViewById(R.id.textv_qx).performClick();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());

			server.publishVersion(2, true);
			me.findViewById(R.id.yijian_new_set).performClick();
			Net.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.lay_gx_up) != null);
			Dialog forced = ShadowDialog.getLatestDialog();
			// A forced update can be neither cancelled nor closed with back. The update button
			// opens the download page and leaves the dialog showing.
			assertFalse(shadowOf(forced).isCancelable());
			forced.onBackPressed();
			forced.findViewById(R.id.lay_gx_up).performClick();
			assertTrue(forced.isShowing());
			assertEquals(AppConfig.SERVER_HOST_new + "download/app.html", shadowOf(me).getNextStartedActivity().getDataString());
		} finally {
			// Version 1 is published again even when an assertion fails, so later tests find no
			// update.
			server.publishVersion(1, false);
		}
	}

	@Test
	public void settingsShowTheVersionAndOpenAboutAndHelp() throws Exception {
		Net.next(Net.logIn("13800000000", "123456"));
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals("v1.0", Net.text(settings, R.id.version));
		assertEquals(AboutUsActivity.class.getName(), started(settings, R.id.rel_about));
		assertEquals(LianxiActivity_new.class.getName(), started(settings, R.id.rel_help));
	}

	@Test
	public void helpCopiesTheWeChatIdAndCallsTheHotline() throws Exception {
		Net.next(Net.logIn("13800000000", "123456"));
		LianxiActivity_new help = Robolectric.buildActivity(LianxiActivity_new.class).setup().get();
		help.findViewById(R.id.lay_lx_wx).performClick();
		ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
		// The help contact id is placed on the clipboard.
		assertEquals("merchant_service", clipboard.getText().toString());
		help.findViewById(R.id.lay_lx_qq).performClick();
		// The app this row opens is not installed on the test device, so only a toast shows.
		assertEquals("您还没安装qq，请先安装qq，谢谢", ShadowToast.getTextOfLatestToast());
		help.findViewById(R.id.lay_lx_ph).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The main looper is run until idle, so the call intent queued by the dialog button has
		// been started before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("tel:4000000000", shadowOf(help).getNextStartedActivity().getDataString());
	}

	@Test
	public void notificationCentreListsThePushedMessageAndOpensIt() throws Exception {
		Net.next(Net.logIn("13800000000", "123456"));
		SecondActivity me = Net.main(3, R.id.exict_ll);
		me.findViewById(R.id.ceshi).performClick();
		// ceshi asks for a test push. The test goes on once an error-level log under the tag
		// "kadashi" starting "++++++result" appears, by which point the push has been answered.
		Net.await(() -> ShadowLog.getLogsForTag("kadashi").stream().anyMatch(l -> l.type == Log.ERROR && l.msg.startsWith("++++++result")));
		me.findViewById(R.id.tongzhi_set).performClick();
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
		ListView list = (ListView) centre.findViewById(R.id.xiaoxilist);
		Net.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
		// populateItems lays out the list's children, so getChildAt(0) is a real row.
		shadowOf(list).populateItems();
		String title = Net.text(list.getChildAt(0), R.id.item_tv);
		assertEquals("推送测试：您有一条新通知", title);
		shadowOf(list).performItemClick(0);
		MessageCenterContentActivity content = Robolectric.buildActivity(MessageCenterContentActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
		assertEquals(title, Net.text(content, R.id.message_title_tv));
	}

	@Test
	public void notificationCentreOfAnAccountWithNoneShowsTheNoDataPanelThatRetries() throws Exception {
		Net.logIn(Net.account("13700001202", null, null, null, null));
		MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		View noData = centre.findViewById(R.id.rela_no_data);
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
		// Tapping the panel hides it and asks again, and since the account still has no messages
		// the panel shows once more.
		noData.performClick();
		assertEquals(View.GONE, noData.getVisibility());
		Net.await(() -> noData.getVisibility() == View.VISIBLE);
	}
}
