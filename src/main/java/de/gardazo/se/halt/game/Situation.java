package de.gardazo.se.halt.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.gardazo.se.halt.R;
import de.gardazo.se.halt.game.locations.general.WalkingActivity;

import java.util.List;

/**
 * This class is used to handle a single situation in the free story mode.
 * all situations are extending this class.
 *
 */
public abstract class Situation extends Activity{

    /**
     * Header back button, looked up again on every resume; it stays null until onResume has run,
     * so disableBackButton must not be called before that.
     */
    private Button backButton;
    private ProgressBar progressBar;
    /**
     * True while a countdown runs. onBackPressed checks it, so the system back key is blocked as
     * well as the header button.
     */
    private boolean disableBackButton = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subclasses must set a layout that contains the shared header and footer views before
        // onResume, or these lookups find nothing. backButton is assigned before showHeader
        // because showHeader attaches its listener.
        progressBar = (ProgressBar) findViewById(R.id.game_footer_progress);
        backButton = (Button) findViewById(R.id.game_header_btn);
        showScore();
        showHeader();
    }
    /**
     * Shows the header (background image and caption) of the situation.
     */
    private void showHeader(){
        ImageView background = (ImageView) findViewById(R.id.game_header_background);
        TextView caption = (TextView) findViewById(R.id.game_header_caption);

        int idBackground;
        int idCaption;

        // Several situation ids share one header picture and caption. Id 3 and any id not listed
        // fall through to the marketplace picture with the go-home caption.
        int situation = Game.getInstance().getSituation();
        switch (situation) {
            case Game.SITUATION_MARKETPLACE:
                idBackground = R.drawable.game_header_marketplace;
                idCaption = R.string.game_label_marketplace;
                break;
            case Game.SITUATION_PARK:
                idBackground = R.drawable.game_header_park;
                idCaption = R.string.game_label_park;
                break;
            case Game.SITUATION_DISCO:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_disco;
                break;
            case Game.SITUATION_FOLKFESTIVAL:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.SITUATION_BAR:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.SITUATION_HOUSEPARTY:
                idBackground = R.drawable.game_header_houseparty;
                idCaption = R.string.game_label_houseparty;
                break;
            case Game.HOUSEPARTY_BEDROOM_SITUATION:
            case Game.HOUSEPARTY_HELPSITUATION_DRUNKEN_PERSON:
            case Game.HOUSEPARTY_BAR_SITUATION:
                idBackground = R.drawable.game_header_houseparty;
                idCaption = R.string.game_label_houseparty;
                break;
            case Game.DISCO_BARSITUATION:
            case Game.DISCO_DANCESITUATION:
               idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_disco;
                break;
            case Game.PARK_HELPSITUATION_DOG:
            case Game.PARK_HELPSITUATION_DRUNKEN_PERSON:
            case Game.PARK_DRINKSITUATION:
                idBackground = R.drawable.game_header_park;
                idCaption = R.string.game_label_park;
                break;
            case Game.DISCO_DANCESITUATION_HELP:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_disco;
                break;
            case Game.DISCO_DANCESITUATION_BRAWL:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_disco;
                break;
            case Game.BAR_BILLARDSITUATION:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.BAR_BILLARD_WIN:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.BAR_BILLARD_LOSE:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.BAR_DRINKSITUATION:
            case Game.BAR_BILLARD_DRUNK:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.BAR_REGULAR_TABLE:
                idBackground = R.drawable.game_header_disco;
                idCaption = R.string.game_label_bar;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_REJECTED:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED2:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_CAUSED:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_DRINKSITUATION:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_SITUATION:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_HELPSITUATION_DRUNKEN_PERSON:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_THIRD_PARTY:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;
            case Game.FOLKFESTIVAL_BUMPER_CAR_CRASH_SUFFERED1:
                idBackground = R.drawable.game_header_folkfestival;
                idCaption = R.string.game_label_folkfestival;
                break;

            case Game.SITUATION_GOHOME:
            default:
                idBackground = R.drawable.game_header_marketplace;
                idCaption = R.string.game_label_go_home;
        }

        // Every resume re-enables the back button, replacing any state left by an earlier
        // countdown.
        disableBackButton(false);

        background.setImageResource(idBackground);
        caption.setText(getResources().getString(idCaption));
    }
    /**
     * Shows the score with the pitcher and hand. Also adds a colorEffect on
     * pitcher/hand. If the alcohol value is  1 , the first pitcher becomes red and so forth.
     */
    private void showScore(){

        ImageView hand1 = (ImageView) findViewById(R.id.game_footer_hand1);
        ImageView hand2 = (ImageView) findViewById(R.id.game_footer_hand2);
        ImageView hand3 = (ImageView) findViewById(R.id.game_footer_hand3);
        ImageView hand4 = (ImageView) findViewById(R.id.game_footer_hand4);
        ImageView hand5 = (ImageView) findViewById(R.id.game_footer_hand5);

        ImageView pitcher1 = (ImageView) findViewById(R.id.game_footer_pitcher1);
        ImageView pitcher2 = (ImageView) findViewById(R.id.game_footer_pitcher2);
        ImageView pitcher3 = (ImageView) findViewById(R.id.game_footer_pitcher3);
        ImageView pitcher4 = (ImageView) findViewById(R.id.game_footer_pitcher4);
        ImageView pitcher5 = (ImageView) findViewById(R.id.game_footer_pitcher5);

        ImageView[] beer = {pitcher1, pitcher2, pitcher3, pitcher4, pitcher5};

        ImageView[] tup = {hand1, hand2, hand3, hand4, hand5};

        int alcohol = Game.getInstance().getGameCharacter().getAlcohol();

        // One red pitcher per alcohol point. For example, alcohol 3 makes pitchers 1 to 3 red and
        // 4 to 5 gray. Values of 5 or more fill all five, and 0 or less leaves all gray.
        for (int i = 0; i < beer.length; i++){
            if (alcohol > i){
                beer[i].setImageResource(R.drawable.game_footer_pitcher_red);
            }
            else{
                beer[i].setImageResource(R.drawable.game_footer_pitcher_gray);
            }
        }

        int score = Game.getInstance().getGameCharacter().getScore();
        // One hand per 25 points, by integer division. Score 60 gives 2 hands, score 130 gives 5
        // after the clamp, and score -30 gives -1.
        int hands = score / 25;

        if (hands > 5) {
            hands = 5;
        }
        if (hands <-5){
            hands = -5;
        }


        // A count of zero or below leaves every hand gray, so the lower clamp only bounds the
        // value.
        for (int i = 0; i < tup.length; i++){
            if (hands > i){
                tup[i].setImageResource(R.drawable.game_footer_hand_red);
            }
            else{
                tup[i].setImageResource(R.drawable.game_footer_hand_gray);
            }
        }
    }

    /**
     * Initializes the buttons of a situation by adding onClickListeners.
     * For walking buttons the WalkingActivity is shown before the next situation.
     *
     * @param transitionList
     *            List of object containing the buttons in the situation.
     * @param walkingAnimation
     *            Defines whether a next button is a walking button or not
     */
    public void initButtons(List<Transition> transitionList, final boolean walkingAnimation){
        // Every button id in the list must exist in the current layout, because the lookup result
        // is used without a check.
        for (final Transition trans: transitionList){
            final ImageView button = (ImageView) findViewById(trans.getButtonId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Class<?> nextSituation = trans.getNextSituationClass();
                    Class<?> nextnextSituation = null;

                    // With walking animation, WalkingActivity is started first and the real target
                    // class travels in the "nextActivity" extra.
                    if (walkingAnimation){
                        nextSituation = WalkingActivity.class;
                        nextnextSituation = trans.getNextSituationClass();
                    }

                    // An id of -1 leaves the current situation and the visited marks unchanged.
                    if (trans.getNextSituationId() != -1) {
                        Game.getInstance().setVisited(trans.getNextSituationId(), true);
                        Game.getInstance().setSituation(trans.getNextSituationId());
                    }

                    // Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(getApplicationContext(),nextSituation);
                    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (walkingAnimation) {
                        intent.putExtra("nextActivity", nextnextSituation);
                    }

                    getApplicationContext().startActivity(intent);
                    overridePendingTransition(R.anim.fade_in,R.anim.hold);

                    // One-time buttons switch to the visited image and lose their listener, so
                    // this screen cannot take the same transition twice.
                    if (trans.isOneTime()){
                        button.setImageResource(R.drawable.game_general_btn_visited);
                        button.setOnClickListener(null);
                    }
                }
            });
        }
    }
    /**
     * Start over an Activity for animation on the situation.
     *
     * @param classToStart
     *            Class which will be loaded over the situation.
     *
     * @param duration
     *            of the animation in [ms].
     * @param extraString
     *            Define an extra to pass to another activity (may be empty)
     * @param extraValue
     *            Extra value as boolean
     */
    public void startCountdown(final Class<?> classToStart, final int duration, final String extraString, final boolean extraValue){
        // Ticks every 50 ms to move the progress bar. When it finishes, either classToStart
        // replaces this situation, or, when classToStart is null, this situation closes with the
        // same fade-out as a back press.
        new CountDownTimer(duration, Game.CDT_TICKRATE) {
            @Override
            public void onFinish() {
                if (classToStart != null) {
                    Intent intent = new Intent(getApplicationContext(),classToStart);
                    // An empty name attaches no extra. extraString must not be null, since its
                    // length is read.
                    if (extraString.length() > 0) {
                        intent.putExtra(extraString, extraValue);
                    }
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fade_in,R.anim.hold);
                }
                else {

                    finish();
                    overridePendingTransition(R.anim.hold, R.anim.fade_out);
                }
            }
            @Override
            public void onTick(long millisUntilFinished) {
                setProgressBar(duration,millisUntilFinished);
            }
        }.start();
    }
    /**
     * Start over an Activity for animation on the situation.
     *
     * @param classToStart
     *            Class which will be loaded over the situation.
     *            If null, back button will be performed.
     *
     * @param duration
     *            of the animation in [ms].
     */
    public void startCountdown(final Class<?> classToStart, final int duration){
        // An empty extra name means no extra is passed to classToStart.
        startCountdown(classToStart, duration, "", false);
    }
    /**
     * Sets the ProgressBar at the bottom of the activity
     *
     *@param maxValue
     *           The maxValue, our progressBar should have.
     *
     * @param  millisUntilFinished
     *             The left time.
     */
    public void setProgressBar(int maxValue , long millisUntilFinished){
        progressBar.setMax(maxValue);
        // Adds one 50 ms tick so the bar fills on the last tick. For example, with duration 3000
        // and 50 ms left, progress is 3000 of 3000.
        progressBar.setProgress((int) (maxValue - millisUntilFinished + Game.CDT_TICKRATE));

        // The back button is locked on each tick and unlocked once 50 ms or less remain, so it
        // works again by the time onFinish runs.
        disableBackButton(true);
        if (millisUntilFinished <= Game.CDT_TICKRATE) {
            disableBackButton(false);
        }
    }

    /**
     * Disables the back button and prevents clicking on it, or enables it again.
     */
    private void disableBackButton(boolean disable){
        // Removing the listener makes the header button inert, and the flag makes onBackPressed
        // ignore the system key too.
        if (disable){
            disableBackButton = true;
            backButton.setOnClickListener(null);
        }
        else{
            disableBackButton = false;
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

    }


    /**
     * Injects player name into a text
     *
     * @param text
     *            String to use
     *
     * @return Text with injected name.
     */
    public String injectName(String text){
        // Every occurrence of %name is replaced by the character's name.
        return text.replace("%name", Game.getInstance().getGameCharacter().getName());
    }
    /**
     * Command to pick a String associated with this resource ID and generate a random number.
     * @param arrayId the ID of String that will provides by the command
     * @return a random String that is stored in an array.
     */
    public String getRandomArrayEntry (int arrayId){
        String[] array = this.getResources().getStringArray(arrayId);
        // Truncates random * length to an index from 0 to length - 1, each equally likely. With 3
        // entries the values 0, 1 and 2 are possible. The array must hold at least one entry.
        int zufallsZahl = (int) (Math.random()*array.length);

        return array[zufallsZahl];
    }

    /**
     * Executed, when apk-back button is pressed.
     * Just disable return, when game is counting down.
     */
    @Override
    public void onBackPressed(){
        // Ignored while a countdown keeps the back button locked.
        if (!disableBackButton) {
            this.finish();
            overridePendingTransition(R.anim.hold, R.anim.fade_out);
        }
    }
}
