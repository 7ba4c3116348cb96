/*
 * Displays one step of the emergency plan flowchart and moves on to the next. onCreate reads the
 * step id and simulation flag from the intent and loads that step's Screen through
 * ScreenInformations. It then handles the step in order: an emergency call (a dialog in
 * simulation, the dialer otherwise), an optional sound whose Countdown opens the linked step when
 * it ends, and finally the buttons, text and layout. Navigation buttons get a buttonListener
 * holding the target id plus the current Countdown and MediaPlayer, so leaving the step stops
 * both; back and onPause stop them too.
 */
package de.gardazo.se.halt.emergencyplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.buttonEmergencyCallListener;
import de.gardazo.se.halt.buttonMainMenuListener;

public class EmergencyplanActivity extends Activity
{

	/**
	 * Number placed in the dialer and handed to the emergency call button.
	 */
	private static final String		emergencyNumber	= "112";
	/**
	 * Static, so id and simulation keep the last values received; an intent without extras reuses
	 * the previous step's id and mode.
	 */
	private static String			id;
	private static Boolean			simulation		= false;
	/**
	 * Static so the listeners, back and onPause reach the current step's timer and sound; both
	 * stay null until some step plays a sound.
	 */
	private static Countdown		countdown		= null;
	private static MediaPlayer		mediaPlayer		= null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.emergencyplan);

		final Bundle bundle = this.getIntent().getExtras();
		// Extras are read only when present; otherwise the static values from the previous step
		// stay in place.
		if (bundle != null && !bundle.isEmpty())
		{
			id = bundle.getString("id");
			simulation = bundle.getBoolean("simulation");
		}

		IScreenInformations iScreenInformations = new ScreenInformations(this);
		// String.valueOf turns a null id into the text "null", so the lookup always gets a string.
		Screen screen = iScreenInformations.getScreenInformations(String.valueOf(id));

		// Only the exact value "yes" triggers the call step; in simulation the user sees an
		// explanation dialog whose OK does nothing more.
		if (screen.getEmergencyCall().equals("yes"))
		{
			if (simulation)
			{
				final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
				alertDialog.setTitle(getString(R.string.emergencyPlan112Title));
				alertDialog.setMessage(getString(R.string.emergencyPlan112Text));
				alertDialog.setButton("OK", new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{

					}
				});
				alertDialog.show();
			}
			else
			{
				// ACTION_DIAL opens the dialer with the number filled in; the user still has to
				// press call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + emergencyNumber)));
			}
		}

		if (screen.getPlaySoundFile() != "")
		{
			mediaPlayer = new MediaPlayer();

			try
			{
				final AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
				// Raises the music stream to its maximum before playback; flag 0 shows no volume
				// UI.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

				// The playSound value is resolved by name at run time to a raw resource of the
				// same name.
				final int soundResource = getResources().getIdentifier(screen.getPlaySoundFile(), "raw", this.getApplicationInfo().packageName);
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(this, soundResource);

				mediaPlayer.start();

				// Total time and tick interval are both the clip's duration, so onFinish fires
				// once the sound has played through and then opens the step named by the playSound
				// link.
				countdown = new Countdown(mediaPlayer.getDuration(), mediaPlayer.getDuration(), this, screen.getPlaySoundLink(), simulation, mediaPlayer);
				countdown.start();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		final TextView ViewTitle = (TextView) this.findViewById(R.id.Title);
		final WebView ViewText = (WebView) this.findViewById(R.id.Text);

		final Button buttonGuidance = (Button) this.findViewById(R.id.buttonGuidance);
		final ImageButton buttonYes = (ImageButton) this.findViewById(R.id.buttonYes);
		final ImageButton buttonNo = (ImageButton) this.findViewById(R.id.buttonNo);
		final ImageButton buttonNext = (ImageButton) this.findViewById(R.id.buttonNext);
		final Button buttonNextText = (Button) this.findViewById(R.id.buttonNextText);
		final Button buttonMainMenu = (Button) this.findViewById(R.id.buttonMainMenu);
		final Button buttonEmergencyCall = (Button) this.findViewById(R.id.buttonEmergencyCall);

		final LinearLayout layoutText = (LinearLayout) this.findViewById(R.id.layoutText);
		final LinearLayout layoutButtonGuidance = (LinearLayout) this.findViewById(R.id.layoutButtonGuidance);
		final LinearLayout layoutButtonNext = (LinearLayout) this.findViewById(R.id.layoutButtonNext);
		final LinearLayout layoutButtonYesNo = (LinearLayout) this.findViewById(R.id.layoutButtonYesNo);
		final View layoutViewGuidance = this.findViewById(R.id.layoutViewGuidance);

		// MULTIPLY tints each button's background with its color: green for yes, red for no, dark
		// blue for the rest.
		buttonGuidance.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonYes.getBackground().setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
		buttonNo.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);
		buttonNext.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonNextText.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonMainMenu.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		buttonEmergencyCall.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);

		// Listeners capture countdown and mediaPlayer as they stand after the sound setup, so a
		// click stops this step's sound and timer before navigating.
		buttonGuidance.setOnClickListener(new buttonListener(this, screen.getButtonGuidance(), simulation, countdown, mediaPlayer));
		buttonYes.setOnClickListener(new buttonListener(this, screen.getButtonYes(), simulation, countdown, mediaPlayer));
		buttonNo.setOnClickListener(new buttonListener(this, screen.getButtonNo(), simulation, countdown, mediaPlayer));
		buttonNext.setOnClickListener(new buttonListener(this, screen.getButtonNext(), simulation, countdown, mediaPlayer));
		// The text variant of Next leads to the same target as the image button; which one shows
		// is chosen further down.
		buttonNextText.setOnClickListener(new buttonListener(this, screen.getButtonNext(), simulation, countdown, mediaPlayer));
		buttonMainMenu.setOnClickListener(new buttonMainMenuListener(this));
		buttonEmergencyCall.setOnClickListener(new buttonEmergencyCallListener(this, emergencyNumber));

		if (screen.getTitle() != "")
			ViewTitle.setText(screen.getTitle());

		if (screen.getText() != "")
		{
			String displayText = screen.getText();

			// In simulation a red notice is placed above the step text.
			if (simulation)
			{
				String colorString = getResources().getString(R.color.red);
				// drop the leading '#' and alpha digits of the color resource
				String hexRed = colorString.substring(3);
				displayText = "<big><font color='#" + hexRed + "' />" + getText(R.string.emergencyPlanSimulation) + "</font></big><br /><br />" + displayText;
			}

			// The whole text is centered, enlarged one size step and bolded before it goes to the
			// WebView.
			displayText = "<center><font size='+1'><b>" + displayText + "</font></b></center>";
			ViewText.loadDataWithBaseURL(null, displayText, "text/html", "utf-8", null);
		}

		// Yes and No show only as a pair: if either link is empty the whole row is hidden.
		if (screen.getButtonYes() == "" || screen.getButtonNo() == "")
			layoutButtonYesNo.setVisibility(View.GONE);

		// The Next row is revealed only when the step has a Next target.
		if (screen.getButtonNext() != "")
			layoutButtonNext.setVisibility(View.VISIBLE);

		// The value "yes" swaps the image Next button for the text one.
		if (screen.getButtonNextText().equals("yes"))
		{
			buttonNext.setVisibility(View.GONE);
			buttonNextText.setVisibility(View.VISIBLE);
		}

		// With a guidance link the text area gets height 0 and weight 27, so the layout weights
		// decide its height and leave room for the guidance divider and button shown here.
		if (screen.getButtonGuidance() != "")
		{
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 0, 27);
			layoutText.setLayoutParams(layoutParams);

			layoutViewGuidance.setVisibility(View.VISIBLE);
			layoutButtonGuidance.setVisibility(View.VISIBLE);
		}

		if (simulation)
		{
			// Calling is disabled in a simulation so a practice run cannot open the dialer from
			// this button.
			buttonEmergencyCall.setEnabled(false);
		}

	}

	/**
	 * Cancels the timer first so it cannot open another step, releases the sound, then closes with
	 * a fade-out.
	 */
	@Override
	public void onBackPressed()
	{
		if (countdown != null)
		{
			countdown.cancel();
		}

		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}

		finish();
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}
	/**
	 * Runs whenever the step leaves the foreground, including when the Countdown or a button
	 * starts the next step, so this step's timer and sound stop there too.
	 */
	@Override
	public void onPause()
	{
		super.onPause();

		if (countdown != null)
		{
			countdown.cancel();
		}

		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}
	}
}
