/*
 * Holds one highscore row: a mutable name, score and date. The no-argument constructor delegates
 * with two empty strings and a zero score.
 */
package de.gardazo.se.halt.game;

/**
 * Ein Eintrag der Highscore-Liste: Spielername, Punkte und Datum.
 */
public class HighscoreEntry {
	private String name;
	private int score;
	private String date;

	public HighscoreEntry() {
		this("", 0, "");
	}

	public HighscoreEntry(String name, int score, String date) {
		this.name = name;
		this.score = score;
		this.date = date;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		// For example, Tester with 30 points gives "Tester (30 Punkte, " followed by the date and
		// a closing parenthesis.
		return name + " (" + score + " Punkte, " + date + ")";
	}
}
