/*
 * Shows the game instructions from a string resource as justified HTML in a WebView; the on-screen
 * button and the system back key both just close the screen with a fade-out.
 */
package de.gardazo.se.halt.game;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import de.gardazo.se.halt.R;

public class InstructionsManualActivity extends Activity {
	
	private Button backButton;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_menu_instructions_manual);

	    WebView webView = (WebView) findViewById(R.id.gameInstructionWebView);
	    String text = getString(R.string.instructionText);
	    // justify the text
	    text = "<p align='justify'>"+ text + "</p>" ;
	    // A null base URL is enough because the wrapped text is plain HTML with no relative links;
	    // utf-8 keeps non-ASCII characters intact.
	    webView.loadDataWithBaseURL(null, text, "text/html","utf-8",null);
	    
	    backButton = (Button)findViewById(R.id.gameButtonMainMenu);
		backButton.getBackground().setColorFilter(
				getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
				// Applied after finish so the closing screen fades out over the one it returns to.
				overridePendingTransition(R.anim.hold, R.anim.fade_out); // Animation
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.hold, R.anim.fade_out); // Animation
	}
}
