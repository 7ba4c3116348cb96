/*
 * Checks the about and disclaimer screens in the same way. Each screen is opened from the main
 * menu. Its web view must receive the string resource wrapped in a justified paragraph as HTML,
 * its main-menu button must ask for the main menu with CLEAR_TOP, and back must finish it.
 */
package de.gardazo.se.halt.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import de.gardazo.se.halt.Host;
import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AboutDisclaimerTest {
	@Test
	public void justifiedHtmlMainMenuAndBack() throws Exception {
		check(R.id.buttonAbout, R.id.aboutWebView, R.string.aboutText, R.id.buttonAboutMainMenu);
		check(R.id.buttonDisclaimer, R.id.disclaimerWebView, R.string.disclaimerText, R.id.buttonDisclaimerMainMenu);
	}

	private void check(int button, int webView, int text, int mainMenu) throws Exception {
		Activity screen = Host.click(Host.open(MainMenuActivity.class), button);
		ShadowWebView.LoadDataWithBaseURL load = shadowOf((WebView) screen.findViewById(webView)).getLastLoadDataWithBaseURL();
		assertEquals("<p align='justify'>" + screen.getString(text) + "</p>", load.data);
		// The wrapper adds no breaks, so the resource text itself must carry the <br /> tags.
		assertTrue(load.data.contains("<br />"));
		assertEquals("text/html", load.mimeType);
		screen.findViewById(mainMenu).performClick();
		Intent intent = Host.started();
		assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// The main-menu click only records an intent, so the screen is still open and back can be
		// tested on it.
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}
}
