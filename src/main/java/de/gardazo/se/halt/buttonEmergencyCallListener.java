package de.gardazo.se.halt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the given number filled in. The user still has to place the call.
 */
public class buttonEmergencyCallListener implements View.OnClickListener
{
	private Context	context;
	private String	number;

	public buttonEmergencyCallListener(Context context, String number)
	{
		this.context = context;
		this.number = number;
	}

	@Override
	public void onClick(View v)
	{
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

}
