/*
 * Tests the help-situation screen reached from the folk festival's drunken person. The chosen
 * answer changes the score and hides the other answer, and after 1500 ms a praise or blame comment
 * follows. A game started with 3 leaves only the wrong answer visible.
 */
package de.gardazo.se.halt.game.locations.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.Play;
import de.gardazo.se.halt.game.locations.FolkfestActivity;

@RunWith(RobolectricTestRunner.class)
public class HelpSituationTest {
	private static final int COMMENT = R.id.game_general_comment_text;

	/**
	 * Opens the folk festival and clicks its drunken-person button, which starts the help screen.
	 */
	private static Activity drunkenPerson() throws Exception {
		return Host.click(Host.open(FolkfestActivity.class), R.id.game_folkfestival_btn_drunkenperson);
	}

	@Test
	public void helpingCountsAndIsPraisedByName() throws Exception {
		GameCharacter me = Play.newGame(0);
		Activity help = drunkenPerson();
		// Answer buttons are found by the string array their text comes from. assertNotSame shows
		// that the two lookups found different buttons.
		Button right = Play.answer(help, R.array.drunken_person_positiv_actions);
		Button wrong = Play.answer(help, R.array.folkfestival_drunken_person_negativ_actions);
		assertNotSame(right, wrong);
		right.performClick();
		right.performClick();
		assertEquals(View.INVISIBLE, wrong.getVisibility());
		// After two clicks on the right answer, the score is 30.
		assertEquals(30, me.getScore());
		Host.idle(1500);
		Activity comment = Host.follow();
		assertTrue(Play.shows(comment, COMMENT, R.array.compliments));
		assertEquals(R.drawable.game_general_thumgsup, Play.background(comment, R.id.game_general_comment_rl));
		Host.idle(3000);
		assertTrue(comment.isFinishing());
	}

	@Test
	public void fromThreePerMilleOnlyTheWrongAnswerIsLeftAndItIsBlamed() throws Exception {
		GameCharacter me = Play.newGame(3);
		Activity help = drunkenPerson();
		Button wrong = Play.answer(help, R.array.folkfestival_drunken_person_negativ_actions);
		assertEquals(View.INVISIBLE, Play.answer(help, R.array.drunken_person_positiv_actions).getVisibility());
		assertEquals(View.VISIBLE, wrong.getVisibility());
		wrong.performClick();
		// The expected score is written as 10 - 15, which is -5.
		assertEquals(10 - 15, me.getScore());
		Host.idle(1500);
		assertTrue(Play.shows(Host.follow(), COMMENT, R.array.blames));
	}
}
