package de.gardazo.se.halt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The host's part in the tests: starts activities the way the system would and follows the
 * intents that the app hands to it.
 */
public final class Host {
	private Host() {
	}

	public static <T extends Activity> T open(Class<T> activity) {
		return Robolectric.buildActivity(activity).setup().get();
	}

	/** The next intent that the app asked the system to start, or null. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the activity of the next started intent, as the system would. */
	public static Activity follow() throws ClassNotFoundException {
		Intent intent = started();
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Clicks a view and starts what the click asked for. */
	public static Activity click(Activity activity, int viewId) throws ClassNotFoundException {
		activity.findViewById(viewId).performClick();
		return follow();
	}

	/** Lets the main looper's clock run, so that timers fire. */
	public static void idle(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	public static boolean shown(Activity activity, int viewId) {
		return activity.findViewById(viewId).getVisibility() == View.VISIBLE;
	}
}
