/*
 * Click handler for the two opening choices; it starts EmergencyplanActivity at step "0" with the
 * chosen simulation flag. A real emergency starts the plan at once. A simulation first shows an
 * explanation dialog, and only its OK button starts the plan.
 */
package de.gardazo.se.halt.emergencyplan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import de.gardazo.se.halt.R;

public class buttonFirstQuestionListener implements View.OnClickListener
{
	private Context		context;
	private Boolean		simulation;

	public buttonFirstQuestionListener(Context context, Boolean simulation)
	{
		this.context = context;
		this.simulation = simulation;
	}

	@Override
	public void onClick(View v)
	{
		final Intent intent = new Intent(context, EmergencyplanActivity.class);
		// Step "0" is where every run of the plan begins; the same intent is reused by the
		// dialog's OK handler.
		intent.putExtra("id", "0");
		intent.putExtra("simulation", simulation);

		if (simulation)
		{
			final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
			alertDialog.setTitle(context.getString(R.string.emergencyPlanDialogSimulationTitle));
			alertDialog.setMessage(context.getString(R.string.emergencyPlanDialogSimulationText));
			// Dismissing the dialog any way other than OK leaves the user on the question screen.
			alertDialog.setButton("OK", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					context.startActivity(intent);
					((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
				}
			});
			alertDialog.show();
		}
		else
		{
			context.startActivity(intent);
		}

		((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.hold);
	}

}
