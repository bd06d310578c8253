/*
 * Drives a camera's command screen from end to end: a camera is added on the main screen, its row
 * is tapped, and each command's dialog is answered as a user would. A command is judged sent when
 * one more row is inserted through the content resolver; the text of that SMS and its destination
 * are then read from the SMS manager shadow. Settings are checked by sending a value, opening the
 * dialog again and seeing that value preselected. Other tests cover delayed sends, refused input,
 * the recipients dialog with its two pages, and incoming SMS built as raw PDUs and broadcast to
 * the screen.
 */
package com.garritia.camctrl;

import static com.garritia.camctrl.AppDriver.addCamera;
import static com.garritia.camctrl.AppDriver.answer;
import static com.garritia.camctrl.AppDriver.click;
import static com.garritia.camctrl.AppDriver.dialog;
import static com.garritia.camctrl.AppDriver.find;
import static com.garritia.camctrl.AppDriver.openCamera;
import static com.garritia.camctrl.AppDriver.sentCount;
import static com.garritia.camctrl.AppDriver.sms;
import static com.garritia.camctrl.AppDriver.startMain;
import static com.garritia.camctrl.AppDriver.toast;
import static com.garritia.camctrl.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garritia.camctrl.store.CurrentSetStore;
import com.garritia.camctrl.store.SendRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

/**
 * Jobs 9 and 10: a camera's command screen, reached from the main list, and every command it
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandScreenTest {
	/**
	 * Both the number the camera is added under and the destination that send() expects for every
	 * SMS.
	 */
	static final String NUMBER = "5551234";
	CommandActivity screen;

	private void open(boolean gprs) {
		MainAcitvity main = startMain();
		addCamera(main, "Trail", NUMBER, gprs);
		// Row 0, because each test adds exactly one camera.
		screen = openCamera(main, 0);
	}

	private View command(int textId) {
		return find(screen.getWindow().getDecorView(), screen.getString(textId));
	}

	/**
	 * Returns the latest dialog after the tap, which is the command's own dialog, or the confirm
	 * dialog for commands that have no settings.
	 */
	private Dialog open(View command) {
		click(command);
		return dialog();
	}

	/**
	 * Taps the command, lets choose set its dialog and taps the dialog's OK, then answers the
	 * confirm; returns the body of the one SMS sent, or null when none was.
	 */
	private String send(View command, Consumer<Dialog> choose, boolean ok) {
		// Counting inserts, not SMS, means a cancelled confirm returns null even when earlier
		// tests left messages in the shadow.
		int before = sentCount(screen);
		Dialog dialog = open(command);
		if (choose != null) {
			choose.accept(dialog);
			// With choose null the tap opens the confirm dialog directly, so there is no settings
			// dialog to press OK on.
			click(dialog.findViewById(R.id.btn_confimr));
		}
		// Answers whatever dialog is latest, which by now is the confirm dialog opened by the tap
		// or by OK.
		answer(ok);
		if (sentCount(screen) == before)
			return null;
		// Exactly one insert per confirmed command; a second SMS within the same idle would fail
		// here.
		assertEquals(before + 1, sentCount(screen));
		ShadowSmsManager.TextSmsParams sms = sms().getLastSentTextMessageParams();
		assertEquals(NUMBER, sms.getDestinationAddress());
		return sms.getText();
	}

	private String send(int textId, Consumer<Dialog> choose) {
		return send(command(textId), choose, true);
	}

	private static Consumer<Dialog> tap(int id) {
		// performClick without idling is enough to set the choice, because send() idles when it
		// clicks OK.
		return d -> d.findViewById(id).performClick();
	}

	private static boolean checked(Dialog dialog, int id) {
		return ((CompoundButton) dialog.findViewById(id)).isChecked();
	}

	@Test
	public void opensCameraAndSwitchesPages() {
		open(false);
		assertEquals("Trail", ((TextView) screen.findViewById(R.id.textviewname)).getText().toString());
		assertEquals(NUMBER, ((TextView) screen.findViewById(R.id.textviewnumber)).getText().toString());
		// A camera added with gprs false shows the png_3g icon, and its PIR command can be tapped.
		assertEquals(R.drawable.png_3g, shadowOf(screen.findViewById(R.id.call_type).getBackground()).getCreatedFromResId());
		assertTrue(screen.findViewById(R.id.command_pir).isClickable());

		ViewPager pager = (ViewPager) screen.findViewById(R.id.tabpager);
		// Both directions are checked: tapping the page-2 radio moves the pager, and moving the
		// pager back checks the page-1 radio.
		click(screen.findViewById(R.id.commandsel_page2));
		assertEquals(1, pager.getCurrentItem());
		pager.setCurrentItem(0);
		assertTrue(((RadioButton) screen.findViewById(R.id.commandsel_page1)).isChecked());

		click(screen.findViewById(R.id.returnback));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void gprsCameraHasPirDimmed() {
		open(true);
		assertEquals(R.drawable.png_2g, shadowOf(screen.findViewById(R.id.call_type).getBackground()).getCreatedFromResId());
		// On a GPRS camera the PIR row is drawn at 0.3 alpha and does not take taps.
		assertEquals(0.3f, screen.findViewById(R.id.layout_pir).getAlpha(), 0.001f);
		assertFalse(screen.findViewById(R.id.command_pir).isClickable());
	}

	@Test
	public void sendsCommandAndRecordsIt() {
		open(false);
		// Cancelling first proves that nothing is inserted on Cancel, so the insert at index 0
		// below belongs to the #500# send.
		assertNull(send(command(R.string.GetPicture), null, false));
		assertEquals("#500#", send(R.string.GetPicture, null));
		ShadowContentResolver.InsertStatement row = shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
		assertEquals("content://sms/sent", row.getUri().toString());
		ContentValues values = row.getContentValues();
		assertEquals(NUMBER, values.getAsString("address"));
		assertEquals("#500#", values.getAsString("body"));
		// Every stored copy carries the number, the body and a type column of 2.
		assertEquals(2, (int) values.getAsInteger("type"));

		assertEquals("#510#", send(R.string.GetLocation, null));

		Calendar now = Calendar.getInstance();
		// Calendar months count from 0, hence the +1. Neither month nor day is zero-padded, and
		// the fields are joined with '#' to match the SMS body.
		String today = now.get(Calendar.YEAR) + "#" + (now.get(Calendar.MONTH) + 1) + "#" + now.get(Calendar.DAY_OF_MONTH);
		// The dialog shows the same date with '-' in place of '#'.
		String body = send(R.string.DateSynchronize, d -> assertEquals(today.replace('#', '-'),
				((TextView) d.findViewById(R.id.dateTextView)).getText().toString()));
		// After the date come three fields of one or two digits, each followed by '#'.
		assertTrue(body, body.matches("#330#" + today + "#\\d{1,2}#\\d{1,2}#\\d{1,2}#"));

		List<SendRecord> records = MainAcitvity.store.getRecords(NUMBER);
		// Records come back newest first: index 0 is the Date&Time send and index 2 the first Get
		// Picture send.
		assertEquals(3, records.size());
		assertEquals("Date&Time", records.get(0).getType());
		assertEquals("Get Picture", records.get(2).getType());
		// The stored value is the command's label, a newline, then the SMS body.
		assertEquals("Get Picture\n#500#", records.get(2).getValue());
		assertTrue(records.get(2).getDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void settingDialogsOpenPresetToTheStoredSetting() {
		open(false);
		// Before anything has been sent, btn_1 is preselected.
		assertTrue(checked(open(command(R.string.CameraMode)), R.id.btn_1));
		// A choice is stored only when it is sent; opening the dialog again then preselects btn_2.
		assertEquals("#310#v#", send(R.string.CameraMode, tap(R.id.btn_2)));
		assertTrue(checked(open(command(R.string.CameraMode)), R.id.btn_2));

		// The no-op choose keeps the dialog's defaults, which send 6m.
		assertEquals("#331#6m#", send(R.string.FlashRange, d -> { }));
		assertEquals("#331#12m#", send(R.string.FlashRange, tap(R.id.btn_2)));
		assertTrue(checked(open(command(R.string.FlashRange)), R.id.btn_2));

		View pir = screen.findViewById(R.id.command_pir);
		// The checkbox starts off, so one tap sends "on". The next dialog opens with "on"
		// preselected, so the same tap then sends "off".
		assertEquals("#320#on#", send(pir, tap(R.id.smschackbox), true));
		assertTrue(checked(open(pir), R.id.smschackbox));
		assertEquals("#320#off#", send(pir, tap(R.id.smschackbox), true));

		assertEquals("#200#on#", send(R.string.SmsONOFF, tap(R.id.smschackbox)));
		assertTrue(checked(open(command(R.string.SmsONOFF)), R.id.smschackbox));

		// "007" is sent as 7, and the dialog later shows "7", so leading zeros are not kept.
		assertEquals("#100#i#7#", send(R.string.SendMode, d -> type(d, R.id.maxNumbereditText, "007")));
		assertEquals("7", ((EditText) open(command(R.string.SendMode)).findViewById(R.id.maxNumbereditText)).getText().toString());
		// The picker values 7 and 5 go out zero-padded to two digits, as 07 and 05.
		assertEquals("#100#dr#07#05#", send(R.string.SendMode, d -> {
			d.findViewById(R.id.sendmodebtn_2).performClick();
			((NumberPicker) d.findViewById(R.id.numberPicker1)).setValue(7);
			((NumberPicker) d.findViewById(R.id.numberPicker2)).setValue(5);
		}));
		Dialog sendMode = open(command(R.string.SendMode));
		assertTrue(checked(sendMode, R.id.sendmodebtn_2));
		assertEquals(7, ((NumberPicker) sendMode.findViewById(R.id.numberPicker1)).getValue());
		assertEquals(5, ((NumberPicker) sendMode.findViewById(R.id.numberPicker2)).getValue());

		Dialog sendTo = open(command(R.string.SendTo));
		// On this 3G camera btn_3 is hidden, and btn_1 is preselected before any send.
		assertEquals(View.INVISIBLE, sendTo.findViewById(R.id.btn_3).getVisibility());
		assertTrue(checked(sendTo, R.id.btn_1));
		assertEquals("#102#email#", send(R.string.SendTo, tap(R.id.btn_2)));
		assertTrue(checked(open(command(R.string.SendTo)), R.id.btn_2));
		assertEquals("#102#phone#", send(R.string.SendTo, tap(R.id.btn_1)));
	}

	@Test
	public void sendToSendsTheTargetThenTheChannelAMinuteLater() {
		// A GPRS camera, on which btn_3 is shown.
		open(true);
		assertEquals("#102#email#", send(R.string.SendTo, d -> {
			d.findViewById(R.id.btn_2).performClick();
			// btn_12 sets the second SMS, which send() does not see because it arrives a minute
			// later.
			d.findViewById(R.id.btn_12).performClick();
		}));
		// At 59 s only the target SMS has been stored; one more second brings the channel SMS.
		AppDriver.wait(59);
		assertEquals(1, sentCount(screen));
		AppDriver.wait(1);
		assertEquals(2, sentCount(screen));
		// With btn_12 chosen, the delayed SMS carries GPRS.
		assertEquals("#101#GPRS#", sms().getLastSentTextMessageParams().getText());
		Dialog sendTo = open(command(R.string.SendTo));
		assertTrue(checked(sendTo, R.id.btn_2));
		assertTrue(checked(sendTo, R.id.btn_12));

		// Choosing btn_3 without touching the channel still sends MMS after the delay. The
		// reopened dialog shows btn_11 checked and the channel row dimmed to 0.2.
		assertEquals("#102#both#", send(R.string.SendTo, tap(R.id.btn_3)));
		AppDriver.wait(60);
		assertEquals("#101#MMS#", sms().getLastSentTextMessageParams().getText());
		sendTo = open(command(R.string.SendTo));
		assertTrue(checked(sendTo, R.id.btn_3));
		assertTrue(checked(sendTo, R.id.btn_11));
		assertEquals(0.2f, sendTo.findViewById(R.id.typelayout).getAlpha(), 0.001f);
	}

	/** Opens the command's dialog, lets choose set it, taps OK: no confirm, only the toast. */
	private void refused(int textId, Consumer<Dialog> choose, int toastId) {
		Dialog dialog = open(command(textId));
		choose.accept(dialog);
		// The dialog captured before OK lets the assertSame below prove that OK opened no confirm
		// dialog.
		Dialog confirm = dialog();
		click(dialog.findViewById(R.id.btn_confimr));
		assertEquals(screen.getString(toastId), toast());
		assertSame(confirm, dialog());
	}

	@Test
	public void refusesBadSettings() {
		open(true);
		// Clearing the radio group leaves no range chosen, which OK refuses.
		refused(R.string.FlashRange, d -> ((RadioGroup) d.findViewById(R.id.flashrange_RadioGroup)).clearCheck(), R.string.InvalidInput);
		// Empty, non-numeric, negative and "100" are each refused, while "007" is accepted in
		// another test.
		for (String max : new String[] {"", "x", "-1", "100"})
			refused(R.string.SendMode, d -> type(d, R.id.maxNumbereditText, max), R.string.InvalidInput);
		// On a GPRS camera sendmodebtn_2 is hidden, but performClick still selects it, and OK then
		// refuses that mode.
		refused(R.string.SendMode, d -> {
			assertEquals(View.INVISIBLE, d.findViewById(R.id.sendmodebtn_2).getVisibility());
			d.findViewById(R.id.sendmodebtn_2).performClick();
		}, R.string.InvalidInput);
		// None of the refusals stored a send.
		assertEquals(0, sentCount(screen));
	}

	/** Types into the page's field, taps Add or Delete and confirms; returns the SMS body sent. */
	private String recipient(Dialog dialog, int editId, String input, int buttonId) {
		int before = sentCount(screen);
		if (input != null)
			type(dialog, editId, input);
		Dialog latest = dialog();
		click(dialog.findViewById(buttonId));
		// A new dialog means the add or delete asked for confirmation. A refusal shows only a
		// toast, so there is nothing to answer.
		if (dialog() != latest)
			answer(true);
		return sentCount(screen) == before ? null : sms().getLastSentTextMessageParams().getText();
	}

	@Test
	public void recipientsAreAddedAndDeletedOnBothPages() throws Exception {
		// As on a phone: touch mode before the app starts, and the dialog laid out.
		((Instrumentation) Class.forName("androidx.test.platform.app.InstrumentationRegistry")
				.getMethod("getInstrumentation").invoke(null)).setInTouchMode(true);
		open(false);
		Dialog dialog = open(command(R.string.Recipients));
		// Idling for a second lays the dialog out, so the button heights are real rather than
		// zero.
		AppDriver.wait(1);
		for (int id : new int[] {R.id.recipientsadd, R.id.recipientsdeletee}) {
			Button button = (Button) dialog.findViewById(id);
			assertTrue(button.getHeight() >= button.getMinHeight());
		}
		RadioButton phone1 = (RadioButton) dialog.findViewById(R.id.phone1);
		assertEquals("#140#1#+4917012345#", recipient(dialog, R.id.phoneedit, "+4917012345", R.id.recipientsadd));
		// Adding the same number again still sends the SMS, yet the stored list below holds it
		// once.
		assertEquals("#140#1#+4917012345#", recipient(dialog, R.id.phoneedit, "+4917012345", R.id.recipientsadd));
		assertEquals("#140#1#0044770088#", recipient(dialog, R.id.phoneedit, "0044770088", R.id.recipientsadd));
		assertEquals("[+4917012345, 0044770088]", CurrentSetStore.getRecipientStore().loadPhones(NUMBER).toString());
		// phone1 shows the first stored number.
		assertEquals("+4917012345", phone1.getText().toString());

		click(phone1);
		assertTrue(phone1.isChecked());
		// Deleting the checked phone1 sends the flag 0. The list then shifts up: phone1 shows the
		// remaining number and phone2 is hidden.
		assertEquals("#140#0#+4917012345#", recipient(dialog, R.id.phoneedit, null, R.id.recipientsdeletee));
		assertEquals("[0044770088]", CurrentSetStore.getRecipientStore().loadPhones(NUMBER).toString());
		assertEquals("0044770088", phone1.getText().toString());
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.phone2).getVisibility());

		ViewPager pager = (ViewPager) dialog.findViewById(R.id.recipients_tabpager);
		// Tapping the email tab moves the pager to page 1, so the email field and its radios are
		// used.
		click(dialog.findViewById(R.id.emailtab));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("#141#1#ranger@park.org#", recipient(dialog, R.id.emailedit, "ranger@park.org", R.id.recipientsadd));
		assertEquals("#141#1#warden@park.org#", recipient(dialog, R.id.emailedit, "warden@park.org", R.id.recipientsadd));
		click(dialog.findViewById(R.id.email1));
		assertEquals("#141#0#ranger@park.org#", recipient(dialog, R.id.emailedit, null, R.id.recipientsdeletee));
		assertEquals("[warden@park.org]", CurrentSetStore.getRecipientStore().loadEmails(NUMBER).toString());

		// Moving the pager back in code must check the phone tab and give the phone field focus.
		pager.setCurrentItem(0);
		assertTrue(checked(dialog, R.id.phonetab));
		assertTrue(dialog.findViewById(R.id.phoneedit).isFocused());
	}

	@Test
	public void recipientsRefuseBadShapesFullListsAndEmptyDeletes() {
		open(false);
		Dialog dialog = open(command(R.string.Recipients));
		// Too short, containing a hyphen, and 20 digits: each is refused with InvalidInput and no
		// SMS.
		for (String phone : new String[] {"12", "12-3", "12345678901234567890"}) {
			assertNull(recipient(dialog, R.id.phoneedit, phone, R.id.recipientsadd));
			assertEquals(screen.getString(R.string.InvalidInput), toast());
		}
		// Three numbers fill the phone list, so a fourth is refused with IsFulled.
		for (String phone : new String[] {"111", "222", "333"})
			assertEquals("#140#1#" + phone + "#", recipient(dialog, R.id.phoneedit, phone, R.id.recipientsadd));
		assertNull(recipient(dialog, R.id.phoneedit, "444", R.id.recipientsadd));
		assertEquals(screen.getString(R.string.IsFulled), toast());
		// Delete with no radio checked is refused with Unselected.
		assertNull(recipient(dialog, R.id.phoneedit, null, R.id.recipientsdeletee));
		assertEquals(screen.getString(R.string.Unselected), toast());

		click(dialog.findViewById(R.id.emailtab));
		// Both a short address and one without '@' are refused.
		for (String email : new String[] {"a@b.co", "camera.example.com"}) {
			assertNull(recipient(dialog, R.id.emailedit, email, R.id.recipientsadd));
			assertEquals(screen.getString(R.string.InvalidInput), toast());
		}
		// The email list takes four entries and refuses a fifth, so emails and phones have
		// different limits.
		for (String email : new String[] {"a@cam.io", "b@cam.io", "c@cam.io", "d@cam.io"})
			assertEquals("#141#1#" + email + "#", recipient(dialog, R.id.emailedit, email, R.id.recipientsadd));
		assertNull(recipient(dialog, R.id.emailedit, "e@cam.io", R.id.recipientsadd));
		assertEquals(screen.getString(R.string.IsFulled), toast());
		assertEquals(4, CurrentSetStore.getRecipientStore().loadEmails(NUMBER).size());
		assertEquals(3, CurrentSetStore.getRecipientStore().loadPhones(NUMBER).size());
	}

	/** A GSM SMS-DELIVER PDU from the number, its text in the 7-bit alphabet (letters, digits, space). */
	static byte[] deliverPdu(String from, String text) {
		ByteArrayOutputStream pdu = new ByteArrayOutputStream();
		pdu.write(0);
		pdu.write(0x04);
		pdu.write(from.length());
		pdu.write(0x81);
		// Digits are packed two to a byte, the second digit in the high nibble. An odd count pads
		// the last high nibble with 0xF, so "5551234" becomes 0x55, 0x15, 0x32, 0xF4.
		for (int i = 0; i < from.length(); i += 2)
			pdu.write((i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF) << 4 | from.charAt(i) - '0');
		pdu.write(0);
		pdu.write(0);
		pdu.write(new byte[] {0x62, 0x21, 0x61, 0, 0, 0, 0}, 0, 7);
		// The length byte counts characters, not bytes.
		pdu.write(text.length());
		// Each 7-bit character is shifted into acc above the bits still pending, and whole bytes
		// are written from the low end. For "AB": A (65) waits with 7 bits, B adds 66<<7, giving
		// 14 bits; 0x41 is written, and 6 bits (33) remain.
		int acc = 0, bits = 0;
		for (char c : text.toCharArray()) {
			acc |= c << bits;
			for (bits += 7; bits >= 8; bits -= 8, acc >>>= 8)
				pdu.write(acc & 0xFF);
		}
		// Writes the final partial byte; 33 in the "AB" example.
		if (bits > 0)
			pdu.write(acc);
		return pdu.toByteArray();
	}

	private void receive(String from, String... parts) {
		// One PDU per part in the same broadcast, so several parts are delivered as one multi-part
		// message.
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		Object[] pdus = new Object[parts.length];
		for (int i = 0; i < parts.length; i++)
			pdus[i] = deliverPdu(from, parts[i]);
		intent.putExtra("pdus", pdus);
		screen.sendBroadcast(intent);
		// Idling delivers the broadcast to any receiver registered on the main looper.
		AppDriver.idle();
	}

	@Test
	public void repliesFromTheCameraOpenADialog() {
		open(false);
		Dialog before = dialog();
		// A message from a different number opens no dialog.
		receive("5559999", "Not mine");
		assertSame(before, dialog());
		receive(NUMBER, "Camera ready 42");
		AlertDialog reply = (AlertDialog) dialog();
		assertTrue(reply.isShowing());
		assertEquals("Receive a message", shadowOf(reply).getTitle().toString());
		assertEquals("Form: " + NUMBER + "\nCamera ready 42", shadowOf(reply).getMessage().toString());
		// The two parts are joined into one body, "Battery 80%", shown in a new dialog.
		receive(NUMBER, "Battery ", "80%");
		assertEquals("Form: " + NUMBER + "\nBattery 80%", shadowOf((AlertDialog) dialog()).getMessage().toString());
	}
}
