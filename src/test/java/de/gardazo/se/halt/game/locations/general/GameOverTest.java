/*
 * Opens the game-over screen for chosen situation numbers and checks the picture and text it
 * picks. These depend on the situation, the player's help record and the alcohol drunk. It also
 * checks that the chance ending leads on to the highscore.
 */
package de.gardazo.se.halt.game.locations.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.HighscoreActivity;
import de.gardazo.se.halt.game.Play;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	private static final int TEXT = R.id.game_general_comment_text;
	private static final int PICTURE = R.id.game_general_comment_rl;

	/**
	 * Sets the situation first, so the screen opens with it already in place.
	 */
	private static Activity over(int situation) {
		Game.getInstance().setSituation(situation);
		return Host.open(GameOverActivity.class);
	}

	@Test
	public void showsAChancePictureWithItsTextThenTheHighscore() throws Exception {
		Play.newGame(6);
		Activity over = over(21);
		// The chance ending must match exactly one of the three text-and-picture pairs, with its
		// text and picture taken from the same pair.
		int matches = 0;
		for (int[] end : new int[][] { { R.string.game_gameover_death, R.drawable.game_general_gameover_death },
				{ R.string.game_gameover_runover, R.drawable.game_general_gameover_runover },
				{ R.string.game_gameover_ambulance, R.drawable.game_general_gameover_ambulance } })
			if (Play.text(over, TEXT).equals(over.getString(end[0])) && Play.background(over, PICTURE) == end[1])
				matches++;
		assertEquals(1, matches);
		Host.idle(3000);
		assertTrue(Host.follow() instanceof HighscoreActivity);
	}

	@Test
	public void aSufferedCrashEndsByTheHelpEarnedAndTheAlcoholDrunk() {
		Play.newGame(0);
		Activity over = over(30);
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_suffered_dead, Play.background(over, PICTURE));
		assertEquals(over.getString(R.string.game_folkfest_bumper_crash_suffered_dead), Play.text(over, TEXT));
		// A second new game replaces the first. With two successful help actions, situation 19
		// shows the going-home picture.
		GameCharacter me = Play.newGame(0);
		me.helpActionDone(true);
		me.helpActionDone(true);
		assertEquals(R.drawable.game_folkfestival_gohome, Play.background(over(19), PICTURE));
		// One accepted drink, with the same help record, turns the suffered crash into the
		// ambulance ending.
		me.acceptAlcohol();
		over = over(30);
		assertEquals(R.drawable.game_general_gameover_ambulance, Play.background(over, PICTURE));
		assertEquals(over.getString(R.string.game_folkfest_bumper_crash_suffered_ambulance), Play.text(over, TEXT));
		// Adding two failed help actions brings back the fatal picture.
		me.helpActionDone(false);
		me.helpActionDone(false);
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_suffered_dead, Play.background(over(30), PICTURE));
	}

	@Test
	public void fixedPicturesForTheBetAndTheCausedCrash() {
		Play.newGame(6);
		Activity over = over(26);
		assertEquals(R.drawable.game_bar_death, Play.background(over, PICTURE));
		assertEquals(over.getString(R.string.game_bar_regulars_death_text), Play.text(over, TEXT));
		assertEquals(R.drawable.game_folkfestival_bumpercar_crash_caused_dead, Play.background(over(18), PICTURE));
	}
}
