package de.gardazo.se.halt.game;

/**
 * Diese Klasse stellt Funktionen fuer das Spiel bereit und haelt Informationen ueber das Spiel.
 * Sie ist als Singleton fuer das gesamte Game Modul und als Game-Manager zu verstehen.
 */
public class Game {
	// Kurze Verzoegerungszeit
	public static final int CDT_SHORT = 1500;
	// Lange Verzoegerungszeit
	public static final int CDT_LONG = 3000;
	// Tick-Takt-Rate fuer eine Zeitanzeige
	public static final int CDT_TICKRATE = 50;
	
	// *** Kampagnendefinitionen ***
	
	// Es gibt 7 sichtbare Situationen. Der Markt zaehlt virtuell auch dazu
	public static final int MAX_VISITIBLE_SITUATIONS = 7;
	/**
	 * Situation ids are indices into visited[]. Ids 0 to 6 are the top-level situations that
	 * areAllSituationsVisited checks. Every id must stay below MAX_SITUATIONS; the highest in use
	 * is 30.
	 */
	public static final int SITUATION_MARKETPLACE = 0;
	
	// Park
	public static final int SITUATION_PARK = 1;
		public static final int PARK_HELPSITUATION_DOG = 7;
		public static final int PARK_HELPSITUATION_DRUNKEN_PERSON = 8;
		public static final int PARK_DRINKSITUATION = 9;
	
	// Disco
	public static final int SITUATION_DISCO = 2;
		public static final int DISCO_DANCESITUATION = 11;
		public static final int DISCO_DANCESITUATION_HELP = 27;
		public static final int DISCO_DANCESITUATION_BRAWL = 28;
		public static final int DISCO_BARSITUATION = 10;
	
	// Nachhause gehen
	public static final int SITUATION_GOHOME = 3;
		// kein Situationsgebiet zugewiesen, da dies nur nach dem besuch aller Situationen Sinn macht
	
	// Folkfestival
	public static final int SITUATION_FOLKFESTIVAL = 4;
	    public static final int FOLKFESTIVAL_DRINKSITUATION = 17;
		// Bumper car subsituations
		public static final int FOLKFESTIVAL_BUMPER_CAR_SITUATION = 16;
			public static final int FOLKFESTIVAL_BUMPER_CAR_CRASH_CAUSED = 18;
			public static final int FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED1 = 19;
			public static final int FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED2 = 30;
			public static final int FOLKFESTIVAL_BUMPER_CAR_CRASH_THIRD_PARTY = 20;
			public static final int FOLKFESTIVAL_BUMPER_CAR_REJECTED = 29;
		public static final int FOLKFESTIVAL_HELPSITUATION_DRUNKEN_PERSON = 15;
	
	// Bar
		public static final int SITUATION_BAR = 5;
			// Billard subsituations
			public static final int BAR_BILLARDSITUATION = 22;
			public static final int BAR_BILLARD_WIN = 23;
			public static final int BAR_BILLARD_LOSE = 24;
			public static final int BAR_BILLARD_DRUNK = 25;
			public static final int BAR_DRINKSITUATION = 21;
			public static final int BAR_REGULAR_TABLE = 26;
	
	// Houseparty
		public static final int SITUATION_HOUSEPARTY = 6;
		public static final int HOUSEPARTY_HELPSITUATION_DRUNKEN_PERSON = 13;
		public static final int HOUSEPARTY_BEDROOM_SITUATION = 12;
		public static final int HOUSEPARTY_BAR_SITUATION = 14;
	
	// *** Ende Kampagnendefinitionen ***
	
	private static final int MAX_SITUATIONS = 31;
	
	private static Game instance;
	private GameCharacter character;
	private int situation;
	/**
	 * Sized MAX_SITUATIONS (31), so ids 0 to 30 are valid. A new id of 31 or more makes setVisited
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private boolean visited[] = new boolean[MAX_SITUATIONS];
	
	// Speichert eine vor-generierte Zufallszahl, wodurch
	// Entscheidungen mit einem Zufallsanteil konsistent sind
	private double random = -1;
	
	private Game() {
		reset();
	}
	
	/**
	 * Synchronized so that two threads calling for the first time cannot create two instances.
	 */
	public synchronized static Game getInstance() {
		if (instance == null) {
			instance = new Game();
		}
		return instance;
	}
	
	/**
	 * Setzt das Spiel zurueck.
	 */
	public void reset() {
		// -1 means no situation has been entered yet. It is not a valid index, so it must never
		// reach setVisited.
		situation = -1;
		for (int i = 0; i < MAX_SITUATIONS; ++i) {
			visited[i] = false;
		}
		// Go-home and marketplace are pre-marked, so the end condition only waits for situations
		// 1, 2, 4, 5 and 6.
		visited[SITUATION_GOHOME] = true;
		visited[SITUATION_MARKETPLACE] = true;
		character = new GameCharacter();
		
		// Forces a fresh draw on the next isGameOver call.
		random = -1;
	}
	
	public int getSituation() {
		return situation;
	}
	
	/**
	 * Setzt die gegebene Situation und markiert sie als besucht.
	 * @param situation Situation, die der Spieler besucht
	 */
	public void setSituation(int situation) {
		this.situation = situation;
		setVisited(situation, true);
	}
	
	// Hilfsmethode fuer den Endezustand
	public boolean isVisited(int number) {
		return visited[number];
	}
	
	// Hilfsmethode fuer den Endezustand
	public void setVisited(int number, boolean visited) {
		this.visited[number] = visited;
		// The result is discarded. The call only draws or clears the stored random value.
		isGameOver();
	}
	
	/**
	 * 
	 * @return Spielcharakter
	 */
	public GameCharacter getGameCharacter() {
		return character;
	}
	
	/**
	 * 
	 * @return Ausgabe, ob alle sichtbaren Situationen besucht wurden
	 */
	public boolean areAllSituationsVisited() {
		boolean allVisited = true;
		for (int i = 0; i < MAX_VISITIBLE_SITUATIONS; ++i) {
			// getInstance() is this same singleton, so this reads this object's visited[].
			if (!getInstance().isVisited(i)) {
				allVisited = false;
				break;
			}
		}
		return allVisited;
	}
	
	/**
	 * Prueft, ob das Spiel zu Ende ist.
	 * Dies ist der Fall, wenn gilt:
	 * (a) der Spieler 5 Promille hat und eine gewuerfelte Chance von 50% zutrifft, oder
	 * (b) der Spieler tot ist, oder
	 * (c) falls alle Situationen besucht wurden und der Spieler beim Marktplatz steht
	 * @return Entscheidung, ob das Spiel zu Ende ist
	 */
	public boolean isGameOver() {
		boolean gameOver = false;
		
		// -1 is a safe sentinel because Math.random() returns values in [0, 1). The value persists
		// until a game over, so repeated checks at 5 per mille agree. For example, a draw of 0.3
		// keeps answering false until reset.
		if (random == -1) random = Math.random();
		
		// Alcohol above 5 means dead and always ends the game. Exactly 5 ends it only if the
		// stored draw exceeds 0.5.
		if (character.isDead()
				|| (character.getAlcohol() == GameCharacter.ALCOHOL_MAX_TO_LIVE && (random > 0.5))) {
			gameOver = true;
			random = -1;
		} else if (areAllSituationsVisited() &&
				getInstance().getSituation() == Game.SITUATION_MARKETPLACE) {
			gameOver = true;
			random = -1;
		}
		
		return gameOver;
	}
}
