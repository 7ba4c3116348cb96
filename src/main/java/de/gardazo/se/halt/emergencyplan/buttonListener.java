/*
 * Click handler for the navigation buttons of a plan step. It first cancels the step's Countdown
 * and releases its MediaPlayer, so the sound stops and the timer cannot open a second screen. It
 * then opens the target: the main menu for "end", otherwise EmergencyplanActivity on the target id
 * with the simulation flag carried along.
 */
package de.gardazo.se.halt.emergencyplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

public class buttonListener implements View.OnClickListener
{
	private Context			context;
	private String			toScreen;
	private Boolean			simulation;
	private Countdown		countdown;
	private MediaPlayer		mediaPlayer;

	public buttonListener(Context context, String toScreen, Boolean simulation, Countdown countdown, MediaPlayer mediaPlayer)
	{

		this.context = context;
		this.toScreen = toScreen;
		this.simulation = simulation;
		this.countdown = countdown;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public void onClick(View v)
	{
		if (countdown != null)
		{
			countdown.cancel();
		}

		if (mediaPlayer != null)
		{
			mediaPlayer.release();
		}

		Intent intent;

		if (toScreen.equals("end"))
		{
			intent = new Intent(context, MainMenuActivity.class);
			// CLEAR_TOP returns to a main menu already in the task and closes the plan steps
			// stacked above it.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		else
		{
			intent = new Intent(context, EmergencyplanActivity.class);
			intent.putExtra("id", toScreen);
			intent.putExtra("simulation", simulation);
		}

		context.startActivity(intent);

		((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

}
