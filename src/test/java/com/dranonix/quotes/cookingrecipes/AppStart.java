/*
 * Drives a launch by hand. launch turns an intent into a set-up activity by the class name that
 * its component holds. frame advances the paused main looper by one frame delay. start runs frames
 * until the splash activity records an outgoing intent, then builds that screen from the same
 * intent.
 */
package com.dranonix.quotes.cookingrecipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app in its host, Robolectric, as Android would: the launcher activity plays frame
 * by frame until it asks for the next screen, which is then started; prints the rows of its
 * category list. Not a test: it asserts nothing, and the full test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Frames are drawn only as the clock moves, as on a device.
		ShadowChoreographer.setPaused(true);
		// The package manager's launch intent names an explicit component, which launch needs to
		// find the class.
		ActivityController<? extends Activity> splash = launch(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		Intent next;
		// Each pass plays one frame; the loop never ends if the splash never starts another
		// screen.
		while ((next = shadowOf(splash.get()).getNextStartedActivity()) == null) {
			frame();
		}
		// The splash is paused and stopped before the next screen is built, in the order Android
		// moves a screen to the background.
		splash.pause().stop();
		ListView list = (ListView) launch(next).get().findViewById(R.id.category_list);
		// The list has no children until a layout pass runs, so one frame is played before reading
		// rows.
		frame();
		for (int i = 0; i < list.getChildCount(); i++) {
			System.out.println(((TextView) list.getChildAt(i)).getText());
		}
	}

	private static ActivityController<? extends Activity> launch(Intent intent)
			throws ClassNotFoundException {
		// setup runs the whole lifecycle through resume and makes the activity visible. An intent
		// without a component gives null here and fails.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	private static void frame() {
		// With the choreographer paused, only this idle moves the clock, one frame at a time.
		shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
	}
}
