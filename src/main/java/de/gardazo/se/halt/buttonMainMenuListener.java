package de.gardazo.se.halt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import de.gardazo.se.halt.mainmenu.MainMenuActivity;

/**
 * Returns to the main menu. CLEAR_TOP removes the screens stacked above an existing main menu.
 */
public class buttonMainMenuListener implements View.OnClickListener
{
	private Context	context;

	public buttonMainMenuListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(context, MainMenuActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

}
