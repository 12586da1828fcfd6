/*
 * Drives RegisterActivity in the two modes set by its "register" extra: 0 for sign-up and 1 for
 * password reset, against the StubServer. Helpers open the screen, type into its fields, request
 * an SMS code and copy the code the server issued into the form. The success tests then log in
 * through Net.logIn to show that the new password works. The failure tests check toasts, that the
 * screen stays open, that no dialog appears, and how the SMS button counts down.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.misara.kadashi.activity.RegisterActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.activity.Webview_xinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubServer;

/** Sign-up, forgotten password and the form's checks (RegisterActivity, register=0 and 1). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	/**
	 * Drains pending replies so they reach this test's screens and not the next test's.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	private RegisterActivity open(int register) throws Exception {
		// Starts the server before the screen is created.
		Net.server();
		Intent intent = new Intent().putExtra("register", register);
		return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
	}

	private static void type(RegisterActivity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Asks for the SMS code and types it in as the phone received it. */
	private static void smsCode(RegisterActivity screen, String mobile, String type) throws Exception {
		// Waits for the sent toast before reading the code. The type is the key the server stores
		// the code under; these tests pass "register" in mode 0 and "findpass" in mode 1.
		StubServer server = Net.server();
		type(screen, R.id.username_et, mobile);
		screen.findViewById(R.id.confirmation_code_tv).performClick();
		Net.await(() -> "短信已发出...".equals(ShadowToast.getTextOfLatestToast()));
		type(screen, R.id.confirmation_et, server.smsCode(mobile, type));
	}

	private static void fill(RegisterActivity screen, String password, String again) {
		// The second value goes into edit_share_tel, which the field checks pair with the password
		// to test a mismatch.
		type(screen, R.id.password_et, password);
		type(screen, R.id.edit_share_tel, again);
	}

	@Test
	public void signUpThenLogInWithTheNewAccount() throws Exception {
		RegisterActivity screen = open(0);
		assertEquals("注   册", Net.text(screen, R.id.next_bt));
		smsCode(screen, "13900000001", "register");
		fill(screen, "abc123", "abc123");
		// Without this tap the form is refused, as the last field-check case shows.
		screen.findViewById(R.id.agree).performClick();
		screen.findViewById(R.id.next_bt).performClick();
		// isFinishing turns true once the screen closes after success.
		Net.await(screen::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(SecondActivity.class.getName(), Net.next(Net.logIn("13900000001", "abc123")).getComponent().getClassName());
	}

	@Test
	public void resetForgottenPasswordThenLogInWithTheNewOne() throws Exception {
		Net.server().addAccount("13900000002", "old123");
		RegisterActivity screen = open(1);
		assertEquals("忘记密码", Net.text(screen, R.id.head_text_title));
		smsCode(screen, "13900000002", "findpass");
		fill(screen, "new123", "new123");
		// Unlike sign-up, no agreement tap comes before submitting in mode 1.
		screen.findViewById(R.id.next_bt).performClick();
		Net.await(screen::isFinishing);
		assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals(SecondActivity.class.getName(), Net.next(Net.logIn("13900000002", "new123")).getComponent().getClassName());
	}

	@Test
	public void wrongCodeKeepsTheScreenWithTheMessage() throws Exception {
		RegisterActivity signUp = open(0);
		type(signUp, R.id.username_et, "13900000003");
		// A code that was never issued. Sign-up and reset each show their own failure toast and
		// keep the screen open.
		type(signUp, R.id.confirmation_et, "000000");
		fill(signUp, "abc123", "abc123");
		signUp.findViewById(R.id.agree).performClick();
		signUp.findViewById(R.id.next_bt).performClick();
		Net.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(signUp.isFinishing());

		Net.server().addAccount("13900000004", "old123");
		RegisterActivity reset = open(1);
		type(reset, R.id.username_et, "13900000004");
		type(reset, R.id.confirmation_et, "000000");
		fill(reset, "new123", "new123");
		reset.findViewById(R.id.next_bt).performClick();
		Net.await(() -> "密码重置失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(reset.isFinishing());
	}

	@Test
	public void eachFieldCheckShowsItsMessageAndSendsNothing() throws Exception {
		RegisterActivity screen = open(0);
		String[][] cases = {
				// phone, code, password, again, message
				{"", "1", "a", "a", screen.getString(R.string.please_input_phone)},
				{"1390000000", "1", "a", "a", screen.getString(R.string.correct_phone)},
				{"13900000005", "", "a", "a", screen.getString(R.string.please_input_identifing_code)},
				{"13900000005", "1", "", "a", screen.getString(R.string.password_not_empty)},
				{"13900000005", "1", "a", "", screen.getString(R.string.password_not_empty)},
				{"13900000005", "1", "a", "b", "输入的两次密码不一样"},
				{"13900000005", "1", "a", "a", "您未同意《"},
		};
		// One screen serves every case. Each case overwrites every field and keeps the earlier
		// checks passing, so the cases step through the checks in order. The agreement is never
		// tapped, and startsWith lets the last case match a longer message.
		for (String[] c : cases) {
			type(screen, R.id.username_et, c[0]);
			type(screen, R.id.confirmation_et, c[1]);
			fill(screen, c[2], c[3]);
			screen.findViewById(R.id.next_bt).performClick();
			assertTrue(c[4], ShadowToast.getTextOfLatestToast().startsWith(c[4]));
			assertNull("nothing is sent", ShadowDialog.getLatestDialog());
		}
	}

	@Test
	public void smsButtonCountsDownAndStopsWhenRefused() throws Exception {
		RegisterActivity screen = open(0);
		TextView button = (TextView) screen.findViewById(R.id.confirmation_code_tv);
		// With an empty phone field, the click leaves the label unchanged.
		screen.findViewById(R.id.confirmation_code_tv).performClick();
		assertEquals("获取验证码", button.getText().toString());

		type(screen, R.id.username_et, "13900000006");
		button.performClick();
		Net.await(() -> "短信已发出...".equals(ShadowToast.getTextOfLatestToast()));
		// Once the code is sent, the button is disabled and its label counts down.
		assertFalse(button.isEnabled());
		Net.await(() -> button.getText().toString().equals("短信验证(178s)"));

		RegisterActivity taken = open(0);
		TextView takenButton = (TextView) taken.findViewById(R.id.confirmation_code_tv);
		// The server refuses this mobile as already registered. The button then returns to its
		// first label and is enabled again.
		type(taken, R.id.username_et, "13800000000");
		takenButton.performClick();
		// a second tick falls due before the refusal is handled
		Thread.sleep(1100);
		Net.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("获取验证码", takenButton.getText().toString());
		assertTrue(takenButton.isEnabled());
	}

	@Test
	public void agreementOpensInAWebPage() throws Exception {
		RegisterActivity screen = open(0);
		// Building the activity from the started intent lets the test check the title and the URL
		// the WebView loaded.
		screen.findViewById(R.id.say).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		Webview_xinActivity page = Robolectric.buildActivity(Webview_xinActivity.class, intent).setup().get();
		assertEquals("用户注册协议", Net.text(page, R.id.head_text_title));
		assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview_xin)).getLastLoadedUrl()
				.endsWith("api.php/msg/agreement/mid/11.html"));
	}
}
