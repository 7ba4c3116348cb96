package de.gardazo.se.halt;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start under its host, Robolectric: launches the manifest's launcher activity and
 * prints what the main menu shows. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0);
		Class<?> start = Class.forName(launcher.get(0).activityInfo.name);
		android.app.Activity activity = (android.app.Activity) Robolectric.buildActivity(start.asSubclass(android.app.Activity.class)).setup().get();
		System.out.println(activity.getTitle());
		for (int id : new int[] { R.id.buttonEmergencyplan, R.id.buttonGame, R.id.buttonInfopart, R.id.buttonAbout, R.id.buttonDisclaimer })
			System.out.println("[" + ((Button) activity.findViewById(id)).getText() + "]");
	}
}
