/*
 * Shows the about screen: the aboutText string resource is wrapped in a justified HTML paragraph
 * and rendered in a WebView. The menu button is tinted dark blue and handed to
 * buttonMainMenuListener, and back closes the screen with a fade-out.
 */
package de.gardazo.se.halt.about;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.buttonMainMenuListener;

public class AboutActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.about);

		final Button buttonMainMenu = (Button) this.findViewById(R.id.buttonAboutMainMenu);

		buttonMainMenu.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonMainMenu.setOnClickListener(new buttonMainMenuListener(this));

		final WebView webView = (WebView) findViewById(R.id.aboutWebView);
		String text = getString(R.string.aboutText);
		// The resource text is inserted unescaped, so any markup it holds is rendered as HTML.
		text = "<p align='justify'>" + text + "</p>";
		webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
	}

	@Override
	public void onBackPressed()
	{
		finish();
		// The hold/fade-out pair replaces the default transition; it must follow finish().
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

}
