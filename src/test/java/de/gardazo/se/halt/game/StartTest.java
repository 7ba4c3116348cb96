/*
 * Tests the game menu reached from the main menu. Before each test the singleton Game is reset and
 * the settings and highscore files are deleted, so every test starts without saved data. It covers
 * the start button writing settings only when no settings file exists, the highscore view showing
 * the defaults without ranking anyone, exit returning to the main menu, and the instructions
 * screen.
 */
package de.gardazo.se.halt.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TableRow;
import android.widget.TextView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Activity menu;

	@Before
	public void openGameMenu() throws Exception {
		Game.getInstance().reset();
		menu = Host.click(Host.open(MainMenuActivity.class), R.id.buttonGame);
		menu.deleteFile("settings");
		menu.deleteFile("highscoredata");
	}

	private String row(Activity highscore, int row, int column) {
		return ((TextView) ((TableRow) highscore.findViewById(row)).getChildAt(column)).getText().toString();
	}

	@Test
	public void startWritesSettingsHighscoreViewOnlyExitToMainMenu() throws Exception {
		Activity choose = Host.click(menu, R.id.StartButton);
		assertEquals(ChooseGameCharacterActivity.class, choose.getClass());
		// The settings file must hold a serialised map with exactly "intro" set to "1".
		assertEquals(Collections.singletonMap("intro", "1"), new ObjectInputStream(menu.openFileInput("settings")).readObject());
		menu = Host.click(choose, R.id.gameButtonBack);
		Activity highscore = Host.click(menu, R.id.highscoreButton);
		// With the character reset and no saved file, the default list is shown and no one is
		// ranked, so there is no toast.
		assertNull(ShadowToast.getLatestToast());
		assertEquals("Jiri Stajner", row(highscore, R.id.TableRow01, 1));
		assertEquals("-20", row(highscore, R.id.TableRow10, 2));
		menu.findViewById(R.id.ExitButton).performClick();
		Intent exit = Host.started();
		assertEquals(MainMenuActivity.class.getName(), exit.getComponent().getClassName());
		assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void startKeepsExistingSettings() throws Exception {
		// The start button must leave an existing settings file as it is, even one that is not a
		// serialised map.
		FileOutputStream out = menu.openFileOutput("settings", 0);
		out.write('x');
		out.close();
		assertEquals(ChooseGameCharacterActivity.class, Host.click(menu, R.id.StartButton).getClass());
		assertEquals('x', menu.openFileInput("settings").read());
	}

	@Test
	public void instructionsShowTextAndBackButtonCloses() throws Exception {
		Activity instructions = Host.click(menu, R.id.StartInstructionsButton);
		String html = shadowOf((WebView) instructions.findViewById(R.id.gameInstructionWebView)).getLastLoadDataWithBaseURL().data;
		assertEquals("<p align='justify'>" + instructions.getString(R.string.instructionText) + "</p>", html);
		// The button only has to finish the instructions screen; no intent is checked.
		instructions.findViewById(R.id.gameButtonMainMenu).performClick();
		assertTrue(instructions.isFinishing());
	}
}
