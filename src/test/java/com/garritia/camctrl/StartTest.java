/*
 * Drives the launch path under Robolectric. The launcher intent must resolve to APPLogin, which
 * hands over to MainAcitvity in one of two ways: once the main looper has run for two seconds, or
 * at once when its content is tapped. Either way APPLogin finishes, and after a tap the expiring
 * delay must not start the screen a second time.
 */
package com.garritia.camctrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * The app's start: the launcher opens APPLogin, which opens MainAcitvity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Fails fast if the manifest's launcher entry is not APPLogin, then builds and sets up that
	 * activity with the same intent the launcher would send.
	 */
	private static APPLogin launch() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(APPLogin.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(APPLogin.class, launcher).setup().get();
	}

	@Test
	public void splashOpensMainScreenAfterTwoSeconds() {
		APPLogin splash = launch();
		ShadowActivity shadow = shadowOf(splash);
		// No activity may be started before the main looper's clock moves forward.
		assertNull(shadow.getNextStartedActivity());

		// Advancing the paused main looper by two seconds runs the delayed hand-over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadow.getNextStartedActivity();
		assertEquals(MainAcitvity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Building MainAcitvity from the captured intent checks that the intent yields a screen
		// holding the call log list.
		MainAcitvity main = Robolectric.buildActivity(MainAcitvity.class, next).setup().get();
		assertTrue(main.findViewById(R.id.call_log_list) instanceof ListView);
	}

	@Test
	public void tapOpensMainScreenOnce() {
		APPLogin splash = launch();
		((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
		assertTrue(splash.isFinishing());
		ShadowActivity shadow = shadowOf(splash);
		assertEquals(MainAcitvity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		// Five seconds covers the two-second delay, so a second start here would mean the tap left
		// the timer armed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadow.getNextStartedActivity());
	}
}
