/*
 * Exercises logging in and out under Robolectric against the stub server through Net. A successful
 * log-in is checked in three places: the login reply saved by SPConfig, the static session fields
 * on LoginActivity, and the main screen it opens. The password must stay out of the preferences
 * file. The log-out tests start from a logged-in state, open the main screen, confirm the exit
 * dialog and check which screens finish and what starts next.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;

import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.SettingActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.info.LoginData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, the session it leaves, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	@Test
	public void logInSavesTheSessionAndOpensTheMainScreen() throws Exception {
		Net.server().addAccount("13700000001", "pw1234");
		LoginActivity login = Net.logIn("13700000001", "pw1234");
		assertEquals(SecondActivity.class.getName(), Net.next(login).getComponent().getClassName());
		// The login reply saved through SPConfig carries the profile and the access token that the
		// app also keeps in a static field.
		LoginData data = SPConfig.getInstance(RuntimeEnvironment.getApplication()).getUserInfo_new().getData();
		assertEquals("13700000001", data.getProfile().getMobile());
		assertEquals(data.getAccess_token(), LoginActivity.accessToken_xin);
		assertEquals("13700000001", LoginActivity.dl_phone);
		// The password is held in a static field in memory only.
		assertEquals("pw1234", LoginActivity.dl_pw);
		// "kadashi_user" is SPConfig's preferences file; no stored value may equal the password,
		// as setAccountInfo writes only the mobile.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("kadashi_user", Context.MODE_PRIVATE).getAll().containsValue("pw1234"));
		assertEquals("1", LoginActivity.is_exist);

		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		// The main screen has a fourth tab, "tab3", which the Me-tab test opens by index 3.
		assertNotNull(shadowOf((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getSpecByTag("tab3"));
	}

	@Test
	public void wrongPasswordStaysWithTheServersMessage() throws Exception {
		LoginActivity login = Net.logIn("13800000000", "wrong");
		// The test waits for the server's own message, then checks the login screen stays open and
		// starts nothing.
		Net.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void emptyPhoneOrPasswordIsRefusedAndNothingIsSent() throws Exception {
		LoginActivity login = Net.logIn("", "pw");
		assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
		login = Net.logIn("13800000000", "");
		assertEquals(login.getString(R.string.password_not_empty), ShadowToast.getTextOfLatestToast());
		// No dialog was ever shown, so the empty-field checks refuse the input before any
		// request's loading dialog appears.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void settingsLogOutClosesTheMainScreenAndOpensLogIn() throws Exception {
		LoginActivity login = Net.logIn("13800000000", "123456");
		Net.next(login);
		SecondActivity main = Robolectric.buildActivity(SecondActivity.class).setup().get();
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.logout).performClick();
		// Accepting the confirm dialog must finish both the settings screen and the main screen
		// behind it, then open the login screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Net.await(settings::isFinishing);
		assertTrue(main.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void meTabExitClosesTheMainScreenAndLogIn() throws Exception {
		LoginActivity login = Net.logIn("13800000000", "123456");
		Net.next(login);
		SecondActivity main = Net.main(3, R.id.exict_ll);
		main.findViewById(R.id.exict_ll).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending work so the finishes posted by the exit reach both
		// screens before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertTrue(login.isFinishing());
	}
}
