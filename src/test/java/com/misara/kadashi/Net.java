package com.misara.kadashi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.misara.kadashi.activity.LoginActivity;
import com.misara.kadashi.util.Connect;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.StubServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in server, and waiting for replies on the main thread. */
public final class Net {
	private Net() {
	}

	public static StubServer server() throws IOException {
		return StubServer.start();
	}

	/**
	 * Logs in through the log-in screen.
	 *
	 * @return the screen, after it has started the next one or shown a failure
	 */
	public static LoginActivity logIn(String mobile, String password) throws Exception {
		server();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username_et)).setText(mobile);
		((EditText) login.findViewById(R.id.password_et)).setText(password);
		login.findViewById(R.id.login_bt).performClick();
		return login;
	}

	/** The next activity the screen starts, waiting for it. */
	public static Intent next(android.app.Activity screen) throws InterruptedException {
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Runs the main thread until the condition holds; fails after twenty seconds. */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
	}

	/**
	 * Lets the replies still on their way reach this test's screens, not the next test's start;
	 * screen tests call it after each test.
	 */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = ReflectionHelpers.getField(ReflectionHelpers.getField(Connect.getInstance(), "client"), "threadPool");
		await(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
		});
	}
}
