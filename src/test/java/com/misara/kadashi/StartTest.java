/*
 * Robolectric tests for the app's first screens. They cover the splash screen's two services and
 * its timed hand-off to login, and the two links on the login screen that open the registration
 * screen in its two modes.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.getui.com.yeer.kadashi.DemoPushService;
import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.activity.RegisterActivity;
import com.misara.kadashi.activity.WelcomeActivity;
import com.misara.kadashi.service.Service2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Net.settle runs after each test, the same call WalletTest makes before a pull-up so that
	 * earlier page loads are in.
	 */
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	@Test
	public void splashStartsServicesThenOpensLoginAfterOneSecond() {
		WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// Each getNextStartedService call takes one entry off the queue, so these two lines also
		// check the order: the push service first, then Service2.
		assertEquals(DemoPushService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
		assertEquals(Service2.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
		// Worked timing: after 900 ms nothing has been started. The next 100 ms reach the full
		// second, when LoginActivity is started and the splash finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void loginLinksOpenSignUpAndForgotPassword() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.text_register).performClick();
		Intent signUp = shadowOf(login).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), signUp.getComponent().getClassName());
		// Both links open the same screen, told apart by the register extra: 0 for sign-up and 1
		// for a forgotten password. The default of -1 makes a missing extra fail.
		assertEquals(0, signUp.getIntExtra("register", -1));
		login.findViewById(R.id.text_forget).performClick();
		assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra("register", -1));
	}
}
