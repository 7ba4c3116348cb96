/*
 * Exercises the game's start and the shared header and footer through Robolectric. The singleton
 * Game is reset before each test, because every screen reads and writes it. choose opens the game
 * menu and clicks start to reach character creation. footer counts how many pitcher and hand
 * images were built from the red drawables and returns a "pitchers/hands" string, which is
 * compared against the player's alcohol and score.
 */
package de.gardazo.se.halt.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.locations.MarketPlaceActivity;
import de.gardazo.se.halt.game.locations.ParkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	private static final int[] PITCHERS = { R.id.game_footer_pitcher1, R.id.game_footer_pitcher2,
			R.id.game_footer_pitcher3, R.id.game_footer_pitcher4, R.id.game_footer_pitcher5 };
	private static final int[] HANDS = { R.id.game_footer_hand1, R.id.game_footer_hand2,
			R.id.game_footer_hand3, R.id.game_footer_hand4, R.id.game_footer_hand5 };

	@Before
	public void setUp() {
		Game.getInstance().reset();
	}

	private static Activity choose() throws Exception {
		return Host.click(Host.open(Start.class), R.id.StartButton);
	}

	/** Red pitchers and red hands of the footer, as "pitchers/hands". */
	private static String footer(Activity a) {
		return red(a, PITCHERS, R.drawable.game_footer_pitcher_red) + "/" + red(a, HANDS, R.drawable.game_footer_hand_red);
	}

	private static int red(Activity a, int[] ids, int drawable) {
		int n = 0;
		for (int id : ids)
			if (shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId() == drawable)
				n++;
		return n;
	}

	@Test
	public void characterCreationResetsTakesNameAndOpensMarketplace() throws Exception {
		// The shared state is changed first, so the assertions after choose prove that opening
		// character creation reset it.
		Game.getInstance().getGameCharacter().acceptAlcohol();
		Game.getInstance().setVisited(Game.SITUATION_PARK, true);
		Activity choose = choose();
		assertEquals(0, Game.getInstance().getGameCharacter().getAlcohol());
		assertFalse(Game.getInstance().isVisited(Game.SITUATION_PARK));
		Button next = choose.findViewById(R.id.choosecharacter_weiter_button);
		// With an empty name, the next button is disabled and shows its disabled caption.
		assertFalse(next.isEnabled());
		assertEquals(choose.getString(R.string.choosecharacter_weiter_button_disabled), next.getText().toString());
		EditText name = choose.findViewById(R.id.choosecharacter_editTextName);
		// The name is typed letter by letter, and the expected "Anna" shows that the first letter
		// is capitalised while typing.
		for (char c : "anna".toCharArray())
			name.append(String.valueOf(c));
		assertEquals("Anna", name.getText().toString());
		assertTrue(next.isEnabled());
		assertEquals(choose.getString(R.string.choosecharacter_weiter_button), next.getText().toString());
		Activity market = Host.click(choose, R.id.choosecharacter_weiter_button);
		assertEquals("Charakter erstellt.", ShadowToast.getTextOfLatestToast());
		assertTrue(market instanceof MarketPlaceActivity);
		assertEquals("Anna", Game.getInstance().getGameCharacter().getName());
		// Character creation must finish itself once the marketplace opens.
		assertTrue(choose.isFinishing());
	}

	@Test
	public void characterCreationCancelAndBackReturnToGameMenu() throws Exception {
		Activity choose = choose();
		EditText name = choose.findViewById(R.id.choosecharacter_editTextName);
		name.append("a");
		// Clearing the name after typing must disable next again, so the state has to follow every
		// text change.
		name.setText("");
		assertFalse(choose.findViewById(R.id.choosecharacter_weiter_button).isEnabled());
		assertTrue(Host.click(choose, R.id.gameButtonBack) instanceof Start);
		assertTrue(choose.isFinishing());
		choose = choose();
		// System back must explicitly start the game menu, just as the back button does, and not
		// merely finish the screen.
		choose.onBackPressed();
		assertEquals(Start.class.getName(), Host.started().getComponent().getClassName());
		assertTrue(choose.isFinishing());
	}

	@Test
	public void headerAndFooterFollowSituationAndLockBackDuringCountdown() throws Exception {
		Activity choose = choose();
		((EditText) choose.findViewById(R.id.choosecharacter_editTextName)).append("Bo");
		Activity market = Host.click(choose, R.id.choosecharacter_weiter_button);
		assertEquals("Marktplatz", ((TextView) market.findViewById(R.id.game_header_caption)).getText().toString());
		assertEquals(R.drawable.game_header_marketplace, shadowOf(((ImageView) market.findViewById(R.id.game_header_background)).getDrawable()).getCreatedFromResId());
		assertEquals("0/0", footer(market));
		GameCharacter player = Game.getInstance().getGameCharacter();
		// Two drinks and two successful helps (25 + 50 = 75 points) must light two pitchers and
		// three hands in the park footer.
		player.acceptAlcohol();
		player.acceptAlcohol();
		player.helpActionDone(true);
		player.helpActionDone(true);
		Activity walking = Host.click(market, R.id.game_marketplace_btn_park);
		assertEquals("Park", ((TextView) walking.findViewById(R.id.game_header_caption)).getText().toString());
		assertEquals(R.drawable.game_header_park, shadowOf(((ImageView) walking.findViewById(R.id.game_header_background)).getDrawable()).getCreatedFromResId());
		assertEquals("2/3", footer(walking));
		VideoView video = walking.findViewById(R.id.game_general_video_view);
		shadowOf(video).setDuration(1000);
		// Preparing a 1000 ms clip starts the countdown, and after 500 ms the footer progress bar
		// must have moved.
		shadowOf(video).getOnPreparedListener().onPrepared(null);
		Host.idle(500);
		assertTrue(((ProgressBar) walking.findViewById(R.id.game_footer_progress)).getProgress() > 0);
		Button back = walking.findViewById(R.id.game_header_btn);
		// During the countdown the header button has no listener and back is ignored. After a
		// further 450 ms the button must work and finish the screen.
		assertFalse(back.hasOnClickListeners());
		walking.onBackPressed();
		assertFalse(walking.isFinishing());
		Host.idle(450);
		back.performClick();
		assertTrue(walking.isFinishing());
	}

	@Test
	public void footerShowsAlcoholAndOneHandPerQuarterOfPositiveScore() {
		// alcohol, helps, failed actions (scores 25, 10, 40, -30, 90, 150), then red pitchers/hands
		int[][] rows = { { 1, 0, 0, 1, 1 }, { 4, 1, 0, 4, 0 }, { 3, 1, 0, 3, 1 }, { 0, 0, 1, 0, 0 }, { 5, 7, 0, 5, 3 }, { 0, 7, 0, 0, 5 } };
		for (int[] r : rows) {
			// Each row resets the shared game, or alcohol and score would pile up across rows.
			Game.getInstance().reset();
			GameCharacter player = Game.getInstance().getGameCharacter();
			for (int i = 0; i < r[0]; i++)
				player.acceptAlcohol();
			for (int i = 0; i < r[1]; i++)
				player.helpActionDone(true);
			for (int i = 0; i < r[2]; i++)
				player.actionDone(false);
			// Rows expect 25 and 40 points to give one hand, 90 to give three and 150 to give
			// five, while 10 or a negative score gives none. The message carries the actual score
			// so a failing row can be identified.
			assertEquals("score " + player.getScore(), r[3] + "/" + r[4], footer(Host.open(ParkActivity.class)));
		}
	}

	@Test
	public void allSituationsVisitedNeedsTheFivePlacesOnly() {
		Game game = Game.getInstance();
		assertFalse(game.areAllSituationsVisited());
		for (int place : new int[] { Game.SITUATION_PARK, Game.SITUATION_DISCO, Game.SITUATION_FOLKFESTIVAL, Game.SITUATION_BAR })
			game.setVisited(place, true);
		// Four places are not enough; the house party completes the set.
		assertFalse(game.areAllSituationsVisited());
		game.setVisited(Game.SITUATION_HOUSEPARTY, true);
		assertTrue(game.areAllSituationsVisited());
		game.reset();
		assertFalse(game.areAllSituationsVisited());
		// reset clears the five places but marks the marketplace and going home as visited.
		assertTrue(game.isVisited(Game.SITUATION_MARKETPLACE) && game.isVisited(Game.SITUATION_GOHOME));
	}
}
