/*
 * Drives the real-name verification screens in Robolectric against the stub server. Each test logs
 * in an account at a set step, points the app's camera at a generated picture, taps through the
 * screens, and then checks what the server account and the locally saved profile hold. A picture
 * is a plain image, with an optional text file beside it holding the card fields the OCR reads.
 * Screens started for a result are built by started() and answered by hand(). tap() clears earlier
 * started screens first, so started() sees only the new one.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.misara.baidu.CheckBankCardActivity;
import com.misara.baidu.CheckIDCardActivity;
import com.misara.kadashi.activity.ExampleActivity;
import com.misara.kadashi.activity.PersonalInformationActivity;
import com.misara.kadashi.activity.SecondActivity;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.util.FileUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.imageio.ImageIO;

import backend.StubServer;

/** Real-name verification: ID card, bank card and face check, the Me tab's face check, the personal information form. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
	/**
	 * Holds the generated pictures and their text files; JUnit deletes the folder after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * camera() stores the picture's path in a system property, which outlives the test. Clearing
	 * it keeps one test's picture out of the next.
	 */
	@After
	public void putTheCameraAway() {
		System.clearProperty("kadashi.camera.image");
	}

	@Test
	public void idCardBankCardAndFaceMakeTheAccountVerified() throws Exception {
		StubServer server = Net.server();
		// the personal information is in (see the last test): the ID card is next
		Net.logIn(Net.account("13700000131", null, null, "1", null));
		// Kept in a variable because it is pointed to again at the face check below.
		File front = idFront();
		CheckIDCardActivity idCard = Net.started(meTabZiliao(), CheckIDCardActivity.class);
		camera(front);
		tap(idCard, R.id.idcard1);
		hand(idCard, started(idCard));
		// The back's text lines give the validity period: sign_date=20150301 and the expiry text
		// show up below joined as 2015-03-01至长期.
		camera(picture("back", 0xE0E0E0, "sign_date=20150301", "expiry_date=长期"));
		tap(idCard, R.id.idcard2);
		hand(idCard, started(idCard));
		// OCR results arrive later, so the field is polled; the name field then holds the front's
		// name= line.
		Net.await(() -> Net.text(idCard, R.id.time).equals("2015-03-01至长期"));
		assertEquals("张三", Net.text(idCard, R.id.name));
		tap(idCard, R.id.next);

		CheckBankCardActivity bank = Net.started(idCard, CheckBankCardActivity.class);
		// The branch field fills in on its own, before any bank card is scanned.
		Net.await(() -> Net.text(bank, R.id.sub_bank).equals("中国工商银行广州天河支行"));
		camera(picture("card", 0x2050A0, "bank_card_number=6222 0200 0000 0000 018"));
		tap(bank, R.id.bankcard);
		hand(bank, started(bank));
		// The card text 6222 0200 0000 0000 018 comes back with its spaces removed:
		// 6222020000000000018.
		Net.await(() -> Net.text(bank, R.id.cardnum).equals("6222020000000000018"));
		// Granted before the holding-card photo, which opens the camera.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		tap(bank, R.id.id_bank);
		// This photo goes to the file the screen requested, through takePhoto, not through the
		// camera property.
		takePhoto(bank, picture("holding", 0x808080));
		camera(front); // the face before the camera is the one on the ID card
		tap(bank, R.id.next);
		hand(bank, started(bank));
		Net.await(bank::isFinishing);
		// Verified status 1 is checked in two places: on the server's account and in the profile
		// the app saved.
		assertEquals("1", server.account("13700000131").get("status").getAsString());
		assertEquals("1", SPConfig.getInstance(bank).getUserInfo_new().getData().getProfile().getStatus());
	}

	@Test
	public void idCardWithoutItsBackIsRefused() throws Exception {
		Net.logIn(Net.account("13700000132", null, null, "1", null));
		CheckIDCardActivity idCard = Robolectric.buildActivity(CheckIDCardActivity.class).setup().get();
		camera(idFront());
		tap(idCard, R.id.idcard1);
		hand(idCard, started(idCard));
		// The front was read normally; only the back comes from a picture with no text file.
		camera(picture("blank", 0xFFFFFF)); // no card text beside it: the OCR reads nothing
		tap(idCard, R.id.idcard2);
		hand(idCard, started(idCard));
		Net.await(() -> "未识别到卡片信息，请重新拍摄".equals(ShadowToast.getTextOfLatestToast()));
		// Tapping next without a read back side is refused with a toast, and the server account
		// stays at step 1.
		tap(idCard, R.id.next);
		assertEquals("请扫描身份证反面", ShadowToast.getTextOfLatestToast());
		assertEquals("1", Net.server().account("13700000132").get("ocr_auth_step").getAsString());
	}

	@Test
	public void meTabFaceCheckRefusesADifferentFaceAndPassesTheOwner() throws Exception {
		StubServer server = Net.server();
		// ID card and bank card are in: the face check is left
		Net.logIn(Net.account("13700000133", null, null, "3", null));
		File front = idFront();
		// the phone keeps the ID card's front from the ID card step
		Files.copy(front.toPath(), FileUtil.getIDCard_Front(RuntimeEnvironment.getApplication()).toPath());
		// A picture of another colour with no card text stands before the camera as the face.
		camera(picture("stranger", 0x3060F0));
		SecondActivity main = meTabZiliao();
		// At this step, tapping 补充资料 starts the face check screen for a result, so its result is
		// handed straight back.
		hand(main, started(main));
		Net.await(() -> "人脸比对不通过，请本人重新进行人脸识别".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("2", server.account("13700000133").get("status").getAsString());

		camera(front);
		// The same tile again, now with the card's own face before the camera.
		tap(main, R.id.ziliao_set);
		hand(main, started(main));
		Net.await(() -> "1".equals(SPConfig.getInstance(main).getUserInfo_new().getData().getProfile().getStatus()));
		assertEquals("1", server.account("13700000133").get("status").getAsString());
	}

	@Test
	public void personalInformationRefusesTwoDifferentCardNumbersThenLeadsToTheIdCard() throws Exception {
		StubServer server = Net.server();
		Net.logIn(Net.account("13700000134", null, null, null, null));
		PersonalInformationActivity form = Net.started(meTabZiliao(), PersonalInformationActivity.class);
		((TextView) form.findViewById(R.id.username_et)).setText("张三");
		((TextView) form.findViewById(R.id.identify_et)).setText("440106199001011235");
		((TextView) form.findViewById(R.id.bank_et)).setText("6222020000000000018");
		((TextView) form.findViewById(R.id.bank_et_two)).setText("6222020000000000026");
		// Province, city and bank come from the server in turn. Each pick waits for its list and
		// takes the first entry.
		pick(form.findViewById(R.id.set_shen_list));
		pick(form.findViewById(R.id.set_shi_list));
		pick(form.findViewById(R.id.set_bank_list));
		// The branch list depends on the bank chosen above. The field is tapped until the screen
		// it starts carries the branch names in its data extra. peek leaves that request queued
		// for started().
		Net.await(() -> {
			tap(form, R.id.set_zhihang_list);
			return shadowOf(form).peekNextStartedActivityForResult().intent.getStringArrayExtra("data") != null;
		});
		Activity branches = started(form);
		((ListView) branches.findViewById(R.id.search_list)).performItemClick(null, 1, 1);
		hand(form, branches);
		assertEquals("中国工商银行广州越秀支行", Net.text(form, R.id.set_zhihang_list));

		tap(form, R.id.identify_rl);
		Activity photos = started(form);
		tap(photos, R.id.lay_chakan_new);
		assertEquals(ExampleActivity.class.getName(), shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		// Four photo slots are filled the same way: the slot opens a dialog, edit_shop_tv leads to
		// the camera request, and takePhoto answers it. The slot id in the name keeps the four
		// files apart.
		for (int slot : new int[] {R.id.front_iv, R.id.back_iv, R.id.shenfen_new_iv, R.id.shenfen_new_iv_add}) {
			photos.findViewById(slot).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.edit_shop_tv).performClick();
			takePhoto(photos, picture("photo" + slot, 0x406080));
		}
		photos.findViewById(R.id.right_tv).performClick();
		hand(form, photos);
		// The first confirm is refused because the two card numbers differ, one ending in 018 and
		// the other in 026.
		confirm();
		assertEquals("两次输入的银行卡账号不一样", ShadowToast.getTextOfLatestToast());

		((TextView) form.findViewById(R.id.bank_et_two)).setText("6222020000000000018");
		// With both numbers equal, the form is sent and confirmed again.
		form.findViewById(R.id.up_ll).performClick();
		confirm();
		Net.await(form::isFinishing);
		assertEquals("完善成功", ShadowToast.getTextOfLatestToast());
		JsonObject account = server.account("13700000134");
		assertEquals("1", account.get("ocr_auth_step").getAsString());
		assertEquals("中国工商银行广州越秀支行", account.get("bank_name").getAsString());
		// One file per photo slot, four in all.
		assertEquals(4, account.getAsJsonObject("auth_file").size());
	}

	/** Opens the Me tab of the main screen and taps 补充资料. */
	private static SecondActivity meTabZiliao() throws Exception {
		SecondActivity main = Net.main(3, R.id.ziliao_set);
		tap(main, R.id.ziliao_set);
		return main;
	}

	/** Taps a view; only what the screens start from here on is looked at. */
	private static void tap(Activity screen, int id) {
		// Clearing first means started() cannot pick up a screen that some earlier tap started.
		shadowOf(screen).clearNextStartedActivities();
		screen.findViewById(id).performClick();
	}

	/** The screen that the activity started for a result, running. */
	private static Activity started(Activity screen) throws Exception {
		// A one-slot array lets the polling lambda store the request it finds.
		IntentForResult[] next = new IntentForResult[1];
		Net.await(() -> (next[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
		// The new screen is built from the exact intent the activity sent, so hand() can pass that
		// same intent back.
		Activity started = Robolectric.buildActivity(Class.forName(next[0].intent.getComponent().getClassName()).asSubclass(Activity.class),
				next[0].intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return started;
	}

	/** Hands what the finished screen set back to the screen that started it, as Android does. */
	private static void hand(Activity screen, Activity finished) {
		// receiveResult finds the pending request by the intent it was started with, which is why
		// the finished screen's own intent is passed.
		shadowOf(screen).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
	}

	/** Stands in for the camera app: the picture goes to the file that the screen asked for. */
	private static void takePhoto(Activity screen, File picture) throws IOException {
		// Takes the camera request off the queue, so it is answered only once.
		Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
		Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// REPLACE_EXISTING lets a requested file that already exists be overwritten instead of
		// failing.
		Files.copy(picture.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		// RESULT_OK with no data, because the picture already sits at the requested output path.
		shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
	}

	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work posted by the button's handler before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps a drop-down until its list has come from the server, then picks the first entry. */
	private static void pick(View dropDown) throws InterruptedException {
		ListView[] list = new ListView[1];
		// Right after a tap the list can still be empty while the reply is pending, so the
		// drop-down is tapped again and the latest popup reread until the list has entries.
		Net.await(() -> {
			dropDown.performClick();
			list[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_view);
			return list[0].getCount() > 0;
		});
		list[0].performItemClick(null, 0, 0);
	}

	private static void camera(File picture) {
		System.setProperty("kadashi.camera.image", picture.getPath());
	}

	private File idFront() throws IOException {
		return picture("front", 0xC08040, "name=张三", "id_number=440106199001011235", "address=广东省广州市天河区天河路1号");
	}

	/** A picture of one colour, and beside it the card text that the OCR reads, when lines are given. */
	private File picture(String name, int rgb, String... card) throws IOException {
		// 64 by 40 pixels, all one colour.
		BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 64; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		File file = new File(folder.getRoot(), name + ".jpg");
		ImageIO.write(image, "jpg", file);
		// The text file sits beside the picture under the same base name, one field per line:
		// front.jpg gets front.txt. Pictures given no lines, such as blank, get no text file.
		if (card.length > 0) {
			Files.write(new File(folder.getRoot(), name + ".txt").toPath(), String.join("\n", card).getBytes(StandardCharsets.UTF_8));
		}
		return file;
	}
}
