package de.gardazo.se.halt.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import de.gardazo.se.halt.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Shows the top list and stores it in an app-private file. When the activity is opened fresh, it
 * first ranks the current character's score into the list.
 */
public class HighscoreActivity extends Activity implements View.OnClickListener {

	private ArrayList<HighscoreEntry> values = new ArrayList<HighscoreEntry>(); // enthaelt
																				// alle
																				// Eintraege

	private HighscoreEntry highscoreEntry; // fuer das Einreihen, wenn Spiel zu
											// ende
	private final String FILENAME = "highscoredata";
	private int position = -1;

	// Buttons
	private Button closeButton;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_highscore);
		// Button definieren und Listenerzuweisung
		closeButton = (Button) findViewById(R.id.gameButtonBack);
		closeButton.getBackground().setColorFilter(
				getResources().getColor(R.color.darkBlue), PorterDuff.Mode.MULTIPLY);
		closeButton.setOnClickListener(this);

		// A null state means a fresh start rather than a recreation, for example after rotation.
		// Only then is the new entry built and ranked. After recreation the file written at the
		// end of the earlier onCreate already contains it.
		if (savedInstanceState == null) {
			HighscoreEntry temp1 = new HighscoreEntry("Jiri Stajner", 96,
					"10.02.2013");
			HighscoreEntry temp2 = new HighscoreEntry("Mike Hanke", 50,
					"10.02.2013");
			HighscoreEntry temp3 = new HighscoreEntry("Fredi Bobic", 40,
					"10.02.2013");
			HighscoreEntry temp4 = new HighscoreEntry("Gerald Asamoah", 30,
					"10.02.2013");
			HighscoreEntry temp5 = new HighscoreEntry("Altin Lala", 25,
					"10.02.2013");
			HighscoreEntry temp6 = new HighscoreEntry("Michael Tarnat", 20,
					"10.02.2013");
			HighscoreEntry temp7 = new HighscoreEntry("Dieter Schatzschneider",
					15, "10.02.2013");
			HighscoreEntry temp8 = new HighscoreEntry("Otto Addo", 10,
					"10.02.2013");
			HighscoreEntry temp9 = new HighscoreEntry("Ya Konan", -10,
					"10.02.2013");
			HighscoreEntry temp10 = new HighscoreEntry("Mario Eggimann", -20,
					"10.02.2013");
			ArrayList<HighscoreEntry> intern = new ArrayList<HighscoreEntry>();
			intern.add(temp1);
			intern.add(temp2);
			intern.add(temp3);
			intern.add(temp4);
			intern.add(temp5);
			intern.add(temp6);
			intern.add(temp7);
			intern.add(temp8);
			intern.add(temp9);
			intern.add(temp10);
			// Standardeintraege anlegen, falls noch keine Datei existiert
			try {
				// Opening the file only probes whether it exists. The ten default entries are
				// written only on the first run.
				openFileInput(FILENAME).close();
			} catch (FileNotFoundException e) {
				writeFile(intern);
			} catch (IOException e) {
				e.printStackTrace();
			}

			int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from 0, hence +1. The parts are not zero-padded, so day 5 of
			// month 3 gives "5.3." followed by the year.
			int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
			int year = Calendar.getInstance().get(Calendar.YEAR);

			String date = day + "." + month + "." + year;
			highscoreEntry = new HighscoreEntry(Game.getInstance()
					.getGameCharacter().getName(), Game.getInstance()
					.getGameCharacter().getScore(), date);

		}
		// liest die gespeicherten Eintraege
		values = readFile(FILENAME);

		// wenn Rotation vorgenommen, dann kein sortierung
		if (savedInstanceState == null) {
			// Changes values in place and sets position to the 1-based rank, or leaves it at -1 if
			// the score did not make the list.
			sortEntries(values, highscoreEntry); // sortiert neuen Eintrag mit
													// ein
			// position und der Spielername
			String text;
			if (position != -1)
				text = position + ": " + highscoreEntry.toString();
			else
				text = highscoreEntry.toString();
			int duration = Toast.LENGTH_LONG;
			if (!Game.getInstance().getGameCharacter().getName().equals("")) {
				Toast toast = Toast.makeText(getApplicationContext(), text,
						duration);
				toast.setGravity(Gravity.NO_GRAVITY, 0, -140);
				toast.show();
			}
		}
		// Scores werden eingetragen
		insertEntries();

		// Werte werden in Datei gespeichert
		position = -1;
		// Stores the possibly changed list, so a recreated activity reads the new entry back
		// instead of ranking it again.
		writeFile(values);
	}

	/**
	 * Sorgt dafuer, dass der neue Eintrag richtig einsortiert wird
	 * 
	 * @param values
	 *            Array mit den bereits bestehenden Eintraegen
	 * @param comparator
	 *            neuer Eintrag
	 * @return Array mit dem neuen Eintrag
	 */
	public ArrayList<HighscoreEntry> sortEntries(
			ArrayList<HighscoreEntry> values, HighscoreEntry comparator) {
		// An empty name means the screen was opened only for viewing, so the list stays unchanged
		// and position stays -1.
		if (comparator.getName().equalsIgnoreCase("")) // wenn nur zum schaun
														// gestartet, dann nicht
														// sort
			return values;
		for (int i = 0; i < values.size(); i++) {
			int score = values.get(i).getScore();
			int comparatorScore = comparator.getScore();
			// With <=, a new score ties above an existing equal score. Adding and then removing
			// the last element keeps the list length constant. A score below every entry is not
			// added.
			if (score <= comparatorScore) {
				position = i + 1;
				values.add(i, comparator);
				values.remove(values.size() - 1);
				break;
			}
		}
		return values;
	}

	/**
	 * Methode um im Internen Speicher des Gerats Daten abzuspeichern
	 * 
	 * @param values
	 *            Liste der Eintraege, jeder Eintrag wird als drei Zeilen gespeichert
	 * @return String mit dem gespeicherten Inhalt
	 */
	public String writeFile(ArrayList<HighscoreEntry> values) {
		String temp = "";
		for (int i = 0; i < values.size(); i++) {
			// readFile relies on exactly three lines per entry, in the order name, score, date.
			temp += values.get(i).getName() + "\n"
					+ values.get(i).getScore() + "\n"
					+ values.get(i).getDate() + "\n";
		}

		FileOutputStream fos;
		try {
			fos = openFileOutput(FILENAME, Activity.MODE_PRIVATE);
			fos.write(temp.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return temp;
	}

	/**
	 * Methode um aus dem internen Speicher des Gerats Daten auszulesen
	 * 
	 * @return Array von Objekten der Klasse HighscoreEntry, also Eintraege
	 */
	public ArrayList<HighscoreEntry> readFile(String fileName) {
		// Liest die Werte aus

		FileInputStream fis;
		try {
			fis = openFileInput(fileName);
			InputStreamReader in = new InputStreamReader(fis);
			BufferedReader buf = new BufferedReader(in);

			String output;
			int count = 0;
			HighscoreEntry hse = null;
			// Empfangen der Drei Werte
			while (true) {
				// count runs 1, 2, 3 within one entry and is reset after the date line. A trailing
				// entry with fewer than three lines is dropped. A score line that is not numeric
				// throws NumberFormatException, which neither catch block handles.
				count++;
				output = buf.readLine();
				if (output == null)
					break;
				else if (count == 1) {
					hse = new HighscoreEntry();
					hse.setName(output);
				} else if (count == 2) {
					hse.setScore(Integer.parseInt(output));
				} else if (count == 3) {
					hse.setDate(output);
					// Appends to the values field rather than to a new list, so calling this twice
					// duplicates every entry.
					values.add(hse);
					count = 0;
				}
			}
			buf.close();
			in.close();
			fis.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return values;
	}

	/**
	 * In der Methode werden die Eintraege in die Tabelle eingetragen
	 */
	private void insertEntries() {
		// Speichert Eintraege in die 1. Spalte, 2. Spalte und 3.Spalte
		TableLayout tabLayout = (TableLayout) findViewById(R.id.TableLayout01);
		// The first two children and the last one are skipped, so table row i shows entry i-2. The
		// list must hold at least getChildCount()-3 entries.
		for (int i = 2; i < tabLayout.getChildCount() - 1; i++) {
			TableRow tabRow = (TableRow) findViewById(tabLayout
					.getChildAt(i).getId());
			// Rank position sits at index position-1, which is row position+1. For example, rank 1
			// is highlighted in row 2.
			if (i == position + 1)
				tabRow.setBackgroundColor(Color.rgb(255, 80, 80));

			TextView tabView = (TextView) tabRow.getChildAt(1);
			String text = "" + values.get(i - 2).getName();
			tabView.setText(text);

			// Hiermit wird der Score-Wert eingetragen
			tabView = (TextView) tabRow.getChildAt(2);
			text = "" + values.get(i - 2).getScore();
			tabView.setText(text);
			
			// bei unvollstaendiger Ansicht keine Datumseintraege
			if(tabRow.getChildCount() == 4){
				// Datum wir eingetragen
				tabView = (TextView) tabRow.getChildAt(3);
				text = "" + values.get(i - 2).getDate();
				tabView.setText(text);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Aktion des Buttons, wird Starseite aufgerufen
		switch (v.getId()) {
		case R.id.gameButtonBack:
			Intent intent = new Intent(this, Start.class);
			startActivity(intent);
			// The game is reset only through this button. Back leaves the finished game's state in
			// place.
			Game.getInstance().reset();
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.hold); // Animation
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, Start.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.hold); // Animation
	}
}
