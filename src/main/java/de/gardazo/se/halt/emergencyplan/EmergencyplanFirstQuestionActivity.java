/*
 * Opening question of the emergency plan: the user picks a practice run or a real emergency. Both
 * choices go through buttonFirstQuestionListener, which starts the plan at its first step with the
 * simulation flag true for the green button and false for the red one. The dark blue button is
 * handed to buttonMainMenuListener, and back closes the screen with a fade-out.
 */
package de.gardazo.se.halt.emergencyplan;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.widget.Button;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.buttonMainMenuListener;

public class EmergencyplanFirstQuestionActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.emergencyplan_firstquestion);

		final Button buttonJustSimulation = (Button) this.findViewById(R.id.buttonJustSimulation);
		final Button buttonRealEmergency = (Button) this.findViewById(R.id.buttonRealEmergency);
		final Button buttonMainMenu = (Button) this.findViewById(R.id.buttonMainMenu);

		buttonJustSimulation.getBackground().setColorFilter(getResources().getColor(R.color.green), PorterDuff.Mode.MULTIPLY);
		buttonRealEmergency.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);
		buttonMainMenu.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);

		buttonJustSimulation.setOnClickListener(new buttonFirstQuestionListener(this, true));
		buttonRealEmergency.setOnClickListener(new buttonFirstQuestionListener(this, false));
		buttonMainMenu.setOnClickListener(new buttonMainMenuListener(this));
	}

	@Override
	public void onBackPressed()
	{
		finish();
		overridePendingTransition(R.anim.hold, R.anim.fade_out);
	}
}
