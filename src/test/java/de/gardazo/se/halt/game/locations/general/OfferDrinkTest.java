/*
 * Tests the drink-offer screen opened from the bar. Accepting adds one to the alcohol and shows
 * the offer again; declining closes the screen and starts nothing. In a game started with 3 the
 * decline button is hidden, and accepting again after an extra drink ends the game.
 */
package de.gardazo.se.halt.game.locations.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.GameCharacter;
import de.gardazo.se.halt.game.Play;
import de.gardazo.se.halt.game.locations.BarActivity;

@RunWith(RobolectricTestRunner.class)
public class OfferDrinkTest {
	/**
	 * Both helpers find the answer button by the string array its text comes from.
	 */
	private static Button accept(Activity offer) {
		return Play.answer(offer, R.array.trink_angebot_annahme);
	}

	private static Button decline(Activity offer) {
		return Play.answer(offer, R.array.trink_angebot_ablehnen);
	}

	@Test
	public void acceptingAddsAlcoholAndOffersAgainDecliningReturns() throws Exception {
		GameCharacter me = Play.newGame(0);
		Activity offer = Host.click(Host.open(BarActivity.class), R.id.game_bar_btn_offerdrink);
		assertEquals(21, Game.getInstance().getSituation());
		assertEquals(R.drawable.game_bar_offerdrink, Play.background(offer, R.id.game_question_answer_rl));
		assertTrue(Play.shows(offer, R.id.game_question_answer_question, R.array.trink_angebot));
		accept(offer).performClick();
		// Once one answer is clicked, the other is hidden.
		assertEquals(View.INVISIBLE, decline(offer).getVisibility());
		assertEquals(1, me.getAlcohol());
		Host.idle(1500);
		offer = Host.follow();
		assertTrue(offer instanceof OfferDrinkActivity);
		decline(offer).performClick();
		assertEquals(View.INVISIBLE, accept(offer).getVisibility());
		// 1500 ms after declining, the offer screen finishes and nothing else starts. The alcohol
		// stays at 1.
		Host.idle(1500);
		assertTrue(offer.isFinishing());
		assertNull(Host.started());
		assertEquals(1, me.getAlcohol());
	}

	@Test
	public void fromThreePerMilleDecliningIsHiddenAndDeathEndsTheGame() throws Exception {
		GameCharacter me = Play.newGame(3);
		// Situation 21 is set directly; it is the same value the bar's offer button stored in the
		// first test.
		Game.getInstance().setSituation(21);
		Activity offer = Host.open(OfferDrinkActivity.class);
		assertEquals(View.INVISIBLE, decline(offer).getVisibility());
		accept(offer).performClick();
		Host.idle(1500);
		offer = Host.follow();
		assertTrue(offer instanceof OfferDrinkActivity);
		// acceptAlcohol adds a drink outside the screen, so the next accept leads to game over.
		me.acceptAlcohol();
		accept(offer).performClick();
		Host.idle(1500);
		assertTrue(Host.follow() instanceof GameOverActivity);
	}
}
