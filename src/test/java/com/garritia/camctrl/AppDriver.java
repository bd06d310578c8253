/*
 * Test helpers that drive the app through Robolectric as a user would: they find views by the text
 * they show, click them, and then run the main looper so the work each click posts has finished
 * before the next check. Each new screen is built from the intent the previous activity actually
 * started, so navigation follows the app's own intents. The other helpers read the latest dialog,
 * the latest toast, the SMS manager shadow and the content-resolver inserts, which the tests
 * compare before and after an action.
 */
package com.garritia.camctrl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Drives the app the way a user does: buttons, rows and dialog buttons, with the intents the app
 * itself builds.
 */
class AppDriver {

	static void idle() {
		// Runs only the tasks that are due now; work posted with a delay stays queued until wait()
		// moves the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void wait(int seconds) {
		// Moves the paused main looper's clock forward. A message posted 60 s ahead runs only once
		// the waits add up to 60 s, so wait(59) followed by wait(1) runs it on the second call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static MainAcitvity startMain() {
		return Robolectric.buildActivity(MainAcitvity.class).setup().get();
	}

	/** Starts the activity that the given one started last, as Android would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// This call takes the intent off the queue, so a second call returns the next started
		// activity, or null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails at once if the last started activity is not the expected class, rather than
		// building the wrong screen.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T next = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return next;
	}

	static View find(View root, String text) {
		// Depth-first search that compares the whole text exactly. The first match in child order
		// wins, so two views showing the same text resolve to the earlier one.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		// Null when no view shows the text; click(Activity, int) then fails with a
		// NullPointerException.
		return null;
	}

	static void click(View view) {
		view.performClick();
		// Idling after every click lets dialogs and posted handlers settle, so a test can read the
		// result straight away.
		idle();
	}

	static void click(Activity activity, int textId) {
		click(find(activity.getWindow().getDecorView(), activity.getString(textId)));
	}

	static Dialog dialog() {
		// The last dialog shown during the test, even if it has been dismissed since, or null if
		// no dialog was shown.
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/** Answers the latest confirm dialog with OK or Cancel. */
	static void answer(boolean ok) {
		// Only works when the latest dialog is an AlertDialog that has the requested button.
		click(((AlertDialog) dialog()).getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE));
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static void addCamera(MainAcitvity main, String name, String number, boolean gprs) {
		click(main, R.string.AddCamera);
		Dialog dialog = dialog();
		type(dialog, R.id.edit_name, name);
		type(dialog, R.id.edit_number, number);
		// performClick without idling is enough to select the phone type, because the confirm
		// click below idles.
		dialog.findViewById(gprs ? R.id.radio_phonetyep2g : R.id.radio_phonetyep3g).performClick();
		click(dialog.findViewById(R.id.btn_confimr));
	}

	static ListView cameraList(MainAcitvity main) {
		return (ListView) main.findViewById(R.id.call_log_list);
	}

	/** Taps a camera row and opens its command screen. */
	static CommandActivity openCamera(MainAcitvity main, int position) {
		shadowOf(cameraList(main)).performItemClick(position);
		return follow(main, CommandActivity.class);
	}

	static ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/** How many SMS the activity has copied into the sent folder. */
	static int sentCount(Activity activity) {
		// Counts every insert made through the activity's content resolver, so a command counts as
		// sent only once its copy has been stored.
		return shadowOf(activity.getContentResolver()).getInsertStatements().size();
	}
}
