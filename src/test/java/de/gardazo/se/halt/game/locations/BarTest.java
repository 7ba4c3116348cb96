/*
 * Plays through three bar branches as the shared player "Tester": drinking with the regulars
 * followed by their bet, billiards when sober enough, and billiards while too drunk. Each step
 * clicks an answer chosen by its label, lets the looper run so that delayed intents are started,
 * and follows them. Clips are either prepared with a given length or made to fail.
 */
package de.gardazo.se.halt.game.locations;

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
import de.gardazo.se.halt.game.Play;
import de.gardazo.se.halt.game.locations.general.GameOverActivity;
import de.gardazo.se.halt.game.locations.general.HelpSituationCommentActivity;

@RunWith(RobolectricTestRunner.class)
public class BarTest {
	private static final int COMMENT = R.id.game_general_comment_text;

	private static Activity billiards() throws Exception {
		return Host.click(Host.open(BarActivity.class), R.id.game_bar_btn_billard);
	}

	@Test
	public void regularsOfferADrinkFirstAndThenABetWhoseClipEndsTheGame() throws Exception {
		GameCharacter me = Play.newGame(0);
		Activity regulars = Host.click(Host.open(BarActivity.class), R.id.game_bar_btn_regulars);
		assertTrue(Play.text(regulars, R.id.game_question_answer_question).contains("Komm, Tester"));
		Play.answer(regulars, R.array.trink_angebot_annahme).performClick();
		// Accepting the drink counts one alcohol at once, but the next screen starts only after
		// the 1500 ms delay.
		assertEquals(1, me.getAlcohol());
		Host.idle(1500);
		regulars = Host.follow();
		Play.answer(regulars, R.array.regulars_accept).performClick();
		Host.idle(1500);
		Activity bet = Host.follow();
		Play.clip(bet, 4000);
		// Preparing the 4000 ms bet clip already marks the player dead, and game over follows once
		// the clip's time has run.
		assertTrue(me.isDead());
		Host.idle(4000);
		Activity over = Host.follow();
		assertTrue(over instanceof GameOverActivity);
		assertEquals(over.getString(R.string.game_bar_regulars_death_text), Play.text(over, COMMENT));
	}

	@Test
	public void billiardsIsWonOrLostAndCommented() throws Exception {
		GameCharacter me = Play.newGame(3);
		Activity game = billiards();
		// The test does not fix the outcome: situation 23 is treated as a win and 24 as a loss,
		// and the matching branch is checked.
		boolean won = Game.getInstance().getSituation() == 23;
		assertTrue(won || Game.getInstance().getSituation() == 24);
		// Three drinks score 10, and a won action adds 20.
		assertEquals(10 + (won ? 20 : 0), me.getScore());
		Play.clip(game, 3000);
		Host.idle(3000);
		Activity comment = Host.follow();
		assertTrue(comment instanceof HelpSituationCommentActivity);
		assertTrue(Play.shows(comment, COMMENT, won ? R.array.billard_compliment : R.array.billard_cheer_up));
	}

	@Test
	public void aboveThreePerMilleTheGameIsLostAndCommentedEvenWithoutClip() throws Exception {
		GameCharacter me = Play.newGame(4);
		Activity game = billiards();
		assertEquals(25, Game.getInstance().getSituation());
		Play.clip(game, -1);
		assertEquals(25, Game.getInstance().getSituation());
		// At four drinks billiards goes straight to situation 25. A failing clip does not move it,
		// and the score is -20 for the drinks plus -30 for the lost action.
		assertEquals(-20 - 30, me.getScore());
		Play.clip(game, -1);
		Host.idle(0);
		// A clip error still leads to the comment once the looper has run.
		Activity comment = Host.follow();
		assertTrue(Play.shows(comment, COMMENT, R.array.billard_drunk_blames));
		assertEquals(R.drawable.game_bar_billard_fail, Play.background(comment, R.id.game_general_comment_rl));
		// The comment screen closes itself after 3000 ms.
		Host.idle(3000);
		assertTrue(comment.isFinishing());
	}
}
