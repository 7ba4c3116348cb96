package de.gardazo.se.halt.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.mainmenu.MainMenuActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * This class is used to create a new game menu.
 *
 */
public class Start extends Activity implements View.OnClickListener {

    private TextView startButton,endButton,highscoreButton,instructionButton;

    /**
     * Name of the private settings file. If the file does not exist, the game is being started for
     * the first time.
     */
    String fileToSave = "settings";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_menu);

        startButton = (TextView) findViewById(R.id.StartButton);
        startButton.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        startButton.setOnClickListener(this);

        instructionButton = (TextView) findViewById(R.id.StartInstructionsButton);
        instructionButton.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        instructionButton.setOnClickListener(this);

        highscoreButton = (TextView) findViewById(R.id.highscoreButton);
        highscoreButton.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        highscoreButton.setOnClickListener(this);

        endButton = (TextView) findViewById(R.id.ExitButton);
        endButton.getBackground().setColorFilter(getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
        endButton.setOnClickListener(this);
    }

    /**
     * onClick event for clicking buttons.
     * <ul>
     * 		<li>StartButton - Select the Character for own story mode</li>
     * 		<li>Instructions - Show user instructions for the App</li>
     * 		<li>Highscores - Show players highscores</li>
     * 		<li>Back - Back to the main menu</li>
     * </ul>
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.StartButton: {
                // Give a Quick Start from Intro if User starts game for the first time
                try {
                    // Only whether the file exists is checked here, and nothing is read from it. A
                    // missing file causes the defaults to be written before character choice.
                    openFileInput(fileToSave).close();
                } catch (FileNotFoundException e) {
                    writeFile(generateDefaults());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, ChooseGameCharacterActivity.class);
                startActivity(intent);
                // This menu is finished, so going back from character choice does not return here.
                // Instructions keep the menu open so that back returns to it.
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.hold);
                break;

            }  case R.id.StartInstructionsButton: {
                Intent intent = new Intent(this, InstructionsManualActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.hold);
                break;
            }
            case R.id.highscoreButton: {
                Intent intent = new Intent(this, HighscoreActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.fade_in,R.anim.hold);
                break;
            }
            case R.id.ExitButton: {
                Intent intent = new Intent(this, MainMenuActivity.class);
                // CLEAR_TOP reuses an existing main menu instance and removes the activities above
                // it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in,R.anim.hold);
                break;
            }
        }
    }

    /**
     * Executes the write-action to write the game settings in a file.
     *
     * @param settings
     *          Set of the settings of the game, like intro. Provides by a hashMap
     */

    private void writeFile(HashMap<String, String> settings) {
        // Writes the whole map with Java serialization. MODE_PRIVATE replaces any earlier content.
        // Write errors are only printed, and the start continues without a settings file.
        try {
            FileOutputStream fos = openFileOutput(fileToSave, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(settings);
            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Choose default settings in an intern hashMap to give away them later for the game situation
     * @return a default HashMap to write it into a file
     */
    private HashMap<String, String> generateDefaults() {
        HashMap<String, String> intern = new HashMap<String, String>();
        // The only default entry. All keys and values in this map are strings.
        intern.put("intro", "1");
        return intern;
    }

    /**
     * back to the main menu if User click on the Button
     */
    @Override
    public void onBackPressed(){
        this.finish();
        overridePendingTransition(R.anim.hold,R.anim.fade_out);
    }
}
