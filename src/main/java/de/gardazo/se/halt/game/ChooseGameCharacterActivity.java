/*
 * Lets the player name a new character before a game starts. onCreate resets the shared Game
 * singleton and keeps its fresh GameCharacter; each edit of the name field is copied into that
 * character, and checkValid enables the continue button only while the name is non-empty. Continue
 * sets the marketplace situation, opens the marketplace screen, hides the keyboard and closes this
 * screen, while cancel and back return to the start screen.
 */
package de.gardazo.se.halt.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.locations.MarketPlaceActivity;

import java.util.Locale;

public class ChooseGameCharacterActivity extends Activity {
	private GameCharacter player;
	private Button finish_button;
	private InputMethodManager imm;
	private EditText editName;

	/**
	 * Mirrors the name field into the player; the character must already be set before the first
	 * text event, which onCreate ensures by registering this watcher after fetching player.
	 */
	private TextWatcher editNameListener = new TextWatcher() {
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Setzt den ersten Buchstabe Upper-Case
			if (Selection.getSelectionStart(editName.getText()) == 1) {
				// Capitalises only when the cursor sits right after the first character, so typing
				// "a" into the empty field yields "A"; the cursor is then put back at position 1
				// because setText replaces the content.
				editName.setText(s.toString().substring(0, 1).toUpperCase(Locale.GERMANY) + s.toString().substring(1));
				Selection.setSelection(editName.getText(), 1);
			}
		}
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		// Runs after every change, including the capitalising rewrite, so the stored name and the
		// button state always match the field.
		public void afterTextChanged(Editable s) {
			player.setName(s.toString());
			checkValid();
		}
	};

	private View.OnClickListener finishButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			CharSequence text = "Charakter erstellt.";
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(getApplicationContext(), text,
					duration);
			toast.show();

			Intent intent = new Intent(ChooseGameCharacterActivity.this,
					MarketPlaceActivity.class);

			// Wechsel in die Start-Situation
			Game.getInstance().setSituation(
					Game.SITUATION_MARKETPLACE);

			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.hold); // Animation
			// getSystemService may return null, so the keyboard is hidden only when a manager was
			// obtained.
			if (imm != null) {
				imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
			}
			finish();
		}
	};

	private View.OnClickListener cancelButtonListener = new View.OnClickListener() {
		public void onClick(View v) {
			Intent intent = new Intent(ChooseGameCharacterActivity.this,
					Start.class);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.hold); // Animation
		}
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_menu_choosecharacter);
		setTitle(R.string.choosecharacter_title);

		// beim Start wird das Spiel mit einem neuen GameCharacter
		// zurueckgesetzt
		Game.getInstance().reset();
		// Fetched after reset, so this refers to the new character; reading it earlier would keep
		// the previous game's character.
		player = Game.getInstance().getGameCharacter();

		// Buttons finden
		finish_button = (Button) findViewById(R.id.choosecharacter_weiter_button);
		Button cancel_button = (Button) findViewById(R.id.gameButtonBack);

		// Farben setzen
		finish_button.getBackground().setColorFilter(
				getResources().getColor(R.color.darkBlue),
				PorterDuff.Mode.MULTIPLY);
		cancel_button.getBackground().setColorFilter(
				getResources().getColor(R.color.darkBlue),
				PorterDuff.Mode.MULTIPLY);

		editName = (EditText) findViewById(R.id.choosecharacter_editTextName);
		editName.addTextChangedListener(editNameListener);
		editName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Tastatur öffnen
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}

		finish_button.setOnClickListener(finishButtonListener);
		cancel_button.setOnClickListener(cancelButtonListener);

		// Syncs the initial field text into the player so checkValid starts from the field's real
		// content, leaving the button disabled for an empty field.
		player.setName(editName.getText().toString());
		checkValid();
	}

	/**
	 * Prueft die Werte auf Richtigkeit und aktiviert/deaktiviert den Button
	 */
	private void checkValid() {
		// Only an empty name disables the button; a name of blanks still counts as valid.
		if (!player.getName().equalsIgnoreCase("")) {
			finish_button.setText(getResources().getString(
					R.string.choosecharacter_weiter_button));
			finish_button.setEnabled(true);
		} else {
			finish_button.setText(getResources().getString(
					R.string.choosecharacter_weiter_button_disabled));
			finish_button.setEnabled(false);
		}
	}

	public GameCharacter getPlayer() {
		return player;
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, Start.class);
		// CLEAR_TOP drops any activities above an existing start screen instead of stacking a new
		// one on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.hold); // Animation
	}

}
