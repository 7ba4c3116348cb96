/*
 * Drives the emergency plan as a user would. The first question leads to screen "0", either at
 * once or after a simulation dialog. Every plan screen is an EmergencyplanActivity whose id and
 * simulation flag travel as intent extras. The helpers chain together: go clicks a button, follows
 * the started intent and hands the result to screen, which checks the title, the text and the red
 * simulation notice. shows checks which of the five buttons are visible. The last test parses the
 * raw flowchart XML and checks every screen's fields and links without any UI.
 */
package de.gardazo.se.halt.emergencyplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@RunWith(RobolectricTestRunner.class)
public class EmergencyplanTest {
	private static final int YES = R.id.buttonYes, NO = R.id.buttonNo, NEXT = R.id.buttonNext, NEXT_TEXT = R.id.buttonNextText, GUIDE = R.id.buttonGuidance;

	@Before
	public void setUp() {
		// Every media file reports a length of 4000 ms. The sound test relies on this, because the
		// clip on screen 20 then ends exactly at 4000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
	}

	/** From the first question to screen "0"; a simulation only after its dialog's OK. */
	private static Activity start(boolean simulation) throws Exception {
		Activity first = Host.open(EmergencyplanFirstQuestionActivity.class);
		first.findViewById(simulation ? R.id.buttonJustSimulation : R.id.buttonRealEmergency).performClick();
		if (simulation) {
			// In simulation the button only opens a confirmation dialog, and nothing may be
			// started before its positive button is pressed.
			assertNull(Host.started());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(first.getString(R.string.emergencyPlanDialogSimulationTitle), shadowOf(dialog).getTitle().toString());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Dialog button clicks are delivered through the main looper, so idling it lets the OK
			// handler start the plan before follow reads the intent.
			Host.idle(0);
		}
		return screen(Host.follow(), "0", simulation);
	}

	private static String string(Context c, String name) {
		return c.getString(c.getResources().getIdentifier(name, "string", c.getPackageName()));
	}

	/** Checks that a is plan screen id, opened with its extras, showing its title and text. */
	private static Activity screen(Activity a, String id, boolean simulation) {
		assertTrue(a instanceof EmergencyplanActivity);
		assertEquals(id, a.getIntent().getStringExtra("id"));
		// The default is the opposite of the expected value, so a missing extra fails instead of
		// matching by chance.
		assertEquals(simulation, a.getIntent().getBooleanExtra("simulation", !simulation));
		assertEquals(string(a, "emergencyPlan" + id + "Title"), ((TextView) a.findViewById(R.id.Title)).getText().toString());
		String data = shadowOf((WebView) a.findViewById(R.id.Text)).getLastLoadDataWithBaseURL().data;
		// The notice is found by its red font tag. It counts only when it comes before the
		// screen's own text and the simulation string is present; a real emergency must show none
		// of this.
		int notice = data.indexOf("<font color='#cc0000'"), text = data.indexOf(string(a, "emergencyPlan" + id + "Text"));
		assertTrue(text >= 0);
		assertEquals(simulation, notice >= 0 && notice < text && data.contains(a.getString(R.string.emergencyPlanSimulation)));
		return a;
	}

	private static Activity go(Activity a, int button, String id) throws Exception {
		// The simulation flag of the current screen must carry over to the next one.
		return screen(Host.click(a, button), id, a.getIntent().getBooleanExtra("simulation", false));
	}

	private static void shows(Activity a, Integer... buttons) {
		// All five buttons are checked: each listed button must be shown and each unlisted one
		// hidden.
		for (int b : new int[] { YES, NO, NEXT, NEXT_TEXT, GUIDE })
			assertEquals(Arrays.asList(buttons).contains(b), a.findViewById(b).isShown());
	}

	private static void mainMenu(Activity a, int button) throws Exception {
		Activity menu = Host.click(a, button);
		assertTrue(menu instanceof MainMenuActivity);
		// The menu must be reached with CLEAR_TOP, which drops the plan screens stacked above it.
		assertTrue((menu.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void firstQuestionStartsSimulationAfterConfirmationRealAtOnceAndReturnsToMenu() throws Exception {
		start(true);
		start(false);
		mainMenu(Host.open(EmergencyplanFirstQuestionActivity.class), R.id.buttonMainMenu);
	}

	@Test
	public void planStepsShowTheirButtonsAndOpenTheLinkedScreens() throws Exception {
		Activity a = start(true);
		shows(a, YES, NO);
		// Path: 0 with yes goes to 2, then no goes to 7, which offers only next; next goes to 8,
		// which offers yes, no and guidance.
		a = go(go(a, YES, "2"), NO, "7");
		shows(a, NEXT);
		a = go(a, NEXT, "8");
		shows(a, YES, NO, GUIDE);
		// Guidance opens 9, whose next returns to 8. No then goes to 19 and next to 20, whose
		// next-text button leads to 24. On 24, next returns to the main menu.
		a = go(go(go(a, GUIDE, "9"), NEXT, "8"), NO, "19");
		a = go(a, NEXT, "20");
		shows(a, NEXT_TEXT);
		mainMenu(go(a, NEXT_TEXT, "24"), NEXT);
	}

	@Test
	public void callScreenDialsInEmergencyAndOnlyShowsDialogInSimulation() throws Exception {
		for (boolean simulation : new boolean[] { false, true }) {
			// Yes three times reaches call screen 5. The started intent is read right after
			// arrival, so in a real emergency the dialer for 112 must open on arrival, not on a
			// click.
			Activity a = go(go(go(start(simulation), YES, "2"), YES, "3"), YES, "5");
			Intent dial = Host.started();
			// In simulation the call button is disabled and an alert with the 112 title is shown
			// instead.
			assertEquals(!simulation, a.findViewById(R.id.buttonEmergencyCall).isEnabled());
			if (simulation) {
				assertNull(dial);
				assertEquals(a.getString(R.string.emergencyPlan112Title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			} else {
				assertEquals(Intent.ACTION_DIAL, dial.getAction());
				assertEquals("tel:112", dial.getDataString());
				a.findViewById(R.id.buttonEmergencyCall).performClick();
				assertEquals("tel:112", Host.started().getDataString());
			}
		}
	}

	@Test
	public void soundAdvancesToItsLinkWhenItEndsUnlessButtonOrBackStopsIt() throws Exception {
		// Screen 19 is reached once and kept, so screen 20 can be entered twice from it below.
		Activity s19 = go(go(go(go(start(true), YES, "2"), NO, "7"), NEXT, "8"), NO, "19");
		go(s19, NEXT, "20");
		// With the 4000 ms length set above, nothing is started at 3500 ms, and the sound's link,
		// screen 21, is started after the remaining 500 ms.
		Host.idle(3500);
		assertNull(Host.started());
		Host.idle(500);
		go(screen(Host.follow(), "21", true), NEXT_TEXT, "24");
		// Pressing next-text on 21 before its sound ends must cancel the sound's link, so nothing
		// starts even 9000 ms later.
		Host.idle(9000);
		assertNull(Host.started());
		// Back on a fresh screen 20 must likewise cancel the pending advance.
		go(s19, NEXT, "20").onBackPressed();
		Host.idle(9000);
		assertNull(Host.started());
	}

	@Test
	public void everyFlowchartScreenLoadsWithTextsAndLinksToExistingScreens() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(c.getResources().openRawResource(R.raw.emergencyplanflowchart)).getElementsByTagName("screen");
		// linked is seeded with "0", the entry screen opened by the first question, so the final
		// check does not need another screen to link to it.
		Set<String> ids = new HashSet<>(), linked = new HashSet<>(List.of("0"));
		for (int i = 0; i < nodes.getLength(); i++)
			ids.add(((Element) nodes.item(i)).getAttribute("id"));
		for (String id : ids) {
			Screen s = new ScreenInformations(c).getScreenInformations(id);
			assertFalse(id, s.getTitle().isEmpty() || s.getText().isEmpty());
			// A screen needs a next target, or both yes and no; && binds tighter than ||.
			assertTrue(id, !s.getButtonNext().isEmpty() || !s.getButtonYes().isEmpty() && !s.getButtonNo().isEmpty());
			// The call and next-text fields are flags: each must be empty or exactly "yes".
			assertTrue(id, List.of("", "yes").containsAll(List.of(s.getEmergencyCall(), s.getButtonNextText())));
			// A sound file and its link must be both empty or both set, and a set file must name
			// an existing raw resource, that is, a non-zero identifier.
			assertEquals(id, s.getPlaySoundFile().isEmpty(), s.getPlaySoundLink().isEmpty());
			assertTrue(id, s.getPlaySoundFile().isEmpty() || c.getResources().getIdentifier(s.getPlaySoundFile(), "raw", c.getPackageName()) != 0);
			for (String link : List.of(s.getButtonYes(), s.getButtonNo(), s.getButtonNext(), s.getButtonGuidance(), s.getPlaySoundLink())) {
				// Each link must be empty, the terminal "end", or the id of another screen.
				assertTrue(id + " -> " + link, link.isEmpty() || link.equals("end") || ids.contains(link));
				linked.add(link);
			}
		}
		// Every screen must appear as some link target, and at least one link must be "end".
		assertTrue(linked.containsAll(ids) && linked.contains("end"));
	}
}
