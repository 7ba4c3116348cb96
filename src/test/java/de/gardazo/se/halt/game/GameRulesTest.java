/*
 * Pins the scoring of GameCharacter without any UI. score drives a fresh character through 30
 * rounds and calls each action only while its count is not yet reached, so the counts stay
 * independent. The last test checks when the shared Game reports game over.
 */
package de.gardazo.se.halt.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameRulesTest {
	private static int score(int alcohol, int helped, int failed, int won, int lost) {
		GameCharacter c = new GameCharacter();
		for (int i = 0; i < 30; i++) {
			if (i < alcohol) c.acceptAlcohol();
			if (i < helped) c.helpActionDone(true);
			if (i < failed) c.helpActionDone(false);
			if (i < won) c.actionDone(true);
			if (i < lost) c.actionDone(false);
		}
		return c.getScore();
	}

	@Test
	public void alcoholAddsThePointsOfEveryLevelReachedUpToSix() {
		assertEquals(0, score(0, 0, 0, 0, 0));
		assertEquals(25, score(1, 0, 0, 0, 0));
		assertEquals(10, score(3, 0, 0, 0, 0));
		assertEquals(-60, score(5, 0, 0, 0, 0));
		// Per-drink points are summed: one drink gives 25, three give 10, five give -60, and from
		// six drinks on the total stays at -100.
		assertEquals(-100, score(6, 0, 0, 0, 0));
		assertEquals(-100, score(21, 0, 0, 0, 0));
	}

	@Test
	public void helpAndActionsCountInSteps() {
		assertEquals(30, score(0, 1, 0, 0, 0));
		assertEquals(150, score(0, 7, 0, 0, 0));
		assertEquals(160, score(0, 8, 0, 0, 0));
		assertEquals(170, score(0, 9, 0, 0, 0));
		assertEquals(-15, score(0, 0, 1, 0, 0));
		assertEquals(-35, score(0, 0, 2, 0, 0));
		assertEquals(-60, score(0, 0, 3, 0, 0));
		assertEquals(20 - 30, score(0, 0, 0, 1, 1));
		// The parts add up: two drinks 25, two helps 50, one failed help -15, two wins 40 and two
		// losses -60.
		assertEquals(25 + 50 - 15 + 40 - 60, score(2, 2, 1, 2, 2));
	}

	@Test
	public void gameIsOverWhenDeadOrBackAtTheMarketplaceWithAllVisited() {
		GameCharacter me = Play.newGame(4);
		Game game = Game.getInstance();
		assertFalse(game.isGameOver());
		me.acceptAlcohol();
		assertFalse(me.isDead());
		me.acceptAlcohol();
		// Starting from four drinks, the fifth leaves the player alive and the sixth kills, which
		// ends the game.
		assertTrue(me.isDead() && game.isGameOver());

		Play.newGame(0);
		for (int place : new int[] { 1, 2, 4, 5 })
			game.setVisited(place, true);
		game.setSituation(0);
		assertFalse(game.isGameOver());
		// With places 1, 2, 4 and 5 visited, the test expects game over at situation 0 only after
		// situation 6 has been entered in between.
		game.setSituation(6);
		assertFalse(game.isGameOver());
		game.setSituation(0);
		assertTrue(game.isGameOver());
	}
}
