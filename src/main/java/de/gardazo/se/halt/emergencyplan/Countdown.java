/*
 * Timer that moves the emergency plan on by itself. When it ends, it releases the sound player it
 * was given and opens EmergencyplanActivity on step toScreen, carrying the simulation flag along.
 */
package de.gardazo.se.halt.emergencyplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import de.gardazo.se.halt.R;

public class Countdown extends CountDownTimer
{
	private Context			context;
	private String			toScreen;
	private Boolean			simulation;
	private MediaPlayer		mediaPlayer;

	public Countdown(long millisInFuture, long countDownInterval, Context context, String toScreen, Boolean simulation, MediaPlayer mediaPlayer)
	{
		super(millisInFuture, countDownInterval);
		this.context = context;
		this.toScreen = toScreen;
		this.simulation = simulation;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public void onFinish()
	{
		// Frees the finished sound before switching; cancel() before the end skips all of this.
		mediaPlayer.release();

		final Intent intent = new Intent(context, EmergencyplanActivity.class);
		intent.putExtra("id", toScreen);
		intent.putExtra("simulation", simulation);

		context.startActivity(intent);

		((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

	/**
	 * Nothing happens per tick; only the end of the time matters.
	 */
	@Override
	public void onTick(long millisUntilFinished)
	{

	}
}
