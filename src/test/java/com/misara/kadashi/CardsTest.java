/*
 * Drives the card screens as a user would. addScreen opens the add screen and waits for its BIN
 * table, addCard fills the form and saves, and list opens a new list screen to read back the cards
 * that were kept. Each test logs in its own account first, so cards from one test never appear in
 * another, and Net.settle runs after every test. Rows are read through the adapter's getView
 * rather than from laid-out children.
 */
package com.misara.kadashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.ocr.ui.camera.CameraActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Credit cards: add (typed or scanned), list masked, delete; the add screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class CardsTest {
	@After
	public void settle() throws InterruptedException {
		Net.settle();
	}

	/** The add-card screen, opened with this huidiao, once it has the BIN table. */
	static Add_bank_newlActivity addScreen(String huidiao) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Add_bank_newlActivity.class).putExtra("huidiao", huidiao);
		Add_bank_newlActivity add = Robolectric.buildActivity(Add_bank_newlActivity.class, intent).setup().get();
		// code_bank is private to the screen and is read by reflection. The test waits until it is
		// non-null so that no digits are typed before the screen has a table to match them
		// against.
		Net.await(() -> ReflectionHelpers.getField(add, "code_bank") != null);
		return add;
	}

	/** Types the card on the add screen, digit by digit as on the keyboard, and saves it. */
	static void addCard(Add_bank_newlActivity add, String holder, String number) {
		((EditText) add.findViewById(R.id.edit_bank_name)).setText(holder);
		EditText num = add.findViewById(R.id.edit_bank_num);
		// append is called once per digit, so the text changes once for each length, as it does
		// when typing. A single setText would change it only once, with the full number.
		for (char digit : number.toCharArray()) {
			num.append(String.valueOf(digit));
		}
		((EditText) add.findViewById(R.id.edit_phone_num)).setText("13900000000");
		add.findViewById(R.id.up_bank_ok).performClick();
	}

	/** The card list of a new list screen, once it has come. */
	private static ListView list() throws Exception {
		// A new activity is built on each call, so the rows show the cards the account holds now,
		// not those of a screen already on show.
		return Net.list(Robolectric.buildActivity(Add_bank_listlActivity.class).setup().get(), R.id.listView_wx);
	}

	private static String row(ListView list, int position, int id) {
		return Net.text(list.getAdapter().getView(position, null, list), id);
	}

	@Test
	public void typedCardGetsTheBankOfItsLongestBinAndIsListedMasked() throws Exception {
		Net.logIn(Net.account("13702440001", "1", null, null, null));
		Add_bank_newlActivity add = addScreen("no");
		// The expected bank is the one whose BIN is the longest prefix of this number.
		addCard(add, "张三", "6225758888881234");
		assertEquals("招商银行", Net.text(add, R.id.bank_list));
		assertEquals(Add_bank_listlActivity.class.getName(), Net.next(add).getComponent().getClassName());
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());

		ListView list = list();
		assertEquals("招商银行", row(list, 0, R.id.textV_bankname_x));
		// Only the last four digits stay: 6225758888881234 shows as " **** **** **** 1234", with a
		// leading space.
		assertEquals(" **** **** **** 1234", row(list, 0, R.id.textV_banknum_x));
	}

	@Test
	public void scannedCardNumberIsReadAndMatchedToItsBank() throws Exception {
		Net.logIn(Net.account("13702440002", "1", null, null, null));
		// The card picture gets a text file beside it with the same name and a .txt ending. The
		// number the screen ends up showing comes from that file's bank_card_number line.
		File picture = File.createTempFile("card", ".jpg");
		Files.write(picture.toPath(), new byte[] {1});
		Files.write(new File(picture.getParent(), picture.getName().replace(".jpg", ".txt")).toPath(),
				"bank_card_number=6228 4800 1234 5678\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty(CameraActivity.PICTURE_PROPERTY, picture.getPath());
		try {
			Add_bank_newlActivity add = addScreen("no");
			add.findViewById(R.id.saomiao).performClick();
			// Robolectric does not run a started activity, so the camera screen is built from the
			// started intent, and its result is handed back to the add screen by hand.
			Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
			Activity shot = Robolectric.buildActivity(CameraActivity.class, camera).create().get();
			shadowOf(add).receiveResult(camera, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
			EditText number = add.findViewById(R.id.edit_bank_num);
			Net.await(() -> number.getText().length() > 0);
			// The spaces in "6228 4800 1234 5678" are gone from the number the field holds.
			assertEquals("6228480012345678", number.getText().toString());
			assertEquals("银联信用卡", Net.text(add, R.id.bank_list));
		} finally {
			// The property is cleared in finally, so even a failed assertion leaves no picture set
			// for later tests.
			System.clearProperty(CameraActivity.PICTURE_PROPERTY);
		}
	}

	@Test
	public void editModeDeletesACardAfterConfirmation() throws Exception {
		Net.logIn(Net.account("13702440003", "1", null, null, null));
		// Both cards are saved with huidiao "tt", and Net.next takes the intent the add screen
		// started, so none is left over for the list checks.
		for (String number : new String[] {"4392250000001111", "4367420000002222"}) {
			Add_bank_newlActivity add = addScreen("tt");
			addCard(add, "李四", number);
			Net.next(add);
		}
		// This screen only gets create(), with no start or resume, so its cards have not arrived
		// when the mode button is tapped.
		Add_bank_listlActivity early = Robolectric.buildActivity(Add_bank_listlActivity.class).create().get();
		// a tap before the card list is in only switches the mode
		early.findViewById(R.id.right_tv).performClick();
		assertEquals("完成", Net.text(early, R.id.right_tv));
		Add_bank_listlActivity screen = Robolectric.buildActivity(Add_bank_listlActivity.class).setup().get();
		ListView listView = Net.list(screen, R.id.listView_wx);
		// The adapter holds one row more than there are cards, so two cards give a count of 3.
		assertEquals(2, listView.getAdapter().getCount() - 1);

		screen.findViewById(R.id.right_tv).performClick();
		assertEquals("完成", Net.text(screen, R.id.right_tv));
		View first = listView.getAdapter().getView(0, null, listView);
		assertEquals(View.VISIBLE, first.findViewById(R.id.delete).getVisibility());
		first.findViewById(R.id.delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Net.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// The list on show shrinks in place. A new list screen then checks that only the card
		// ending 2222 is still held, which means the first row was the one deleted.
		assertEquals(1, listView.getAdapter().getCount() - 1);
		ListView again = list();
		assertEquals(1, again.getAdapter().getCount() - 1);
		assertEquals(" **** **** **** 2222", row(again, 0, R.id.textV_banknum_x));
	}

	@Test
	public void emptyHolderNameOrUnknownBankIsRefusedAndNothingIsSaved() throws Exception {
		Net.logIn(Net.account("13702440004", "1", null, null, null));
		Add_bank_newlActivity add = addScreen("no");
		addCard(add, "", "6225758888881234");
		assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());

		add = addScreen("no");
		// No BIN matches this number, so the screen shows edit_bank_bin_name for a bank to be
		// chosen by hand, and it refuses to save.
		addCard(add, "王五", "9999000011112222");
		assertEquals(View.VISIBLE, add.findViewById(R.id.edit_bank_bin_name).getVisibility());
		assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(add).getNextStartedActivity());
		// A count of 0 means the account has no cards at all, so neither refused attempt saved
		// one.
		assertEquals(0, list().getAdapter().getCount() - 1);
	}
}
