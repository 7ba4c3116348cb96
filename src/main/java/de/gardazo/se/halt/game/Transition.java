package de.gardazo.se.halt.game;

/*
 * Wrapped class to save transitions between situations.
 * Each transition has a button in a specific situation.
 * This button has a Class to which we transit, a situation id, and a boolean to say whether this is a one time option or not
 */

public class Transition {
    /**
     * All fields are set only in the constructor and have no setters, so a transition does not
     * change after creation.
     */
    private int buttonId;
    /**
     * Target activity. With walking animation it is passed on through WalkingActivity instead of
     * being started directly.
     */
    private Class<?> nextSituationClass;
    /**
     * -1 leaves the game's current situation and visited marks unchanged when this transition is
     * taken.
     */
    private int nextSituationId;
    private boolean oneTime;

    /**
     * Standard constructor
     * @param buttonId the id of the button, that has to assign this transition
     * @param nextSituationClass the class, to which we have to transit when the button was pressed
     * @param nextSituationId situation id of the next situation
     * @param oneTime Defines whether a button can only be used one time in a situation.
     */
    public Transition(int buttonId, Class<?> nextSituationClass,int nextSituationId, boolean oneTime){
        this.buttonId = buttonId;
        this.nextSituationClass = nextSituationClass;
        this.nextSituationId = nextSituationId;
        this.oneTime = oneTime;
    }

    /**
     * Gets the button id of the transition
     */
    public int getButtonId() {
        return buttonId;
    }

    /**
     * Gets the class, to which we have to transit when the button was pressed
     */
    public Class<?> getNextSituationClass() {
        return nextSituationClass;
    }

    /**
     * Gets the situation id
     */
    public int getNextSituationId() {
        return nextSituationId;
    }
    /**
     * Return the isOneTime.
     */
    public boolean isOneTime() {
        return oneTime;
    }
}
