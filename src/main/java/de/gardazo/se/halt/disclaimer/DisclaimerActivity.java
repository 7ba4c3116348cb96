/*
 * Shows the disclaimer screen: the disclaimerText string resource, wrapped in a justified HTML
 * paragraph, is rendered in a WebView. The menu button gets a dark blue tint and a
 * buttonMainMenuListener. Back finishes the activity with a fade-out.
 */
package de.gardazo.se.halt.disclaimer;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.buttonMainMenuListener;

public class DisclaimerActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.disclaimer);

		final Button buttonMainMenu = (Button) this.findViewById(R.id.buttonDisclaimerMainMenu);

		buttonMainMenu.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonMainMenu.setOnClickListener(new buttonMainMenuListener(this));

		final WebView webView = (WebView) findViewById(R.id.disclaimerWebView);
		String text = getString(R.string.disclaimerText);
		// Markup inside the resource text is passed through and rendered by the WebView.
		text = "<p align='justify'>" + text + "</p>";
		webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
	}

	@Override
	public void onBackPressed()
	{
		finish();
		// Called after finish() so this fade-out replaces the default close animation.
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}

}
