/*
 * Checks that the settings store keeps cameras and their send records consistent across deletes,
 * and across a fresh SettingsManager reading the same persisted data. Deletes take lists of
 * positions, and the surviving cameras renumber from zero, so lists are compared as index:number
 * pairs. A camera's records and current settings are removed with it. A camera number may appear
 * only once.
 */
package com.garritia.camctrl.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the stores keep: positions shift as entries are deleted, numbers stay unique.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	SettingsManager store = new SettingsManager(RuntimeEnvironment.getApplication());

	/**
	 * Every camera here has type 1; the updateCamera calls below pass index 1 to reach the second
	 * entry.
	 */
	private static CameraItem camera(int index, String name, String number) {
		CameraItem camera = new CameraItem();
		camera.setIndex(index);
		camera.setName(name);
		camera.setNumber(number);
		camera.setType(1);
		return camera;
	}

	/**
	 * For example, two cameras format as "0:2 1:4", so one assertion checks both the order and the
	 * renumbering.
	 */
	private static String numbers(List<CameraItem> cameras) {
		StringBuilder s = new StringBuilder();
		for (CameraItem camera : cameras)
			s.append(camera.getIndex()).append(':').append(camera.getNumber()).append(' ');
		return s.toString().trim();
	}

	@Test
	public void deletingSeveralCamerasShiftsTheRestAndClearsOnlyTheirHistory() {
		for (String number : new String[] {"1", "2", "3", "4"}) {
			store.addCamera(camera(0, "", number));
			store.saveRecord(new SendRecord(number, "Get Picture", "Get Picture\n#500#", "d"));
		}
		// Positions 0 and 2 hold numbers 1 and 3; removing both leaves 2 and 4, renumbered to 0
		// and 1.
		store.deleteCameras(new ArrayList<Integer>(Arrays.asList(0, 2)));
		assertEquals("0:2 1:4", numbers(store.getCameras()));
		// A new SettingsManager rereads what was persisted, so the checks below do not rest on
		// in-memory state.
		store = new SettingsManager(RuntimeEnvironment.getApplication());
		assertEquals("0:2 1:4", numbers(store.getCameras()));
		assertEquals(0, store.getRecords("1").size());
		assertEquals(1, store.getRecords("2").size());
		assertEquals(0, store.getRecords("3").size());
		assertEquals(1, store.getRecords("4").size());
		// Saving a record also set the number's current "Get Picture" value; number 3's value went
		// with its camera, while number 4's was kept.
		store.loadCurrentSet("3");
		assertNull(store.getCurrentSetValue("Get Picture"));
		store.loadCurrentSet("4");
		assertEquals("Get Picture\n#500#", store.getCurrentSetValue("Get Picture"));
		// Removing number 4 and adding it again must start with an empty history, so one new
		// record gives a size of one.
		store.deleteCameras(new ArrayList<Integer>(Arrays.asList(1)));
		store.addCamera(camera(0, "", "4"));
		store.saveRecord(new SendRecord("4", "Get Picture", "Get Picture\n#500#", "d"));
		assertEquals(1, store.getRecords("4").size());
	}

	@Test
	public void deletingSeveralRecordsShiftsTheRest() {
		for (int i = 0; i < 4; i++)
			store.saveRecord(new SendRecord("9", "t" + i, "v" + i, "d"));
		// The list is read once before deleting, and the positions refer to the order it returns,
		// which is newest first.
		store.getRecords("9");
		// Newest first, positions 0 to 3 hold t3, t2, t1 and t0; removing 0 and 2 drops t3 and t1
		// and leaves t2 then t0.
		store.deleteRecords("9", new ArrayList<Integer>(Arrays.asList(0, 2)));
		store = new SettingsManager(RuntimeEnvironment.getApplication());
		List<SendRecord> left = store.getRecords("9");
		assertEquals(2, left.size());
		assertEquals("t2", left.get(0).getType());
		assertEquals("t0", left.get(1).getType());
	}

	@Test
	public void numbersStayUniqueOnAddAndUpdate() {
		assertTrue(store.addCamera(camera(0, "A", "1")));
		assertTrue(store.addCamera(camera(0, "B", "2")));
		// Number 1 is already taken by A, so adding C is refused.
		assertFalse(store.addCamera(camera(0, "C", "1")));
		// Moving the camera at position 1 onto A's number is refused as well.
		assertFalse(store.updateCamera(camera(1, "B", "1")));
		// Keeping its own number is allowed; with an empty name, the stored name reads back as the
		// number.
		assertTrue(store.updateCamera(camera(1, "", "2")));
		List<CameraItem> cameras = store.getCameras();
		assertEquals("0:1 1:2", numbers(cameras));
		assertEquals("2", cameras.get(1).getName());
	}
}
