/*
 * Checks that each of the five main-menu buttons shows its label from resources and opens its
 * section's activity.
 */
package de.gardazo.se.halt.mainmenu;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.about.AboutActivity;
import de.gardazo.se.halt.disclaimer.DisclaimerActivity;
import de.gardazo.se.halt.emergencyplan.EmergencyplanFirstQuestionActivity;
import de.gardazo.se.halt.game.Start;
import de.gardazo.se.halt.infopart.InfoPartListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void fiveLabelledButtonsOpenTheirSections() throws Exception {
		MainMenuActivity menu = Host.open(MainMenuActivity.class);
		// The three arrays run in parallel: index i pairs a button with its label and with the
		// activity it must open.
		int[] buttons = { R.id.buttonEmergencyplan, R.id.buttonGame, R.id.buttonInfopart, R.id.buttonAbout, R.id.buttonDisclaimer };
		int[] labels = { R.string.mainmenu_emergencyplan, R.string.mainmenu_game, R.string.mainmenu_infopart, R.string.mainmenu_about, R.string.mainmenu_disclaimer };
		Class<?>[] screens = { EmergencyplanFirstQuestionActivity.class, Start.class, InfoPartListActivity.class, AboutActivity.class, DisclaimerActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(menu.getString(labels[i]), ((Button) menu.findViewById(buttons[i])).getText().toString());
			// Host.click returns the activity the click started, and it is compared by its exact
			// class.
			assertEquals(screens[i], Host.click(menu, buttons[i]).getClass());
		}
	}
}
