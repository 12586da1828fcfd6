package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import backend.StubServer;

import com.misara.kadashi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of a device, in Robolectric: starts the stand-in server, launches the app from
 * the launcher activity that the manifest declares, starts each activity that the app starts, and
 * writes each screen it shows to target/screens/. On the login screen it types the account that
 * the setting "login" gives (phone:password, the stand-in's demo account by default) and taps
 * log in, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = {StartApp.DeviceTabHost.class, StartApp.DeviceTabSpec.class})
public class StartApp {
	private static final long WAIT_MS = 15000;
	private final File screens = new File("target/screens");

	/**
	 * Robolectric's own TabHost shadows keep the tab buttons out of the tab bar; with these empty
	 * shadows TabHost and its TabSpec run their real code, as on a device.
	 */
	@Implements(TabHost.class)
	public static class DeviceTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class DeviceTabSpec {
	}

	@Test
	public void start() throws Exception {
		StubServer.start();
		screens.mkdirs();
		Context app = RuntimeEnvironment.getApplication();
		Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		String[] account = System.getProperty("login", "13800000000:123456").split(":");
		for (int shot = 1; next != null; shot++) {
			Activity activity = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			idle();
			shoot(activity, shot);
			View login = activity.findViewById(R.id.login_bt);
			if (login != null && account.length == 2) {
				((EditText) activity.findViewById(R.id.username_et)).setText(account[0]);
				((EditText) activity.findViewById(R.id.password_et)).setText(account[1]);
				login.performClick();
				account = new String[0];
			}
			next = nextStarted(activity);
		}
	}

	/** Runs the main thread until the activity starts another one, or WAIT_MS passes. */
	private static Intent nextStarted(Activity activity) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			Thread.sleep(20);
		}
		return null;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shoot(Activity activity, int shot) throws Exception {
		View decor = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File file = new File(screens, String.format("%02d_%s.png", shot, activity.getClass().getSimpleName()));
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}
}
