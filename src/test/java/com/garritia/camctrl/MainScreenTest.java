/*
 * Tests the main screen and the screens it opens: adding, editing and deleting cameras, the
 * version dialog, the country picker and each camera's send history. Each test builds MainAcitvity
 * through its full lifecycle, and start() can be called again to get a new instance. Stored state
 * is read back through the static MainAcitvity.store, so a restart shows what earlier steps saved.
 * Child screens are built from the intents the main screen starts, and results are handed back by
 * hand.
 */
package com.garritia.camctrl;

import static com.garritia.camctrl.AppDriver.addCamera;
import static com.garritia.camctrl.AppDriver.answer;
import static com.garritia.camctrl.AppDriver.cameraList;
import static com.garritia.camctrl.AppDriver.click;
import static com.garritia.camctrl.AppDriver.dialog;
import static com.garritia.camctrl.AppDriver.follow;
import static com.garritia.camctrl.AppDriver.openCamera;
import static com.garritia.camctrl.AppDriver.toast;
import static com.garritia.camctrl.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garritia.camctrl.store.CameraItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * Jobs 2 to 8: the main screen and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	ActivityController<MainAcitvity> controller;
	MainAcitvity main;

	@Before
	public void start() {
		// Calling start() again inside a test builds a second activity, which stands for a
		// restart; the list must then come back from storage.
		controller = Robolectric.buildActivity(MainAcitvity.class).setup();
		main = controller.get();
	}

	private static View row(ListView list, int position) {
		// Without populateItems the list has no child rows for getChildAt to return.
		shadowOf(list).populateItems();
		return list.getChildAt(position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private void assertRow(int position, int icon, String name, String number) {
		View row = row(cameraList(main), position);
		assertEquals(icon, shadowOf(row.findViewById(R.id.call_type).getBackground()).getCreatedFromResId());
		assertEquals(name, text(row, R.id.name));
		assertEquals(number, text(row, R.id.number));
	}

	private String string(int id) {
		return main.getString(id);
	}

	private List<CameraItem> cameras() {
		return MainAcitvity.store.getCameras();
	}

	@Test
	public void listShowsCamerasAndKeepsThemAcrossRestarts() {
		addCamera(main, "North", "111", false);
		// An empty name makes the row show the number as its name, and gprs true gives the png_2g
		// icon.
		addCamera(main, "", "+222", true);
		assertRow(0, R.drawable.png_3g, "North", "111");
		assertRow(1, R.drawable.png_2g, "+222", "+222");

		// The rebuilt activity still lists both cameras in their order, so they were stored and
		// not only kept in memory.
		start();
		assertEquals(2, cameraList(main).getCount());
		assertRow(1, R.drawable.png_2g, "+222", "+222");
	}

	@Test
	public void addRefusesBadAndDuplicateNumbers() {
		// Empty, a letter, and a hyphen are refused and the add dialog stays open; a leading '+'
		// is accepted above.
		for (String number : new String[] {"", "12a", "12-3"}) {
			addCamera(main, "Bad", number, false);
			assertEquals(string(R.string.InvalidInput), toast());
			assertTrue(dialog().isShowing());
		}
		addCamera(main, "Cam", "111", false);
		assertFalse(dialog().isShowing());
		// A second camera with the same number is refused even with a different name and type.
		addCamera(main, "Again", "111", true);
		assertEquals(string(R.string.IsExisted), toast());
		assertTrue(dialog().isShowing());
		assertEquals(1, cameras().size());
	}

	private Dialog editDialog(int position) {
		click(main, R.string.EditCamera);
		shadowOf((ListView) dialog().findViewById(R.id.editor_record_list)).performItemClick(position);
		return dialog();
	}

	@Test
	public void editReplacesTheCameraInPlace() {
		// With no cameras, Edit shows IsEmpty and opens no dialog at all.
		click(main, R.string.EditCamera);
		assertEquals(string(R.string.IsEmpty), toast());
		assertNull(dialog());

		addCamera(main, "A", "111", false);
		addCamera(main, "B", "222", false);
		addCamera(main, "C", "333", false);
		Dialog edit = editDialog(1);
		assertEquals("B", text(edit.getWindow().getDecorView(), R.id.edit_name));
		assertEquals("222", text(edit.getWindow().getDecorView(), R.id.edit_number));
		type(edit, R.id.edit_name, "Bee");
		type(edit, R.id.edit_number, "2222");
		edit.findViewById(R.id.radio_phonetyep2g).performClick();
		click(edit.findViewById(R.id.btn_confimr));
		assertFalse(edit.isShowing());
		// The edited camera keeps its position and C stays after it, so the edit replaces in place
		// rather than appending.
		assertRow(1, R.drawable.png_2g, "Bee", "2222");
		assertRow(2, R.drawable.png_3g, "C", "333");
		assertEquals(3, cameras().size());

		edit = editDialog(1);
		assertTrue(((RadioButton) edit.findViewById(R.id.radio_phonetyep2g)).isChecked());
		// Taking a number that another camera already uses is refused, and the stored number does
		// not change.
		type(edit, R.id.edit_number, "333");
		click(edit.findViewById(R.id.btn_confimr));
		assertEquals(string(R.string.IsExisted), toast());
		assertEquals("2222", cameras().get(1).getNumber());
	}

	@Test
	public void deleteRemovesCheckedCamerasWithTheirHistory() {
		click(main, R.string.DelCamera);
		assertEquals(string(R.string.IsEmpty), toast());
		// No delete screen is started while the list is empty.
		assertNull(shadowOf(main).getNextStartedActivity());

		addCamera(main, "A", "111", false);
		addCamera(main, "B", "222", false);
		addCamera(main, "C", "333", false);
		CommandActivity screen = openCamera(main, 1);
		// One history record for 222 is created so the delete can be shown to remove it.
		click(screen, R.string.GetPicture);
		answer(true);
		assertEquals(1, MainAcitvity.store.getRecords("222").size());

		click(main, R.string.DelCamera);
		DeleteCameraActivity delete = follow(main, DeleteCameraActivity.class);
		ListView list = (ListView) delete.findViewById(R.id.delete_record_list);
		View selectAll = delete.findViewById(R.id.functionBtn);
		assertEquals(View.VISIBLE, selectAll.getVisibility());
		// The select-all button toggles: the first tap checks every row and the second clears
		// them.
		click(selectAll);
		for (int i = 0; i < 3; i++)
			assertTrue(((CheckBox) row(list, i).findViewById(R.id.checkbox_btn)).isChecked());
		click(selectAll);
		assertFalse(((CheckBox) row(list, 2).findViewById(R.id.checkbox_btn)).isChecked());
		click(delete.findViewById(R.id.sure_ok));
		assertEquals(string(R.string.Unselected), toast());

		click(row(list, 1).findViewById(R.id.checkbox_btn));
		click(delete.findViewById(R.id.sure_ok));
		// The confirm message counts the checked rows, here "1 item".
		assertEquals("1 item", shadowOf((AlertDialog) dialog()).getMessage().toString());
		answer(true);
		assertTrue(delete.isFinishing());
		// Pausing and resuming the main screen makes it show the list without the deleted camera.
		controller.pause().resume();
		assertEquals(2, cameraList(main).getCount());
		assertRow(1, R.drawable.png_3g, "C", "333");
		assertTrue(MainAcitvity.store.getRecords("222").isEmpty());
		MainAcitvity.store.loadCurrentSet("222");
		// The stored settings of the deleted number are gone as well as its records.
		assertNull(MainAcitvity.store.getCurrentSetValue("Get Picture"));
	}

	@Test
	public void titleShowsTheVersion() {
		click(main.findViewById(R.id.maintitle));
		assertEquals("CamCtrl\nRev:1.0", text(dialog().getWindow().getDecorView(), R.id.versiontext));
	}

	private int flag() {
		return shadowOf(main.findViewById(R.id.lanbar).getBackground()).getCreatedFromResId();
	}

	/** Taps the flag, lets pick act on the country screen, and hands its result back. */
	private void pickCountry(int buttonId) {
		click(main.findViewById(R.id.lanbar));
		// peek leaves the intent queued for follow() and keeps the request, which is needed to
		// hand the result back.
		ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
		LanSelectActivity lan = follow(main, LanSelectActivity.class);
		// lanbtn_7 is preselected, matching the default png_lan_en_gbr flag.
		assertTrue(((RadioButton) lan.findViewById(R.id.lanbtn_7)).isChecked());
		if (buttonId != 0) {
			lan.findViewById(buttonId).performClick();
			click(lan.findViewById(R.id.savelanguage));
		} else {
			// Leaving with returnback keeps the current language.
			click(lan.findViewById(R.id.returnback));
		}
		assertTrue(lan.isFinishing());
		ShadowActivity result = shadowOf(lan);
		// Delivers the country screen's result code and intent to the main screen's result
		// handler, as the system would.
		shadowOf(main).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
	}

	@Test
	public void countrySetsFlagAndLanguage() {
		assertEquals(R.drawable.png_lan_en_gbr, flag());
		pickCountry(0);
		assertEquals(R.drawable.png_lan_en_gbr, flag());
		assertEquals("en", MainAcitvity.store.getLanguage());

		pickCountry(R.id.lanbtn_3);
		assertEquals("de", MainAcitvity.store.getLanguage());
		assertEquals("deu", MainAcitvity.store.getNationality());
		// The app's locale changes to the chosen language as well as the stored setting.
		assertEquals("de", main.getResources().getConfiguration().locale.getLanguage());
		assertEquals(R.drawable.png_lan_de_deu, flag());

		start();
		// A rebuilt activity shows the stored flag.
		assertEquals(R.drawable.png_lan_de_deu, flag());
	}

	@Test
	public void historyListsSentCommandsAndDeletesChecked() {
		addCamera(main, "A", "111", false);
		addCamera(main, "B", "222", false);
		CommandActivity screen = openCamera(main, 0);
		for (int command : new int[] {R.string.GetPicture, R.string.GetLocation}) {
			// Two commands sent in order; the history lists them newest first.
			click(screen, command);
			answer(true);
		}

		click(row(cameraList(main), 0).findViewById(R.id.call_btn));
		TailRecordActivity history = follow(main, TailRecordActivity.class);
		ListView list = (ListView) history.findViewById(R.id.tail_record_list);
		assertEquals("Get Location", text(row(list, 0), R.id.commondType));
		// A row's date text ends with the type and the SMS body, each on its own line.
		assertTrue(text(row(list, 0), R.id.commondDate).endsWith("\nGet Location\n#510#"));
		assertEquals("Get Picture", text(row(list, 1), R.id.commondType));

		View delete = history.findViewById(R.id.rec_del);
		View selectAll = history.findViewById(R.id.functionBtn);
		// Select-all stays hidden until the first delete tap turns on delete mode and shows the
		// row checkboxes.
		assertEquals(View.INVISIBLE, selectAll.getVisibility());
		click(delete);
		assertEquals(View.VISIBLE, selectAll.getVisibility());
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.checkBox).getVisibility());
		// A second tap with nothing checked is refused with Unselected.
		click(delete);
		assertEquals(string(R.string.Unselected), toast());
		click(selectAll);
		assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkBox)).isChecked());
		click(selectAll);
		assertFalse(((CheckBox) row(list, 1).findViewById(R.id.checkBox)).isChecked());

		click(row(list, 0).findViewById(R.id.checkBox));
		click(delete);
		answer(true);
		assertEquals(1, MainAcitvity.store.getRecords("111").size());
		assertEquals("Get Picture", text(row(list, 0), R.id.commondType));
		assertEquals(1, list.getCount());
		// Deleting leaves one record, and delete mode ends, hiding select-all again.
		assertEquals(View.INVISIBLE, selectAll.getVisibility());

		click(row(cameraList(main), 1).findViewById(R.id.call_btn));
		history = follow(main, TailRecordActivity.class);
		click(history.findViewById(R.id.rec_del));
		// A camera with no history refuses delete with IsEmpty.
		assertEquals(string(R.string.IsEmpty), toast());
	}
}
