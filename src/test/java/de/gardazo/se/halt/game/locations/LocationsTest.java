/*
 * Covers the marketplace hub and the walking clip that leads from it to each place, as well as the
 * park and disco screens reached that way. A game is entered through the start menu and character
 * creation. Each place button passes its target class to WalkingActivity, which opens that class
 * when its video ends or fails twice. Robolectric shadows replace real playback, dialogs and
 * toasts, so the tests fire the video listeners and set the clip duration themselves.
 */
package de.gardazo.se.halt.game.locations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.Game;
import de.gardazo.se.halt.game.HighscoreActivity;
import de.gardazo.se.halt.game.Start;
import de.gardazo.se.halt.game.locations.general.HelpSituationActivity;
import de.gardazo.se.halt.game.locations.general.OfferDrinkActivity;
import de.gardazo.se.halt.game.locations.general.WalkingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {
	@Before
	public void setUp() {
		// Resetting the singleton keeps visited places and the situation from one test from
		// carrying into the next.
		Game.getInstance().reset();
	}

	/** Game menu, character creation with a name, continue: the marketplace. */
	private static Activity market() throws Exception {
		Activity choose = Host.click(Host.open(Start.class), R.id.StartButton);
		((EditText) choose.findViewById(R.id.choosecharacter_editTextName)).append("Bo");
		return Host.click(choose, R.id.choosecharacter_weiter_button);
	}

	private static VideoView video(Activity a) {
		VideoView video = a.findViewById(R.id.game_general_video_view);
		// A fixed 2000 ms duration makes the end of the clip predictable; the 1990 + 10 ms steps
		// below fall on either side of it.
		shadowOf(video).setDuration(2000);
		return video;
	}

	/** From the marketplace through the walking clip to a place. */
	private static Activity walkTo(Activity market, int button) throws Exception {
		Activity walking = Host.click(market, button);
		// Robolectric does not play video, so the prepared callback is called by hand with a null
		// player.
		shadowOf(video(walking)).getOnPreparedListener().onPrepared(null);
		Host.idle(2000);
		return Host.follow();
	}

	private static String startedClass() {
		Intent next = Host.started();
		// Returns null when nothing was started, so callers can assert that no next screen opened.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void marketplaceSendsToSixPlacesOnceThroughWalking() throws Exception {
		Activity market = market();
		int[] buttons = { R.id.game_marketplace_btn_park, R.id.game_marketplace_btn_disco, R.id.game_marketplace_btn_gohome,
				R.id.game_marketplace_btn_folkfest, R.id.game_marketplace_btn_bar, R.id.game_marketplace_btn_houseparty };
		Class<?>[] places = { ParkActivity.class, DiscoActivity.class, HighscoreActivity.class, FolkfestActivity.class,
				BarActivity.class, HousepartyActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			ImageView button = market.findViewById(buttons[i]);
			button.performClick();
			// Every place, including home, goes through WalkingActivity, which gets the target
			// class under WalkingActivity.KEY. Home leads to HighscoreActivity.
			Intent walking = Host.started();
			assertEquals(WalkingActivity.class.getName(), walking.getComponent().getClassName());
			assertEquals(places[i], walking.getSerializableExtra(WalkingActivity.KEY));
			// After one click the button shows the visited drawable, and a second click starts
			// nothing.
			assertEquals(R.drawable.game_general_btn_visited, shadowOf(button.getDrawable()).getCreatedFromResId());
			button.performClick();
			assertNull(Host.started());
		}
	}

	@Test
	public void marketplaceBackAndHeaderAskBeforeEndingTheGame() throws Exception {
		Activity market = market();
		market.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(market.getString(R.string.game_dialog_title), shadowOf(dialog).getTitle().toString());
		// The negative button only closes the dialog: the marketplace stays open and nothing
		// starts.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Host.idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(market.isFinishing());
		assertNull(Host.started());
		market.findViewById(R.id.game_header_btn).performClick();
		// The header button opens the same confirmation. Its positive button returns to Start and
		// finishes the marketplace.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.idle(0);
		assertEquals(Start.class.getName(), startedClass());
		assertTrue(market.isFinishing());
	}

	@Test
	public void marketplaceOpensHighscoreOnceAllPlacesAreVisited() throws Exception {
		Activity market = market();
		// With places 1 to 5 marked in Game, the house-party visit below is expected to complete
		// the set.
		for (int place = 1; place <= 5; place++)
			Game.getInstance().setVisited(place, true);
		walkTo(market, R.id.game_marketplace_btn_houseparty).onBackPressed();
		// Going back from the house party does not resume the marketplace in this test, so
		// onResume is called directly. The toast shows that the check runs on resume.
		new Instrumentation().callActivityOnResume(market);
		assertEquals(market.getString(R.string.game_marketplace_toast), ShadowToast.getTextOfLatestToast());
		// The highscore starts between 2900 and 3000 ms after the resume.
		Host.idle(2900);
		assertNull(Host.started());
		Host.idle(100);
		assertEquals(HighscoreActivity.class.getName(), startedClass());
		assertTrue(market.isFinishing());
	}

	@Test
	public void walkingOpensThePlaceWhenTheClipEnds() throws Exception {
		Activity walking = Host.click(market(), R.id.game_marketplace_btn_bar);
		shadowOf(video(walking)).getOnPreparedListener().onPrepared(null);
		// 1990 ms is just short of the 2000 ms clip set in video(), so the bar must not have
		// started yet.
		Host.idle(1990);
		assertNull(Host.started());
		Host.idle(10);
		assertEquals(BarActivity.class.getName(), startedClass());
		assertTrue(walking.isFinishing());
	}

	@Test
	public void walkingTriesTheSecondClipThenGoesOnAtOnce() throws Exception {
		Activity walking = Host.click(market(), R.id.game_marketplace_btn_folkfest);
		VideoView video = video(walking);
		// The first playback error switches to the low-quality walking clip and does not leave the
		// screen.
		shadowOf(video).getOnErrorListener().onError(null, 0, 0);
		Host.idle(0);
		assertNull(Host.started());
		assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.game_general_walking_lq));
		// A second error skips the walk and opens the destination at once.
		shadowOf(video).getOnErrorListener().onError(null, 0, 0);
		Host.idle(0);
		assertEquals(FolkfestActivity.class.getName(), startedClass());
	}

	@Test
	public void parkLeadsToDogDrunkenPersonAndDrinkOffer() throws Exception {
		Activity park = walkTo(market(), R.id.game_marketplace_btn_park);
		assertTrue(park instanceof ParkActivity);
		int[] buttons = { R.id.game_park_btn_dog, R.id.game_park_btn_drunkenperson, R.id.game_park_btn_offerdrink };
		Class<?>[] next = { HelpSituationActivity.class, HelpSituationActivity.class, OfferDrinkActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			park.findViewById(buttons[i]).performClick();
			assertEquals(next[i].getName(), startedClass());
			// The three park buttons store situations 7, 8 and 9 in that order.
			assertEquals(7 + i, Game.getInstance().getSituation());
		}
	}

	@Test
	public void discoDanceEndsInBrawlDrunkenDancerOrBackAndBarOffersDrink() throws Exception {
		Activity disco = walkTo(market(), R.id.game_marketplace_btn_disco);
		disco.findViewById(R.id.game_disco_btn_offerdrink).performClick();
		assertEquals(OfferDrinkActivity.class.getName(), startedClass());
		assertEquals(Game.DISCO_BARSITUATION, Game.getInstance().getSituation());
		Activity dance = Host.click(disco, R.id.game_disco_btn_dancefloor);
		assertTrue(dance instanceof DiscoDanceActivity);
		shadowOf(video(dance)).getOnPreparedListener().onPrepared(null);
		// The dance clip also runs 2000 ms: the screen is still open at 1990 ms and finishing at
		// 2000 ms.
		Host.idle(1990);
		assertFalse(dance.isFinishing());
		Host.idle(10);
		assertTrue(dance.isFinishing());
		String next = startedClass();
		int situation = Game.getInstance().getSituation();
		// Any of three outcomes is accepted. With no next screen, the situation must be the help
		// one. Otherwise the help screen opens with either the brawl situation or the help
		// situation.
		if (next == null)
			assertEquals(Game.DISCO_DANCESITUATION_HELP, situation);
		else
			assertTrue(next.equals(HelpSituationActivity.class.getName())
					&& (situation == Game.DISCO_DANCESITUATION_BRAWL || situation == Game.DISCO_DANCESITUATION_HELP));
	}
}
