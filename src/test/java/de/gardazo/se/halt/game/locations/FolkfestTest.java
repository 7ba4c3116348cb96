/*
 * Drives the folk-festival screens under Robolectric, checking which situation number each button
 * stores in the Game singleton and which screen, text and picture follows. Each test starts or
 * sets up a game, opens or clicks into an activity, advances the clock with Host.idle and then
 * inspects the next activity. The bumper-car test accepts any of its possible outcomes and checks
 * the screen that matches the one that occurred.
 */
package de.gardazo.se.halt.game.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.Play;
import de.gardazo.se.halt.game.locations.general.GameOverActivity;
import de.gardazo.se.halt.game.locations.general.HelpSituationActivity;
import de.gardazo.se.halt.game.locations.general.OfferDrinkActivity;

@RunWith(RobolectricTestRunner.class)
public class FolkfestTest {
	/**
	 * Layout whose background holds the picture on the general comment screens.
	 */
	private static final int PICTURE = R.id.game_general_comment_rl;

	@Before
	public void setUp() {
		// Each test starts from a new game with 0; the first test replaces it with a game started
		// with 3.
		Play.newGame(0);
	}

	private static int situation() {
		return Game.getInstance().getSituation();
	}

	@Test
	public void bumperCarsEndInACrashAThirdPartysCrashOrNothing() throws Exception {
		Play.newGame(3);
		Activity fest = Host.open(FolkfestActivity.class);
		Activity drink = Host.click(fest, R.id.game_folkfestival_btn_offerdrink);
		assertTrue(drink instanceof OfferDrinkActivity && situation() == 17);
		assertTrue(Play.shows(drink, R.id.game_question_answer_question, R.array.trink_angebot_volksfest));
		Activity car = Host.click(fest, R.id.game_folkfestival_btn_autoscooter);
		assertEquals(16, situation());
		Play.clip(car, 2000);
		// The outcome is read after Play.clip and before Host.idle lets any follow-up screen
		// start.
		int outcome = situation();
		Host.idle(2000);
		// If the situation is still 16 there was no crash: the ride screen closes and nothing new
		// is started.
		if (outcome == 16) {
			assertTrue(car.isFinishing());
			assertNull(Host.started());
		} else {
			// Situation 20 leads to the help screen, and 18 or 19 to the crash screen.
			assertEquals(outcome == 20 ? HelpSituationActivity.class : FolkfestBumperCrashActivity.class, Host.follow().getClass());
			assertTrue(outcome >= 18 && outcome <= 20);
		}
	}

	@Test
	public void aboveThreePerMilleTheRideIsRefusedWithAComment() throws Exception {
		Play.newGame(4);
		Activity car = Host.click(Host.open(FolkfestActivity.class), R.id.game_folkfestival_btn_autoscooter);
		assertEquals(29, situation());
		Host.idle(3000);
		assertTrue(car.isFinishing());
		Activity comment = Host.follow();
		// The refusal text contains a %name placeholder, which is replaced by the player's name.
		assertEquals(comment.getString(R.string.game_folkfest_bumper_rejected_text).replace("%name", Play.NAME),
				Play.text(comment, R.id.game_general_comment_text));
		assertEquals(R.drawable.game_folkfestival_bumpercar_rejected, Play.background(comment, PICTURE));
	}

	@Test
	public void aSufferedCrashShowsTwoPicturesACausedOneOneBeforeTheGameEnds() throws Exception {
		// The situation is set before the screen opens, so the crash screen starts with it already
		// in place.
		Game.getInstance().setSituation(19);
		Activity crash = Host.open(FolkfestBumperCrashActivity.class);
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_suffered1, Play.background(crash, PICTURE));
		Host.idle(3000);
		crash = Host.follow();
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_suffered2, Play.background(crash, PICTURE));
		Host.idle(3000);
		assertTrue(Host.follow() instanceof GameOverActivity);

		// Situation 18 shows one picture and goes to game over after 3000 ms, where 19 needed two
		// 3000 ms steps.
		Game.getInstance().setSituation(18);
		crash = Host.open(FolkfestBumperCrashActivity.class);
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_caused, Play.background(crash, PICTURE));
		Host.idle(3000);
		assertTrue(Host.follow() instanceof GameOverActivity);
	}
}
