/*
 * Goes through the house-party screen's three buttons and checks the situation number each one
 * stores and the screen it opens. It then accepts the bedroom offer and checks the comment that
 * follows.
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
import de.gardazo.se.halt.game.Play;
import de.gardazo.se.halt.game.locations.general.HelpSituationActivity;
import de.gardazo.se.halt.game.locations.general.OfferDrinkActivity;

@RunWith(RobolectricTestRunner.class)
public class HousepartyTest {
	@Test
	public void offersADrinkADrunkenPersonAndTheBedroom() throws Exception {
		Play.newGame(0);
		Activity party = Host.open(HousepartyActivity.class);
		Activity drink = Host.click(party, R.id.game_houseparty_btn_offerdrink);
		// The general drink-offer screen is marked with situation 14 here and shows the
		// house-party picture.
		assertTrue(drink instanceof OfferDrinkActivity && Game.getInstance().getSituation() == 14);
		assertEquals(R.drawable.game_houseparty_offerdrink, Play.background(drink, R.id.game_question_answer_rl));
		Activity drunken = Host.click(party, R.id.game_houseparty_btn_drunkenperson);
		assertTrue(drunken instanceof HelpSituationActivity && Game.getInstance().getSituation() == 13);
		assertEquals(party.getString(R.string.game_houseparty_drunken_person_story), Play.text(drunken, R.id.game_question_answer_question));

		Activity bedroom = Host.click(party, R.id.game_houseparty_btn_bedroom);
		assertEquals(12, Game.getInstance().getSituation());
		// Play.answer finds the answer button by its text. The comment appears 1500 ms after the
		// offer is accepted.
		Play.answer(bedroom, party.getString(R.string.game_houseparty_bedroom_accept)).performClick();
		Host.idle(1500);
		Activity comment = Host.follow();
		assertEquals("Tester, das war ein schöner Moment. Gut, dass du nüchtern genug warst!",
				Play.text(comment, R.id.game_general_comment_text));
		// The comment screen closes itself 3000 ms after it appears.
		Host.idle(3000);
		assertTrue(comment.isFinishing());
	}
}
