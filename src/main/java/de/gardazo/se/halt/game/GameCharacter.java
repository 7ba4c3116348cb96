package de.gardazo.se.halt.game;

/**
 * GameCharacter stellt alle Daten und Funktionen eines Charakters zur Verfuegung.
 * Dazu Werte bzgl. des Alkohols und anderer Auswirkungen.
 */
public class GameCharacter {
	public static final int COOLNESS_MIN = -255;
	public static final int COOLNESS_MAX = 175;
	// Ab wie viel Promille ist ein Charakter offiziell hinueber
	public static final int ALCOHOL_MAX_TO_LIVE = 5;
	
	// Score-Punkte je Alkoholstufe
	private static final int[] ALCOHOL_POINT = {25,0,-15,-30,-40,-40};
	public static final int ALCOHOL_MAX_CAN_HELP = 3;

	// *** Alkohol Frf. Bumper Car ***
	private final int[] BUMPER_CRASH_CAUSED_PROBABILITY = { 0,  10,   30,   45,   65,   90};
	public final int BUMPER_THIRD_PARTY_CRASH_PROBABILITY = 33;
	public final int BUMPER_CRASH_SUFFERED_PROBABILITY = 33;
	
	// *** Alkohol Park ***
	public static final int ALCOHOL_BET_LIMIT = 5;
	public static final int ALCOHOL_MAX_CAN_PLAY_BILLARD = 3;
	public static final int ALCOHOL_MAX_CAN_DRIVE_BUMPER_CAR = 3;
	// Ab wie viel Promille kann der Charakter sich nicht mehr dagegen entscheiden, Alkohol anzunehmen
	public static final int ALCOHOL_MAX_CANNOT_REFUSE = 3;
	
	// *** Alkohol Umfaller Rettung ***
	public static final int ALCOHOL_MAX_CAN_BE_RESCUED = 3;
	
	// *** Biljarderfolg ***
	public static final int BILLARD_WIN_PROBABILITY = 80;
	public static final int ALCOHOL_MAX_COOLNESS_GAIN = 2;
	
	
	
	// *** Alkohol Disco ***
		private final int[] DISCO_BRAWL_PROBABILITY = {30    ,25,   20,   15,   10,   5};
		private final int[] DISCO_DRUNK_PROBABILITY = {40,   35,   25,   20,   15,   10}; // nur Alkoholstufen 0-5 erlaubt


	// Name des Charakters
	private String name;
	
	// Promille zu diesem Moment
	private int alcohol;
	
	// Erfolgreiche und fehlgeschlagene Hilfe Aktionen
	private int helpActionsSucceeded;
	private int helpActionsFailed;
	
	// Erfolgreiche und fehlgeschlagene nicht-Hilfe-Aktionen
	private int actionsSucceeded;
	private int actionsFailed;
	
	
	public GameCharacter() {
		name = "";
		alcohol = 0;
		helpActionsSucceeded = 0;
		helpActionsFailed = 0;
		actionsSucceeded = 0;
		actionsFailed = 0;
	}
	
	/**
	 * @return Entscheidung, ob Spieler tot ist
	 */
	public boolean isDead() {
		// Strictly greater: at exactly ALCOHOL_MAX_TO_LIVE the character is alive, and Game
		// decides game over by chance.
		return alcohol > ALCOHOL_MAX_TO_LIVE;
	}
	
	/**
	 * Gibt aus, ob der Spieler oft genug jemandem geholfen hat
	 * @param value minimale Anzahl von benoetigten Hilfeaktionen
	 * @return Ausgabe, ob der Spieler mindestens das Minimum an Helferpunkten hat
	 */
	public boolean hasHelped(int value) {
		return helpActionsSucceeded >= value;
	}
	
	/**
	 * 
	 * @return String mit dem Spielernamen
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Setzt den Namen des Spielers.
	 * @param name Spielername
	 */
	public void setName(String name) {
		this.name = name;
	}

	public int getAlcohol() {
		return alcohol;
	}

	/**
	 * The score may be negative. Failures are subtracted and high alcohol levels add negative
	 * points.
	 */
	public int getScore() {
		int score = 0;
		
		score += getScorePointsForAlcohol();
		score += getScoreHelpActionsSucceeded();
		score -= getScoreHelpActionsFailed();
		score += getScoreActionsSucceeded();
		score -= getScoreActionsFailed();
		
		return score;
	}
	
	private int getScorePointsForAlcohol() {
		int output = 0;
		// Adds the first `alcohol` entries of ALCOHOL_POINT. Alcohol 0 gives 0 and alcohol 3 gives
		// 25+0-15 = 10. The cap at six entries makes any level of 6 or more give -100.
		int end = Math.min(alcohol, ALCOHOL_POINT.length);
		for (int i = 0; i < end; ++i) {
			output += ALCOHOL_POINT[i];
		}
		return output;
	}
	
	private int getScoreHelpActionsSucceeded() {
		// 1 to 7 successes give 20 per success plus 10, so 1 gives 30 and 7 gives 150. From 8 on
		// each extra success adds 10, so 8 gives 160 and 9 gives 170. The steps are continuous.
		if (helpActionsSucceeded == 0)
			return 0;
		else if (helpActionsSucceeded >= 1 && helpActionsSucceeded <= 7)
			return helpActionsSucceeded * 20 + 10;
		else
			return (helpActionsSucceeded-8) * 10 + 160;
	}
	
	private int getScoreHelpActionsFailed() {
		// Penalty, subtracted by getScore: 1 failure costs 15, 2 cost 35, 3 cost 60, with 25 per
		// further failure.
		if (helpActionsFailed == 0)
			return 0;
		else if (helpActionsFailed == 1)
			return 15;
		else
			return (helpActionsFailed-2) * 25 + 35;
	}
	
	private int getScoreActionsSucceeded() {
		return actionsSucceeded * 20;
	}
	
	private int getScoreActionsFailed() {
		return actionsFailed * 30;
	}
	
	/**
	 * Erhoeht den Zaehler der erfolgreichen bzw. fehlgeschlagenen Hilfsaktionen.
	 * @param value true bei Erfolg
	 */
	public void helpActionDone(boolean value) {
		if (value) helpActionsSucceeded++;
		else helpActionsFailed++;
	}
	
	/**
	 * Erhoeht den Zaehler der erfolgreichen bzw. fehlgeschlagenen Aktivitaeten.
	 * @param value true bei Erfolg
	 */
	public void actionDone(boolean value) {
		if (value) actionsSucceeded++;
		else actionsFailed++;
	}
	
	/**
	 * Prueft, ob der Spieler sich zu Betrunken fuehlt, um zu helfen.
	 * @return True, wenn Spieler sich zu Betrunken fuehlt um zu helfen
	 */
	public boolean drunkTooMuchForHelp() {
		return alcohol >= ALCOHOL_MAX_CAN_HELP;
	}
	
	/**
	 * Pruft, ob der Spieler sich gezwungen fuehlt, einen Alkohol anzunehmen.
	 * @return True, wenn der Spieler den Alkohol annimmt
	 */
	public boolean cannotRefuseDrink() {
		return alcohol >= ALCOHOL_MAX_CANNOT_REFUSE;
	}
	
	/**
	 *  Nimmt Alkohol.
	 */
	public void acceptAlcohol() {
		// There is no upper bound. Above 5, isDead() becomes true and the probability methods
		// return -1.
		alcohol++;
	}
	
	/**
	 * Methode welche die Wahrscheinlichkeit fuer einen selbst verursachten Autoscooter-Unfall berechnet
	 * @return Wahrscheinlichkeit als Zahl
	 */
	public int calculateCrashProbability() {
		// The probability tables have six entries, one for each level 0 to 5. Levels outside that
		// range return -1 instead of indexing, so callers must handle -1. For example, level 2
		// gives 30.
		if(getAlcohol() < 0 || getAlcohol() > ALCOHOL_MAX_TO_LIVE)return -1;
		return BUMPER_CRASH_CAUSED_PROBABILITY[alcohol];
	}
	
	/**
	 * Methode welche die Wahrscheinlichkeit fuer die Schlaegerei berechnet
	 * @return eine nach 0,.. Promille gestaffelte Wahrscheinlichkeit
	 */
	public int calculateDiscoBrawlProbability(){
		if(getAlcohol() < 0 || getAlcohol() > ALCOHOL_MAX_TO_LIVE)return -1;
		return DISCO_BRAWL_PROBABILITY[alcohol];
	}

	/**
	 * Methode welche die Wahrscheinlichkeit berechnet, in der Disco betrunken zu werden.
	 * @return eine nach 0,.. Promille gestaffelte Wahrscheinlichkeit
	 */
	public int calculateDiscoDrunkProbability(){
		if(getAlcohol() < 0 || getAlcohol() > ALCOHOL_MAX_TO_LIVE)return -1;
		return DISCO_DRUNK_PROBABILITY[alcohol];
	}
	
	/**
	 * Gibt aus, ob der Spieler eine helfende Hand gehabt haette
	 * @return Entscheidung, ob der Spieler geholfen bekommen haette
	 */
	public boolean willGetHelp() {
		// Needs at least two successful helps and at most one failed help.
		return hasHelped(2) && helpActionsFailed <= 1;
	}
}
