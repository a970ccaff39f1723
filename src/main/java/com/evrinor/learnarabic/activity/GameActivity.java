/*
 * Runs a picture quiz for one chapter of words. It shows the current word as text, plays its sound
 * and lays out a grid of image cards, one of which matches the word. onCreate sizes the bars from
 * the screen width and starts the ads SDK and effect sounds. It then calls buildQuestions to pick
 * the chapter by levelIndex and startGame to shuffle it, plan a grid size per question and
 * optionally start a countdown. showQuestion builds the grid for questions[currentIndex]; a
 * correct tap zooms the cards out, which advances currentIndex and calls showQuestion again, while
 * wrong taps cost lives. Finishing every word, or a wrong tap with no lives left, calls endGame,
 * which opens EndingActivity and acts on its HOME, REPLAY or NEXTLEVEL reply in onActivityResult.
 */
package com.evrinor.learnarabic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.evrinor.learnarabic.R;
import com.evrinor.learnarabic.utils.CustomProgress;
import com.evrinor.learnarabic.utils.RoundedImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import unnamed.AdConfig;
import unnamed.AdExecutors;
import unnamed.AdFlags;
import unnamed.AdInitManager;
import unnamed.AdInitSwitches;
import unnamed.AdLog;
import unnamed.AdUtils;
import unnamed.AdapterProvider;
import unnamed.AnswerRecord;
import unnamed.BackgroundInitTask;
import unnamed.GamePrefs;
import unnamed.GameTimer;
import unnamed.ImageChoice;
import unnamed.InitStatusListener;
import unnamed.MusicPlayer;
import unnamed.ResumedGameTimer;
import unnamed.SoundManager;
import unnamed.VocabularyCatalog;
import unnamed.WordCard;
import unnamed.WordListHelper;
import unnamed.WorkerInitTask;

/**
 * Keeps all quiz state in public fields and passes itself to GameTimer and ResumedGameTimer. One
 * instance plays one chapter at a time and, on NEXTLEVEL, moves to the next chapter in place
 * instead of starting a new screen.
 */
public class GameActivity extends Activity {
    /**
     * Looping game music; startGame releases any earlier player before creating a new one, and
     * onPause and onResume pause and resume it.
     */
    public MusicPlayer backgroundMusic;
    public AdView adView;
    public RelativeLayout questParent,contentLayout,actionBar,actionBarContent,questionLayout,progressLayout;
    public TextView questionText,timeChallengeText;
    public ImageView homeButton,heart1,heart2,heart3;
    /**
     * Countdown created by startGame only when GamePrefs.timeChallenge is set; showQuestion,
     * endGame and onDestroy cancel it under the same check, so it stays null while the mode is
     * off.
     */
    public CountDownTimer timer;
    /**
     * Words of the current chapter, shuffled by startGame; currentIndex points at the word being
     * asked, and the other entries also supply the wrong choices.
     */
    public List<WordCard> questions;
    /**
     * Number of image choices for each question, matched to questions by index; showQuestion reads
     * groupSizes.get(currentIndex).
     */
    public List<Integer> groupSizes;
    /**
     * Card views of the grid on screen, filled column by column; the touch handlers and
     * RevealCardsTask read it through this field.
     */
    public List<RoundedImageView> cards;
    public View rootView;
    /**
     * availableHeight is the screen height less the action bar and question area, set in onCreate;
     * showQuestion also takes adHeight off it. levelIndex is one-based: level 1 plays the first
     * chapter.
     */
    public int screenHeight,screenWidth,availableHeight,levelIndex;
    /**
     * Mark images decoded once in onCreate and handed to every card.
     */
    public Bitmap correctBitmap,wrongBitmap;
    /**
     * Pronunciation player and its busy flag; playSound refuses to start while playing is true,
     * and the completion listener clears it and releases the player.
     */
    public MediaPlayer player;
    public boolean playing;
    /**
     * Read in onResume from an inverted preference: a stored true for is_swSound turns the effect
     * sounds off.
     */
    public boolean soundEnabled;
    /**
     * Also inverted: a stored true for is_swBgMusic makes onResume pause the music.
     */
    public boolean bgMusicEnabled;
    /**
     * Hearts left in the round; startGame resets it to 3, and onActivityResult stores it as the
     * level's star count.
     */
    public int lives=3;
    /**
     * Countdown length in seconds, set by startGame from the chapter size.
     */
    public int timeLimit=0;
    public int currentIndex=0;
    /**
     * timerPaused is set by onPause in time-challenge mode and tells onResume to start a resumed
     * countdown.
     */
    public boolean timerPaused=false;
    public boolean timerFinished=false;
    /**
     * Milliseconds handed to ResumedGameTimer when onResume restarts a paused countdown.
     */
    public long savedTimeLeft=0;
    /**
     * Set after a correct tap so no card of that grid reacts until showQuestion builds the next
     * one.
     */
    public boolean answerLocked=false;
    public CustomProgress progressBar;
    /**
     * Last end reason passed to EndingActivity: WIN when every word is answered, END after a miss
     * with no lives left.
     */
    public String endType="";
    /**
     * Log of every tap judged in the round, right or wrong, in the order made; startGame starts a
     * new list.
     */
    public List<AnswerRecord> answers;
    /**
     * Height of the visible banner from its layout, or 0 when hidden; showQuestion subtracts it
     * from the card area.
     */
    public int adHeight=0;

    public GameActivity() {
        Environment.getExternalStorageDirectory();
    }

    /**
     * Plays a 250 ms zoom-out on every card in the list and, from the end listeners, clears the
     * grid, advances currentIndex and shows the next question. Each listener marks its own slot in
     * loadeds and recounts the marks, so the advance depends on how many animations have ended,
     * not on which card ended.
     */
    public void zoomOutCards(final List<RoundedImageView> list){
        // One flag per card, set to 1 when that card's animation ends; a new int array already
        // holds zeros, so the loop below restates the start state.
        final int[] loadeds=new int[list.size()];
        for(int k=0;k<loadeds.length;k++){
            loadeds[k]=0;
        }

        for (int i = 0; i < list.size(); i++) {
                final int index = i;
                // YoYo.with returns a composer that is set up with duration, interpolator and
                // listener, and only starts when playOn is called.
                YoYo.AnimationComposer anim = YoYo.with(Techniques.ZoomOut);
                anim.duration(250);
                // Ease in and out over the 250 ms set above.
                anim.interpolate(new AccelerateDecelerateInterpolator());
                anim.withListener(new Animator.AnimatorListener() {


                    // Runs when each card's animation ends: marks that card and counts how many
                    // have ended so far.
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // index is a final copy of i, so each listener marks only its own card's
                        // slot.
                        loadeds[index] = 1;
                        int number = 0;
                        for (int j = 0; j < loadeds.length; j++) {
                            if (loadeds[j] == 1) {
                                number++;
                            }
                        }
                        // Each finished animation adds one to the tally, so at most one listener
                        // sees this count, and the grid is cleared and the question advanced no
                        // more than once per call.
                        if (number == loadeds.length - 1) {
                            contentLayout.removeAllViews();
                            currentIndex++;
                            showQuestion();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }


                });
                // Starts this card's animation at once; all cards zoom out together, not one after
                // another.
                anim.playOn(list.get(i));

        }
    }
    /**
     * Builds all 28 chapter word lists in a fixed order and stores the one chosen by levelIndex in
     * questions. Verbs, adjectives, jobs and the house chapter are written out here; the others
     * come from VocabularyCatalog. The order must stay in step with the names array in
     * onActivityResult, which gives each level its title.
     */
    public void buildQuestions(){
       // levelIndex is one-based, so level 1 maps to chapters.get(0).
       Integer category=levelIndex;
        questions=new ArrayList<WordCard>();
        VocabularyCatalog catalog = new VocabularyCatalog();

        List<List<WordCard>> chapters=new ArrayList<List<WordCard>>();

        List<WordCard> verbs=new ArrayList<WordCard>();

        // The three-argument WordCard takes the shown word, then the image resource, then the
        // sound resource.
        verbs.add(new WordCard("\u064a\u064e\u0633\u0652\u0623\u064e\u0644\u064f", R.drawable.verb2_ask, R.raw.verb_ask));
        verbs.add(new WordCard("\u064a\u064e\u0643\u0652\u0633\u0650\u0631", R.drawable.verb2_break, R.raw.verb_break));
        verbs.add(new WordCard("\u064a\u064e\u062c\u064a\u0621 \u0628\u0650", R.drawable.verb2_bring, R.raw.verb_bring));
        verbs.add(new WordCard("\u064a\u064e\u0639\u064e\u0636\u064f\u0651", R.drawable.verb_bite, R.raw.verb_bite));
        verbs.add(new WordCard("\u064a\u064e\u0628\u0652\u0646\u064a", R.drawable.verb_build, R.raw.verb_build));
        verbs.add(new WordCard("\u064a\u0640\u064f\u0645\u0652\u0633\u0650\u0643\u064f \u0628\u0650", R.drawable.verb_catch, R.raw.verb_catch));
        verbs.add(new WordCard("\u064a\u064e\u0628\u0652\u0643\u0650\u064a", R.drawable.verb_cry, R.raw.verb_cry));
        verbs.add(new WordCard("\u064a\u064f\u0635\u064e\u0641\u0650\u0651\u0642\u064f", R.drawable.verb_clap, R.raw.verb_clap));
        verbs.add(new WordCard("\u064a\u064e\u062a\u064e\u0633\u064e\u0644\u0651\u064e\u0642\u064f", R.drawable.verb_climb, R.raw.verb_climb));
        verbs.add(new WordCard("\u064a\u064f\u0646\u064e\u0638\u0650\u0651\u0641\u064f", R.drawable.verb_clean, R.raw.verb_clean));
        verbs.add(new WordCard("\u064a\u064f\u063a\u0652\u0644\u0650\u0642\u064f", R.drawable.verb_close, R.raw.verb_close));
        verbs.add(new WordCard("\u064a\u064e\u0623\u0652\u062a\u0650\u064a", R.drawable.verb_come, R.raw.verb_come));
        verbs.add(new WordCard("\u064a\u064e\u0637\u0652\u0628\u064e\u062e\u064f", R.drawable.verb_cook, R.raw.verb_cook));
        verbs.add(new WordCard("\u064a\u064f\u0642\u064e\u0637\u0651\u0650\u0639\u064f", R.drawable.verb_cut, R.raw.verb_cut));

        verbs.add(new WordCard("\u064a\u064e\u0633\u0652\u062a\u064e\u062f\u0652\u0639\u0650\u064a", R.drawable.verb2_call, R.raw.verb_call));
        verbs.add(new WordCard("\u064a\u064f\u0642\u064e\u0631\u0650\u0651\u0631\u064f", R.drawable.verb2_decide, R.raw.verb_decide));
        verbs.add(new WordCard("\u064a\u064e\u0631\u0652\u0642\u064f\u0635\u064f", R.drawable.verb_dance, R.raw.verb_dance));
        verbs.add(new WordCard("\u064a\u064e\u0631\u0652\u0633\u064f\u0645\u064f", R.drawable.verb_draw, R.raw.verb_draw));
        verbs.add(new WordCard("\u064a\u064e\u062d\u0652\u0644\u064f\u0645\u064f", R.drawable.verb_dream, R.raw.verb_dream));

        verbs.add(new WordCard("\u064a\u064e\u0634\u0652\u0631\u064e\u0628\u064f", R.drawable.verb_drink, R.raw.verb_drink));
        verbs.add(new WordCard("\u064a\u064e\u0642\u064f\u0648\u062f\u064f", R.drawable.verb_drive, R.raw.verb_drive));
        verbs.add(new WordCard("\u0633\u064f\u0642\u064f\u0648\u0637", R.drawable.verb2_fall, R.raw.verb_fall));
        verbs.add(new WordCard("\u064a\u064e\u0634\u0652\u0639\u064f\u0631\u064f", R.drawable.verb2_feel, R.raw.verb_feel));
        verbs.add(new WordCard("\u064a\u064e\u062c\u0650\u062f\u064f", R.drawable.verb2_find, R.raw.verb_find));

        verbs.add(new WordCard("\u064a\u064e\u0623\u0652\u0643\u064f\u0644\u064f", R.drawable.verb_eat, R.raw.verb_eat));
        verbs.add(new WordCard("\u064a\u064f\u0639\u0652\u0637\u0650\u064a", R.drawable.verb_give, R.raw.verb_give));
        verbs.add(new WordCard("\u064a\u064e\u0633\u0652\u0645\u064e\u0639\u064f", R.drawable.verb_hear, R.raw.verb_hear));
        verbs.add(new WordCard("\u064a\u064e\u0623\u0652\u0645\u064f\u0644\u064f", R.drawable.verb2_hope, R.raw.verb_hope));
        verbs.add(new WordCard("\u064a\u064e\u0642\u0652\u0641\u0650\u0632\u064f", R.drawable.verb_jump, R.raw.verb_jump));

        verbs.add(new WordCard("\u064a\u064e\u0628\u0652\u0642\u064e\u0649", R.drawable.verb_keep, R.raw.verb_keep));
        verbs.add(new WordCard("\u064a\u064e\u0631\u0652\u0643\u064f\u0644\u064f", R.drawable.verb_kick, R.raw.verb_kick));
        verbs.add(new WordCard("\u0646\u0638\u0631\u0629", R.drawable.verb_look, R.raw.verb_look));
        verbs.add(new WordCard("\u064a\u064e\u0636\u0652\u062d\u064e\u0643\u064f", R.drawable.verb_laugh, R.raw.verb_laugh));
        verbs.add(new WordCard("\u064a\u064e\u062a\u064e\u0639\u064e\u0644\u0651\u064e\u0645\u064f", R.drawable.verb_learn, R.raw.verb_learn));
        verbs.add(new WordCard("\u064a\u064e\u062a\u0652\u0631\u064f\u0643\u064f", R.drawable.verb2_leave, R.raw.verb_leave));
        verbs.add(new WordCard("\u0627\u0633\u062a\u0645\u0639", R.drawable.verb_listen, R.raw.verb_listen));
        verbs.add(new WordCard("\u064a\u064f\u0641\u0652\u062a\u064e\u062d\u064f", R.drawable.verb_open, R.raw.verb_open));
        verbs.add(new WordCard("\u064a\u064e\u0644\u0652\u0639\u064e\u0628", R.drawable.verb2_play, R.raw.verb_play));
        verbs.add(new WordCard("\u0627\u0633\u062d\u0628", R.drawable.verb_pull, R.raw.verb_pull));
        verbs.add(new WordCard("\u064a\u064e\u0636\u064e\u0639", R.drawable.verb_put, R.raw.verb_put));
        verbs.add(new WordCard("\u0625\u062f\u0641\u0639", R.drawable.verb_pushing, R.raw.verb_push));
        verbs.add(new WordCard("\u064a\u064e\u0642\u0652\u0631\u064e\u0623\u064f", R.drawable.verb_read, R.raw.verb_read));
        verbs.add(new WordCard("\u064a\u064e\u0633\u0652\u062a\u064e\u0644\u0650\u0645\u064f", R.drawable.verb2_receive, R.raw.verb_receive));
        verbs.add(new WordCard("\u064a\u064e\u062c\u0652\u0631\u064a", R.drawable.verb_run, R.raw.verb_run));
        verbs.add(new WordCard("\u064a\u063a\u0646\u0649", R.drawable.verb_sing, R.raw.verb_sing));
        verbs.add(new WordCard("\u064a\u064e\u0646\u064e\u0627\u0645\u064f", R.drawable.verb_sleep, R.raw.verb_sleep));
        verbs.add(new WordCard("\u064a\u064e\u0634\u064e\u0645\u0651\u064f", R.drawable.verb_smell, R.raw.verb_smell));
        verbs.add(new WordCard("\u0627\u0628\u062a\u0633\u0627\u0645\u0629", R.drawable.verb_smile, R.raw.verb_smile));
        verbs.add(new WordCard("\u064a\u064e\u0642\u0650\u0641\u064f", R.drawable.verb_stand, R.raw.verb_stand));
        // The six-argument WordCard takes two Latin strings, the shown word, the sound resource,
        // the image resource and an empty string. The sound comes before the image here, the
        // reverse of the three-argument form.
        verbs.add(new WordCard("Stop", "twqf", "\u062a\u0648\u0642\u0641", R.raw.emergency_9, R.drawable.verb_stop, ""));
        verbs.add(new WordCard("Study", "lldrash", "\u0644\u0644\u062f\u0631\u0627\u0633\u0629", R.raw.greetings_48, R.drawable.verb_study, ""));

        verbs.add(new WordCard("\u064a\u064e\u0642\u0652\u0639\u0650\u062f\u064f", R.drawable.verb2_sit, R.raw.verb_sit));
        verbs.add(new WordCard("\u064a\u064e\u062f\u0652\u0639\u064e\u0645\u064f", R.drawable.verb2_support, R.raw.verb_support));
        verbs.add(new WordCard("\u064a\u064e\u0633\u0652\u0628\u064e\u062d\u064f", R.drawable.verb_swim, R.raw.verb_swim));
        verbs.add(new WordCard("\u064a\u064e\u0623\u0652\u062e\u064f\u0630\u064f", R.drawable.verb2_take, R.raw.verb_take));
        verbs.add(new WordCard("\u064a\u064f\u0639\u064e\u0644\u0651\u0650\u0645\u064f", R.drawable.verb_teach, R.raw.verb_teach));
        verbs.add(new WordCard("\u064a\u064e\u0641\u0652\u0643\u0650\u0631\u064f", R.drawable.verb_think, R.raw.verb_think));
        verbs.add(new WordCard("\u064a\u064e\u0631\u0652\u0645\u0650\u064a", R.drawable.verb_throw, R.raw.verb_throw));
        verbs.add(new WordCard("\u064a\u064e\u0644\u0652\u0645\u0650\u0633\u064f", R.drawable.verb_touch, R.raw.verb_touch));
        verbs.add(new WordCard("\u064a\u064f\u062c\u064e\u0631\u0651\u0650\u0628\u064f", R.drawable.verb_try, R.raw.verb_try));
        verbs.add(new WordCard("\u0627\u0644\u0643\u062a\u0627\u0628\u0629", R.drawable.verb_type, R.raw.verb_type));
        verbs.add(new WordCard("\u064a\u064e\u0640\u0645\u0652\u0634\u0650\u064a", R.drawable.verb_walk, R.raw.verb_walk));
        verbs.add(new WordCard("\u063a\u0633\u0644", R.drawable.verb_wash, R.raw.verb_wash));
        verbs.add(new WordCard("\u064a\u064f\u0631\u064e\u0627\u0642\u0650\u0628\u064f", R.drawable.verb_watch, R.raw.verb_watch));
        verbs.add(new WordCard("\u064a\u064e\u0643\u0652\u062a\u064f\u0628\u064f", R.drawable.verb_write, R.raw.verb_write));
        verbs.add(new WordCard("Work", "ll'eml", "\u0644\u0644\u0639\u0645\u0644", R.raw.greetings_47, R.drawable.verb2_work, ""));
        // First chapter in the list, played at levelIndex 1.
        chapters.add(verbs);

        //tinh tu
        List<WordCard> adjectives=new ArrayList<WordCard>();
        adjectives.add(new WordCard("Good", "jyd", "\u062c\u064a\u062f", R.raw.greetings_13, R.drawable.adj2_good, ""));
        adjectives.add(new WordCard("Bad", "sy'e", "\u0633\u064a\u0626", R.raw.greetings_14, R.drawable.adj2_bad, ""));
        adjectives.add(new WordCard("\u062c\u0627\u0647\u0632", R.drawable.adj2_ready, R.raw.adj_ready));

        adjectives.add(new WordCard("Cold", "bard", "\u0628\u0627\u0631\u062f", R.raw.food_24, R.drawable.adj_cold, ""));
        adjectives.add(new WordCard("Hot", "sakhn", "\u0633\u0627\u062e\u0646", R.raw.food_23, R.drawable.adj_hot, ""));

        adjectives.add(new WordCard("\u0634\u062c\u0627\u0639", R.drawable.adj_brave, R.raw.adj_brave));
        adjectives.add(new WordCard("\u062c\u0628\u0627\u0646", R.drawable.adj_coward, R.raw.adj_coward));
        adjectives.add(new WordCard("\u0645\u062a\u0623\u062e\u0631", R.drawable.adj_late, R.raw.adj_late));
        adjectives.add(new WordCard("\u0645\u0628\u0643\u0631\u0627", R.drawable.adj_early, R.raw.adj_early));
        adjectives.add(new WordCard("\u062e\u0637\u064a\u0631", R.drawable.adj_dangerous, R.raw.adj_dangerous));
        adjectives.add(new WordCard("\u0645\u0645\u062a\u0627\u0632", R.drawable.adj_excellent, R.raw.adj_excellent));
        adjectives.add(new WordCard("\u062b\u0642\u064a\u0644", R.drawable.adj_heavy, R.raw.adj_heavy));
        adjectives.add(new WordCard("\u062e\u0627\u0637\u0626\u0629", R.drawable.adj_false, R.raw.adj_false));
        adjectives.add(new WordCard("\u0643\u0628\u064a\u0631", R.drawable.adj_big, R.raw.adj_big));
        adjectives.add(new WordCard("Small", "sghyr", "\u0635\u063a\u064a\u0631", R.raw.shopping_103, R.drawable.adj_small, ""));
        adjectives.add(new WordCard("\u0639\u0645\u064a\u0642", R.drawable.adj_deep, R.raw.adj_deep));
        adjectives.add(new WordCard("\u0628\u0627\u0631\u0632", R.drawable.adj_shallow, R.raw.adj_shallow));
        adjectives.add(new WordCard("\u0635\u0639\u0628\u0629", R.drawable.adj_difficult, R.raw.adj_difficult));
        adjectives.add(new WordCard("\u0630\u0643\u064a", R.drawable.adj_intelligent, R.raw.adj_intelligent));

        adjectives.add(new WordCard("\u0628\u0633\u0631\u0639\u0629", R.drawable.adj_fast, R.raw.adj_fast));
        adjectives.add(new WordCard("\u0628\u0637\u064a\u0621", R.drawable.adj_slow, R.raw.adj_slow));

        adjectives.add(new WordCard("\u0633\u0645\u064a\u0646", R.drawable.adj_fat, R.raw.adj_fat));
        adjectives.add(new WordCard("\u0646\u062d\u064a\u0641 \u0636\u0639\u064a\u0641", R.drawable.adj_thin, R.raw.adj_thin));
        adjectives.add(new WordCard("\u0641\u0627\u0631\u063a\u0629", R.drawable.adj_empty, R.raw.adj_empty));
        adjectives.add(new WordCard("\u0645\u0645\u062a\u0644\u0626", R.drawable.adj_full, R.raw.adj_full));
        adjectives.add(new WordCard("\u0641\u0642\u064a\u0631", R.drawable.adj_poor, R.raw.adj_poor));
        adjectives.add(new WordCard("\u063a\u0646\u064a", R.drawable.adj_rich, R.raw.adj_rich));

        adjectives.add(new WordCard("\u0627\u0644\u0635\u0639\u0628", R.drawable.adj_hard, R.raw.adj_hard));
        adjectives.add(new WordCard("\u0646\u0627\u0639\u0645", R.drawable.adj_soft, R.raw.adj_soft));
        adjectives.add(new WordCard("\u0642\u0648\u064a", R.drawable.adj_strong, R.raw.adj_strong));

        adjectives.add(new WordCard("Weak", "d'eyf", "\u0636\u0639\u064a\u0641", R.raw.emergency_76, R.drawable.adj_weak, ""));
        adjectives.add(new WordCard("\u0645\u0644\u0644", R.drawable.adj_boring, R.raw.adj_boring));
        adjectives.add(new WordCard("\u0627\u0644\u0633\u0639\u064a\u062f\u0629", R.drawable.adj_happy, R.raw.adj_happy));
        adjectives.add(new WordCard("\u0646\u0638\u064a\u0641", R.drawable.adj_clean, R.raw.adj_clean));
        adjectives.add(new WordCard("\u0642\u0630\u0631", R.drawable.adj_dirty, R.raw.adj_dirty));
        adjectives.add(new WordCard("\u062f\u0627\u0643\u0646", R.drawable.adj_dark, R.raw.adj_dark));
        adjectives.add(new WordCard("\u0636\u0648\u0621", R.drawable.adj_light, R.raw.adj_light));
        adjectives.add(new WordCard("\u0637\u0648\u064a\u0644", R.drawable.adj_long, R.raw.adj_long));
        adjectives.add(new WordCard("\u0642\u0635\u064a\u0631\u0629", R.drawable.adj_short, R.raw.adj_short));
        adjectives.add(new WordCard("\u0633\u064a\u0649", R.drawable.adj_awful, R.raw.adj_awful));
        adjectives.add(new WordCard("Delicious", "ldyd", "\u0644\u0630\u064a\u0630", R.raw.food_25, R.drawable.adj_delicious, ""));
        adjectives.add(new WordCard("Sour", "hamd", "\u062d\u0627\u0645\u0636", R.raw.food_29, R.drawable.adj_sour, ""));
        adjectives.add(new WordCard("Sweet", "hlw", "\u062d\u0644\u0648", R.raw.food_27, R.drawable.adj_sweet, ""));
        adjectives.add(new WordCard("\u062c\u0627\u0641", R.drawable.adj_dry, R.raw.adj_dry));
        adjectives.add(new WordCard("\u0645\u0628\u0644\u0644", R.drawable.adj_wet, R.raw.adj_wet));
        adjectives.add(new WordCard("\u0628\u0639\u064a\u062f\u0627", R.drawable.adj_far, R.raw.adj_far));
        adjectives.add(new WordCard("\u0642\u0644\u064a\u0644", R.drawable.adj_few, R.raw.adj_few));
        adjectives.add(new WordCard("\u0645\u062a\u0648\u0633\u0637", R.drawable.adj_high, R.raw.adj_high));
        // This card reuses the verb chapter's close sound resource.
        adjectives.add(new WordCard("\u0645\u063a\u0644\u0642", R.drawable.adj_closed, R.raw.verb_close));
        adjectives.add(new WordCard("\u0637\u0648\u064a\u0644", R.drawable.adj_tall, R.raw.adj_tall));
        adjectives.add(new WordCard("\u062c\u0630\u0627\u0628", R.drawable.adj_cute, R.raw.adj_cute));
        adjectives.add(new WordCard("\u0648\u0633\u064a\u0645", R.drawable.adj_handsome, R.raw.adj_handsome));
        // The chapter's last card goes through WordListHelper.addCard with its word, image, sound
        // and the target list.
        WordListHelper.addCard("\u062c\u0645\u064a\u0644\u0629", R.drawable.adj_beautiful, R.raw.adj_beautiful, adjectives);

        // Second chapter, played at levelIndex 2.
        chapters.add(adjectives);
        List<WordCard> jobs = new ArrayList<WordCard>();
        jobs.add(new WordCard("\u0645\u0645\u062b\u0644", R.drawable.jobs_actor, R.raw.jobs_actor));

        jobs.add(new WordCard("\u0645\u062d\u0627\u0633\u0628", R.drawable.jobs_accountant, R.raw.jobs_accountant));
        jobs.add(new WordCard("\u0645\u0639\u0645\u0627\u0631", R.drawable.jobs_architect, R.raw.jobs_architect));
        jobs.add(new WordCard("\u0631\u0627\u0626\u062f \u0641\u0636\u0627\u0621", R.drawable.jobs_astronomer, R.raw.jobs_astronomer));
        jobs.add(new WordCard("\u0645\u0624\u0644\u0641", R.drawable.jobs_author, R.raw.jobs_author));
        jobs.add(new WordCard("\u062e\u0628\u0627\u0632", R.drawable.jobs_baker, R.raw.jobs_baker));
        jobs.add(new WordCard("\u0643\u0628\u0646\u0627\u0621", R.drawable.jobs_bricklayer, R.raw.jobs_bricklayer));
        jobs.add(new WordCard("\u062c\u0632\u0627\u0631", R.drawable.jobs_butcher, R.raw.jobs_butcher));

        jobs.add(new WordCard("\u0646\u062c\u0627\u0631", R.drawable.jobs_carpenter, R.raw.jobs_carpenter));
        jobs.add(new WordCard("\u0637\u0627\u0647", R.drawable.jobs_chef, R.raw.jobs_chef));
        jobs.add(new WordCard("\u0645\u0646\u0638\u0641", R.drawable.jobs_cleaner, R.raw.jobs_cleaner));
        jobs.add(new WordCard("Dentist", "tbyb asnan", "\u0637\u0628\u064a\u0628 \u0623\u0633\u0646\u0627\u0646", R.raw.directions_61, R.drawable.jobs_dentist, ""));

        jobs.add(new WordCard("\u0645\u0635\u0645\u0645", R.drawable.jobs_designer, R.raw.jobs_designer));
        jobs.add(new WordCard("Doctor", "tbyb", "\u0637\u0628\u064a\u0628", R.raw.emergency_51, R.drawable.jobs_doctor, ""));
        jobs.add(new WordCard("\u0633\u0627\u0626\u0642", R.drawable.jobs_driver, R.raw.jobs_driver));
        jobs.add(new WordCard("\u0627\u0644\u0632\u0628\u0627\u0644", R.drawable.jobs_dustman, R.raw.jobs_dustman));
        jobs.add(new WordCard("\u0643\u0647\u0631\u0628\u0627\u0626\u064a", R.drawable.jobs_electrician, R.raw.jobs_electrician));
        jobs.add(new WordCard("\u0645\u0647\u0646\u062f\u0633", R.drawable.jobs_engineer, R.raw.jobs_engineer));
        jobs.add(new WordCard("\u0645\u0632\u0627\u0631\u0639", R.drawable.jobs_farmer, R.raw.jobs_farmer));
        jobs.add(new WordCard("\u0645\u0646\u0633\u0642 \u0632\u0647\u0648\u0631", R.drawable.jobs_florist, R.raw.jobs_florist));
        jobs.add(new WordCard("\u0631\u062c\u0627\u0644 \u0627\u0644\u0627\u0637\u0641\u0627\u0621", R.drawable.jobs_firefighter, R.raw.jobs_firefighter));
        jobs.add(new WordCard("\u0628\u0633\u062a\u0627\u0646\u064a", R.drawable.jobs_gardener, R.raw.jobs_gardener));
        jobs.add(new WordCard("\u0645\u0635\u0641\u0641 \u0634\u0639\u0631", R.drawable.jobs_hairdresser, R.raw.jobs_hairdresser));
        jobs.add(new WordCard("\u0635\u062d\u0641\u064a", R.drawable.jobs_journalist, R.raw.jobs_journalist));
        jobs.add(new WordCard("\u0642\u0636\u0627\u0629", R.drawable.jobs_judge, R.raw.jobs_judge));

        jobs.add(new WordCard("\u0645\u062d\u0627\u0645\u064d", R.drawable.jobs_lawyer, R.raw.jobs_lawyer));
        jobs.add(new WordCard("\u0645\u062d\u0627\u0636\u0631", R.drawable.jobs_lecturer, R.raw.jobs_lecturer));
        jobs.add(new WordCard("\u0623\u0645\u064a\u0646 \u0645\u0643\u062a\u0628\u0629", R.drawable.jobs_librarian, R.raw.jobs_librarian));
        jobs.add(new WordCard("\u064a\u0627 \u062d\u0627\u0631\u0633 \u0627\u0644\u0634\u0627\u0637\u0626", R.drawable.jobs_lifeguard, R.raw.jobs_lifeguard));
        jobs.add(new WordCard("\u0639\u0644\u0645 \u0627\u0644\u0645\u064a\u0643\u0627\u0646\u064a\u0643\u0627", R.drawable.jobs_mechanics, R.raw.jobs_mechanics));
        jobs.add(new WordCard("\u0639\u0627\u0631\u0636 \u0623\u0632\u064a\u0627\u0621", R.drawable.jobs_model, R.raw.jobs_model));
        jobs.add(new WordCard("Nurse", "mmrdh", "\u0645\u0645\u0631\u0636\u0629", R.raw.emergency_91, R.drawable.jobs_nurse, ""));
        jobs.add(new WordCard("\u0627\u0644\u0646\u0638\u0627\u0631\u0627\u062a\u064a", R.drawable.jobs_optician, R.raw.jobs_optician));
        jobs.add(new WordCard("\u0631\u0633\u0627\u0645", R.drawable.jobs_painter, R.raw.jobs_painter));
        jobs.add(new WordCard("Pharmacy", "alsydlyh", "\u0627\u0644\u0635\u064a\u062f\u0644\u064a", R.raw.emergency_49, R.drawable.jobs_pharmacist, ""));
        jobs.add(new WordCard("\u0645\u0635\u0648\u0631", R.drawable.jobs_photographer, R.raw.jobs_photographer));
        jobs.add(new WordCard("\u0637\u064a\u0627\u0631", R.drawable.jobs_pilot, R.raw.jobs_pilot));
        jobs.add(new WordCard("\u0633\u0628\u0627\u0643", R.drawable.jobs_plumber, R.raw.jobs_plumber));
        jobs.add(new WordCard("\u0634\u0631\u0637\u064a", R.drawable.jobs_policeman, R.raw.jobs_policeman));
        jobs.add(new WordCard("\u0633\u064a\u0627\u0633\u064a", R.drawable.jobs_politician, R.raw.jobs_politician));
        jobs.add(new WordCard("\u0633\u0627\u0639\u064a \u0627\u0644\u0628\u0631\u064a\u062f", R.drawable.jobs_postman, R.raw.jobs_postman));
        jobs.add(new WordCard("\u0645\u0648\u0638\u0641 \u0627\u0644\u0625\u0633\u062a\u0642\u0628\u0627\u0644", R.drawable.jobs_receptionist, R.raw.jobs_receptionist));
        jobs.add(new WordCard("\u0639\u0644\u0645\u0627\u0621", R.drawable.jobs_scientist, R.raw.jobs_scientist));
        jobs.add(new WordCard("\u0633\u0643\u0631\u062a\u064a\u0631", R.drawable.jobs_secretary, R.raw.jobs_secretary));
        jobs.add(new WordCard("Student", "lltalb", "\u0644\u0644\u0637\u0627\u0644\u0628", R.raw.transport_60, R.drawable.jobs_student, ""));
        jobs.add(new WordCard("\u062c\u0646\u062f\u064a", R.drawable.jobs_soldier, R.raw.jobs_soldier));
        jobs.add(new WordCard("\u062e\u064a\u0627\u0637", R.drawable.jobs_tailor, R.raw.jobs_tailor));
        jobs.add(new WordCard("\u0645\u062f\u0631\u0651\u0633", R.drawable.jobs_teacher, R.raw.jobs_teacher));
        jobs.add(new WordCard("\u0645\u0627\u0645\u0648\u0631 \u0627\u0644\u0645\u0631\u0648\u0631", R.drawable.jobs_traffic_warden, R.raw.jobs_traffic_warden));
        jobs.add(new WordCard("\u0637\u0628\u064a\u0628 \u0628\u064a\u0637\u0631\u064a", R.drawable.jobs_veterinarian, R.raw.jobs_veterinarian));
        jobs.add(new WordCard("\u0646\u062f\u0644", R.drawable.jobs_waiter, R.raw.jobs_waiter));
        WordListHelper.addCard("\u0644\u062d\u0627\u0645", R.drawable.jobs_welder, R.raw.jobs_welder, jobs);
        // Third chapter; the catalog's fruit list follows as the fourth.
        chapters.add(jobs);
        // FRUITS
        chapters.add(catalog.loadFruits());

        //HOUSE
        List<WordCard> house=new ArrayList<WordCard>();
        // Fifth chapter. Besides rooms it holds furniture, kitchen items, bathroom items and
        // tools; two cards use christmas sounds and one a classroom sound.
        house.add(new WordCard("\u0639\u0644\u0628\u0647", R.drawable.house_attic, R.raw.house_attic));
        house.add(new WordCard("\u062d\u0645\u0651\u0627\u0645", R.drawable.house_bathroom, R.raw.house_bathroom));
        house.add(new WordCard("\u063a\u0631\u0641\u0629 \u0646\u0648\u0645", R.drawable.house_bedroom, R.raw.house_bedroom));
        house.add(new WordCard("\u063a\u0631\u0641\u0629 \u0637\u0639\u0627\u0645", R.drawable.house_dining_room, R.raw.house_dining_room));
        house.add(new WordCard("\u063a\u0631\u0641\u0629 \u062c\u0644\u0648\u0633", R.drawable.house_living_room, R.raw.house_living_room));
        house.add(new WordCard("\u0645\u0637\u0627\u0628\u062e", R.drawable.house_kitchen, R.raw.house_kitchen));
        house.add(new WordCard("\u0645\u0643\u062a\u0628. \u0645\u0642\u0631. \u0645\u0631\u0643\u0632", R.drawable.house_office, R.raw.house_office));

        house.add(new WordCard("\u0645\u062f\u062e\u0644", R.drawable.house_hallway, R.raw.house_hallway));
        house.add(new WordCard("\u0633\u0644\u0627\u0644\u0645", R.drawable.house_stairs, R.raw.house_stairs));
        house.add(new WordCard("\u0627\u0644\u0645\u062f\u0641\u0623\u0629", R.drawable.house_fireplace, R.raw.christmas_fireplace));
        house.add(new WordCard("\u0643\u0631\u0627\u062c", R.drawable.house_garage, R.raw.house_garage));
        house.add(new WordCard("\u062d\u062f\u0627\u0626\u0642", R.drawable.house_garden, R.raw.house_garden));
        house.add(new WordCard("\u0628\u0648\u0651\u0627\u0628\u0627\u062a", R.drawable.house_gate, R.raw.house_gate));
        house.add(new WordCard("\u0633\u0637\u0648\u062d", R.drawable.house_roof, R.raw.house_roof));

        house.add(new WordCard("\u0634\u0628\u0627\u0628\u064a\u0643", R.drawable.house_window, R.raw.house_window));
        house.add(new WordCard("\u0645\u062f\u062e\u0646\u0629", R.drawable.house_chimney, R.raw.christmas_chimney));
        house.add(new WordCard("\u0633\u064a\u0627\u062c", R.drawable.house_fence, R.raw.house_fence));
        house.add(new WordCard("\u0633\u0631\u0627\u0626\u0631", R.drawable.room_bed, R.raw.room_bed));
        house.add(new WordCard("\u0628\u0637\u0651\u0627\u0646\u064a\u0629", R.drawable.room_blanket, R.raw.room_blanket));
        house.add(new WordCard("\u062e\u0632\u0627\u0646\u0629 \u0627\u0644\u0643\u062a\u0628", R.drawable.room_bookcase, R.raw.classroom_bookcase));
        house.add(new WordCard("\u0633\u062a\u0627\u0626\u0631", R.drawable.room_curtains, R.raw.room_curtain));
        house.add(new WordCard("\u062a\u0633\u0631\u064a\u062d\u0629", R.drawable.room_dresser, R.raw.room_dresser));
        house.add(new WordCard("\u0645\u0635\u0628\u0627\u062d", R.drawable.room_lamp, R.raw.room_lamp));
        house.add(new WordCard("\u062e\u0632\u0627\u0646\u0629", R.drawable.room_wardrobe, R.raw.room_wardrobe));

        house.add(new WordCard("\u0632\u0628\u0627\u062f\u064a", R.drawable.kit_bowl, R.raw.kit_bowl));
        house.add(new WordCard("\u0641\u0646\u062c\u0627\u0646", R.drawable.kit_cup, R.raw.kit_cup));
        house.add(new WordCard("Fork", "shwkh", "\u0634\u0648\u0643\u0629", R.raw.food_12, R.drawable.kit_fork, ""));
        house.add(new WordCard("Spoon", "ml'eqh", "\u0645\u0644\u0639\u0642\u0629", R.raw.food_14, R.drawable.kit_spoon, ""));
        house.add(new WordCard("Knife", "skyn", "\u0633\u0643\u064a\u0646", R.raw.food_13, R.drawable.kit_knife, ""));
        house.add(new WordCard("Plate", "tbq", "\u0637\u0628\u0642", R.raw.food_21, R.drawable.kit_plate, ""));

        house.add(new WordCard("\u0627\u0644\u0645\u064a\u0643\u0631\u0648\u0648\u064a\u0641", R.drawable.kit_microwave, R.raw.kit_microwave));
        house.add(new WordCard("\u063a\u0633\u0651\u0627\u0644\u0629", R.drawable.kit_washing_machine, R.raw.kit_washing_machine));
        house.add(new WordCard("\u062b\u0644\u0627\u062c\u0629", R.drawable.kit_refrigerator, R.raw.kit_refrigerator));
        house.add(new WordCard("\u0645\u0639\u062c\u0648\u0646 \u0627\u0633\u0646\u0627\u0646", R.drawable.room_toothpaste, R.raw.room_toothpaste));
        house.add(new WordCard("\u0645\u0646\u0634\u0641\u0629", R.drawable.room_towel, R.raw.room_towel));
        house.add(new WordCard("\u062d\u0648\u0636 \u0627\u0644\u0627\u0633\u062a\u062d\u0645\u0627\u0645", R.drawable.room_bathtub, R.raw.room_bathtub));
        house.add(new WordCard("\u0645\u063a\u0633\u0644\u0629", R.drawable.room_sink, R.raw.room_sink));
        house.add(new WordCard("\u0635\u0627\u0628\u0648\u0646", R.drawable.room_soap, R.raw.room_soap));

        house.add(new WordCard("Toilet", "almrhad", "\u0627\u0644\u062d\u0645\u0627\u0645", R.raw.directions_108, R.drawable.room_toilet, ""));
        house.add(new WordCard("\u0645\u0637\u0631\u0642\u0629", R.drawable.tool_hammer, R.raw.tool_hammer));
        house.add(new WordCard("\u0633\u0644\u0627\u0644\u0645", R.drawable.tool_ladder, R.raw.tool_ladder));
        house.add(new WordCard("\u0632\u0631\u062f\u064a\u0629", R.drawable.tool_pliers, R.raw.tool_pliers));
        house.add(new WordCard("\u0627\u0644\u0623\u062f\u0648\u0627\u062a", R.drawable.tool_toolbox, R.raw.tool_toolbox));
        house.add(new WordCard("\u0645\u0646\u0634\u0627\u0631", R.drawable.tool_saw, R.raw.tool_saw));
        house.add(new WordCard("\u0628\u0631\u063a\u064a", R.drawable.tool_screw, R.raw.tool_screw));
        house.add(new WordCard("\u0645\u0641\u0643\u0627\u062a", R.drawable.tool_screwdriver, R.raw.tool_screwdriver));
        WordListHelper.addCard("\u0639\u0631\u0628\u0629 \u064a\u062f\u0648\u064a\u0629", R.drawable.tool_wheelbarrow, R.raw.tool_wheelbarrow, house);
        // Fifth chapter added; every remaining chapter comes from the catalog in the order below.
        chapters.add(house);
        //PREPOSITIONS
        chapters.add(catalog.loadPrepositions());
        //ALPHABET
        chapters.add(catalog.loadAlphabet());
        //ANIMALS
        chapters.add(catalog.loadAnimals());
        //SHAPES
        chapters.add(catalog.loadShapes());
        //NUMBER
        chapters.add(catalog.loadNumbers());
        //VEGETABLES
        chapters.add(catalog.loadVegetables());
        //COLOURS
        chapters.add(catalog.loadColours());
        //WILD ANIMALS
        chapters.add(catalog.loadWildAnimals());
        //COUNTRIES
        chapters.add(catalog.loadCountries());
        //CLOTHES
        chapters.add(catalog.loadClothes());
        //CLASSROOM
        chapters.add(catalog.loadClassroom());
        //CHRISTMAS
        chapters.add(catalog.loadChristmas());
        //HALLOWEEN
        chapters.add(catalog.loadHalloween());
        //FOOD
        chapters.add(catalog.loadFood());
        //FLOWERS
        chapters.add(catalog.loadFlowers());
        //OBJECTS
        chapters.add(catalog.loadObjects());
        //TRANSPORT
        chapters.add(catalog.loadTransport());
        //Nature
        chapters.add(catalog.loadPlaces());
        //Date and Times
        chapters.add(catalog.loadDatesAndTimes());
        //Body parts
        chapters.add(catalog.loadBodyParts());
        //Sports
        chapters.add(catalog.loadSports());
        //Musics
        chapters.add(catalog.loadMusicInstruments());
        //Weather
        chapters.add(catalog.loadWeather());

        // Levels past the last chapter wrap to the first: with 28 chapters, levelIndex 29 sets
        // category to 1 and chapter 1 is played again.
        if(category > chapters.size()){
            category = 1;
        }

        // questions refers to the chapter list itself, so startGame's shuffle reorders that list
        // in place.
        questions = chapters.get(category -1);
    }
    /**
     * Resets a round for the chapter already in questions. It restarts the music, shuffles the
     * words, restores three lives and full hearts, clears the answer log, plans a grid size per
     * question and may start the countdown before showing question 0. REPLAY calls it with the
     * same words; NEXTLEVEL calls buildQuestions first.
     */
    public void startGame(){
        if (backgroundMusic != null)
            backgroundMusic.release();
        backgroundMusic = new MusicPlayer(this);
        backgroundMusic.load("game-background.mp3");
        // Music starts at full volume and loops; onResume, which runs after onCreate and after
        // onActivityResult, pauses it again when the music preference is off.
        backgroundMusic.play("game-background.mp3", 1.0f, true);

        // Seeding with the clock gives a different word order each round.
        Collections.shuffle(questions, new Random(System.currentTimeMillis()));
        // Ten seconds plus three per word: a 30-word chapter gets 10 + 90 = 100 seconds.
        timeLimit=(10+questions.size()*3);
        lives=3;
        answers=new ArrayList<AnswerRecord>();
        currentIndex=0;
        heart3.setImageResource(R.drawable.icon_heart_selected);
        heart2.setImageResource(R.drawable.icon_heart_selected);
        heart1.setImageResource(R.drawable.icon_heart_selected);

        // MIN and MAX bound which grid sizes may be used and default to 2 and 12; they sit in the
        // same preferences file as the sound and timer switches.
        int MIN=getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getInt("MIN", 2);
        int MAX=getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getInt("MAX", 12);

        // Sizes are planned from small to large: two questions of 2 cards, then two to four
        // questions each of 4, 6 and 9, each block only when its size lies within MIN..MAX. With
        // the defaults and 30 words this could be 2 + 3 + 2 + 4 = 11 entries, followed by 19 of
        // 12.
        groupSizes=new ArrayList<Integer>();
        //group 2.
        if(2>=MIN && 2<=MAX) {
            groupSizes.add(2);
            groupSizes.add(2);
        }
        // nextInt(3)+2 gives 2, 3 or 4 questions of this size.
        int forQuestion4=new Random().nextInt(3)+2;
        if(4>=MIN && 4<=MAX) {
            for (int i = 0; i < forQuestion4; i++) {
                groupSizes.add(4);
            }
        }

        int forQuestion6=new Random().nextInt(3)+2;
        if(6>=MIN && 6<=MAX) {
            for (int i = 0; i < forQuestion6; i++) {
                groupSizes.add(6);
            }
        }

        int forQuestion9=new Random().nextInt(3)+2;
        if(9>=MIN && 9<=MAX) {
            for (int i = 0; i < forQuestion9; i++) {
                groupSizes.add(9);
            }
        }

        if(12>=MIN && 12<=MAX) {
            // Size 12 takes every question not yet planned; if the earlier blocks already
            // outnumber the words, total is negative and nothing is added.
            int total = questions.size() - groupSizes.size();
            for (int i = 0; i < total; i++) {
                groupSizes.add(12);
            }
        }

        // fill the remaining questions with the largest allowed group
        int total = questions.size() - groupSizes.size();
        // For MIN 4, MAX 6 and 20 words, say 3 fours and 2 sixes are planned, then 15 more sixes
        // fill the rest. When 12 was allowed the list is already full and total is 0. showQuestion
        // maps only 2, 4, 6, 9 and 12 to a grid shape.
        for (int i = 0; i < total; i++) {
            groupSizes.add(MAX);
        }
        // The countdown runs timeLimit seconds with one-second ticks; both flags are reset first
        // because onPause, onDestroy or a win in an earlier round may have set them.
        if (GamePrefs.timeChallenge) {
           timeChallengeText.setVisibility(View.VISIBLE);
           timerPaused = false;
           timerFinished = false;
           timer = new GameTimer(GameActivity.this, timeLimit * 1000, 1000).start();
       }
       else {

            timeChallengeText.setVisibility(View.INVISIBLE);
        }
        // currentIndex is 0 here, so the first shuffled word is asked.
        showQuestion();
    }
    /**
     * Either ends the round as a win when currentIndex has passed the last word, or builds the
     * grid for questions[currentIndex]. It picks distinct choices that include the right one,
     * sizes and places the cards and attaches the touch logic. It then reveals the cards after 100
     * ms and plays the word's sound. Called from startGame and, after each correct answer, from
     * zoomOutCards.
     */
    public void showQuestion(){

        // The card area is availableHeight less the visible banner's height.
        int contentHeight = availableHeight;
        if (adHeight > 0)
            contentHeight -= adHeight;

        // Past the last word: full progress, countdown stopped and the round ends as WIN.
        if(currentIndex>=questions.size()){
            progressBar.setProgress(100);
            timerFinished=true;
            if(GamePrefs.timeChallenge){
                timer.cancel();
            }
            endGame("WIN");

            return;
        }
        // Reopens taps that a correct answer locked on the previous question.
        answerLocked=false;

        int forQuestion=groupSizes.get(currentIndex);
        // Progress counts answered words: at index 7 of 28 it shows 7 * 100 / 28 = 25.
        progressBar.setProgress(currentIndex*100/questions.size());

        // Grid shape as rows by columns: 2 gives 2x1, 4 gives 2x2, 6 gives 3x2, 9 gives 3x3 and 12
        // gives 4x3.
        int row=0;
        int col=0;
        if(forQuestion==2){
            row=2;
            col=1;
        }
        else if(forQuestion==4){
            row=2;
            col=2;
        }
        else if(forQuestion==6){
            row=3;
            col=2;
        }
        else if(forQuestion==9){
            row=3;
            col=3;
        }
        else if(forQuestion==12){
            row=4;
            col=3;
        }
        // Each card must fit one cell; for two cards 150 px is taken off both limits, so the pair
        // is drawn smaller than its cells.
        int maxW=screenWidth/col;
        int maxH=contentHeight/row;
        if(forQuestion==2){
            maxW-=150;
            maxH-=150;
        }
        // Square side is the smaller limit times 5/6: with width 1080, height 1500 and 4 cards,
        // limits 540 and 750 give 540 * 5 / 6 = 450 px.
        int size=(maxW>maxH)?maxH:maxW;
        size=size*5/6;

        List<ImageChoice> choices=new ArrayList<ImageChoice>();
        // The right answer is added first, so the loop only adds wrong choices.
        choices.add(new ImageChoice(questions.get(currentIndex).word,questions.get(currentIndex).imageId));

        // Wrong choices are drawn at random from the same chapter and dropped when their word is
        // already chosen, so the loop ends only once the chapter supplies forQuestion distinct
        // words.
        while (choices.size()<forQuestion) {
            int random = new Random(System.currentTimeMillis()).nextInt(questions.size());
            boolean exist = false;
            for (ImageChoice choice : choices) {
                if (choice.word.equals(questions.get(random).word)) {
                    exist = true;
                    break;
                }
            }

            if(!exist){
                choices.add(new ImageChoice(questions.get(random).word,questions.get(random).imageId));
            }
        }

        // Shuffling puts the right card at a random place in the grid.
        Collections.shuffle(choices,new Random(System.currentTimeMillis()));
        contentLayout.removeAllViews();

        // Gaps are an eighth of a card, and the grid is centred: for 450 px cards in 2x2 with 56
        // px gaps, top padding is (1500 - 900 - 56) / 2 = 272 and left padding (1080 - 900 - 56) /
        // 2 = 62.
        int hMargin=size/8;
        int vMargin=size/8;
        int paddingTopQuestion=(contentHeight-size*row-vMargin*(row-1))/2;
        int paddingLeftQuestion=(screenWidth-size*col-hMargin*(col-1))/2;

        // The previous grid's list is emptied and replaced; later readers go through the field and
        // see the new list.
        if (cards != null)
            cards.clear();
        cards = new ArrayList<RoundedImageView>();
        // Columns form the outer loop, so cards fills column by column: in a 3x2 grid, indexes 0
        // to 2 are the left column top to bottom and 3 to 5 the right.
        for(int i=0;i<col;i++) {
            for (int j = 0; j < row; j++) {
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(size,size);
                params.topMargin=paddingTopQuestion+j*size+j*vMargin;
                params.leftMargin=paddingLeftQuestion+i*size+i*hMargin;
                final  RoundedImageView iv=new RoundedImageView(this);
                // Corner radius scales with the card, 80 px per 512 px of side: about 70 px for a
                // 450 px card.
                iv.setCornerRadius(80*size/512f);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // Cards stay hidden until RevealCardsTask shows them.
                iv.setVisibility(View.INVISIBLE);
                iv.setBmCorrect(correctBitmap);
                iv.setBmWrong(wrongBitmap);
                contentLayout.addView(iv,params);
                cards.add(iv);
                iv.setOnTouchListener(new View.OnTouchListener() {
                    // A press marks the card as held; the release judges it. Every press, release
                    // and cancel on a card is consumed here.
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
                            // A locked card, or a question already answered correctly, swallows
                            // the press without any sound or mark.
                            if(iv.locked)
                                return true;
                            if (answerLocked)
                                return true;

                            if(soundEnabled)
                                SoundManager.getInstance().play(R.raw.click);
                            // Only one card may be held at a time: if another card is already
                            // marked touching, this press is consumed without marking.
                            boolean anyPressed=false;
                            for(RoundedImageView image:cards){
                                if(image.touching){
                                    anyPressed=true;
                                    break;
                                }
                            }
                            if(!anyPressed) {
                                iv.setTouch(true);
                                iv.invalidate();
                            }
                            return true;
                        }
                        else if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                            // Only a card whose press was accepted is judged, so a release after a
                            // refused press does nothing.
                            if(iv.touching) {
                                iv.setTouch(false);

                                // A card's file name is the word set on it in the fill loop below,
                                // compared here with the word being asked.
                                if (!iv.getFileName().equals(questions.get(currentIndex).word)) {

                                    //find image for wrong question
                                    for(int l=0;l<questions.size();l++){
                                        if(iv.getFileName().equals(questions.get(l).word)) {
                                           iv.setIdImage(questions.get(l).imageId);
                                            break;
                                        }
                                    }


                                    // The record keeps the asked word and its sound with the image
                                    // the player picked, marked wrong.
                                    AnswerRecord answer=new AnswerRecord(questions.get(currentIndex).word,iv.getIdImage(),questions.get(currentIndex).soundId,false);
                                    answers.add(answer);

                                    // answerLocked stays false after a miss, so the question stays
                                    // open for another tap.
                                    iv.setAnswerCorrect(false);
                                    iv.setAnswerWrong(true);
                                    if(soundEnabled)
                                        SoundManager.getInstance().play(R.raw.wrong_answer);
                                    // A miss costs one life and empties the matching heart; the
                                    // round ends only on a miss made with no lives left, so the
                                    // fourth miss of a round calls endGame with END.
                                    if (lives > 0) {
                                        lives--;
                                        if (lives == 2) {
                                            heart3.setImageResource(R.drawable.icon_heart);
                                        }
                                        if (lives == 1) {
                                            heart2.setImageResource(R.drawable.icon_heart);
                                        }
                                        if (lives == 0) {
                                            heart1.setImageResource(R.drawable.icon_heart);
                                        }
                                    } else {
                                        endGame("END");
                                    }
                                } else {
                                    // A correct tap records the asked word with its own image and
                                    // sound, marked right.
                                    AnswerRecord answer=new AnswerRecord(questions.get(currentIndex).word,questions.get(currentIndex).imageId,questions.get(currentIndex).soundId,true);
                                    answers.add(answer);
                                    if(soundEnabled)
                                        SoundManager.getInstance().play(R.raw.right_answer);
                                    //correct
                                    iv.setAnswerCorrect(true);
                                    iv.setAnswerWrong(false);
                                    // Blocks further taps on this grid until showQuestion builds
                                    // the next one.
                                    answerLocked=true;
                                    // After a 150 ms delay every card zooms out, and zoomOutCards
                                    // moves on to the next question.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            zoomOutCards(cards);
                                        }
                                    }, 150);
                                }
                                // Redraws so the card shows its right or wrong mark.
                                iv.invalidate();
                            }
                            return true;
                        }
                        else if(motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
                            // A cancelled press lets go of the card without judging it.
                            iv.setTouch(false);
                            iv.invalidate();
                            return true;
                        }
                        // Other actions, such as moves, are not consumed.
                        return false;
                    }
                });

            }
        }

        // Shared with RevealCardsTask, which sets a slot to 1 for each card it shows.
        final int[] loadeds=new int[cards.size()];
        for(int k=0;k<loadeds.length;k++){
            loadeds[k]=0;
        }
        for(int i=0;i<cards.size();i++) {
                
                // Cards and choices both hold forQuestion entries, so card i gets choice i; the
                // file name set here is what the touch handler compares with the asked word.
                cards.get(i).setFileName(choices.get(i).word);
                cards.get(i).setImageResource(choices.get(i).imageId);
               
            
        }
        // Reveals the grid 100 ms later on the main thread.
        new Handler().postDelayed(new RevealCardsTask(loadeds, loadeds.length), 100);
        // play the pronunciation of the new word
        if(playing){
            player.stop();
            player.release();
            player=null;
            playing=false;
            playSound(questions.get(currentIndex).soundId);
        }
        else if(!playing){
            playSound(questions.get(currentIndex).soundId);
        }
        // Only the first character is upper-cased: a word such as stop would show as Stop, and
        // characters without case stay as they are.
        String text=questions.get(currentIndex).word;
        if(text!=null && text.length()!=0){
            text=text.substring(0,1).toUpperCase()+text.substring(1);
        }
        questionText.setText(text);
    }
    
    /**
     * Plays one raw resource through a new MediaPlayer. A leftover player is stopped and released
     * first; while playing is still true the call does nothing. On completion the listener clears
     * playing and releases the player, so the next call starts with no player.
     */
    public void playSound(int fileId){
        if(player!=null){
            player.stop();
            player.release();
            player=null;
        }
        if(playing){return;}

            try {
                // MediaPlayer.create returns null when the resource cannot be prepared; start then
                // throws, the catch prints the trace and playing stays false.
                player=MediaPlayer.create(getApplicationContext(),fileId);
                player.start();
                playing=true;
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    // Runs when the sound ends and frees the player, so a finished sound never
                    // blocks the next playSound.
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        playing=false;
                        if (player != null) {
                            player.stop();
                            player.release();
                            player = null;
                        }
                    }
                });
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

    }

    /**
     * Records how the round ended, stops the countdown and opens EndingActivity with TYPE and the
     * answer log under data. The reply comes back in onActivityResult with request code 100.
     * Called with WIN from showQuestion and with END from the touch handler.
     */
    public void endGame(String type){
        endType=type;
        System.currentTimeMillis();
        if(GamePrefs.timeChallenge){
            timer.cancel();
        }
        Intent intent = new Intent(GameActivity.this, EndingActivity.class);
        intent.putExtra("TYPE", endType);
        // The raw cast lets the AnswerRecord list pass to putParcelableArrayListExtra.
        intent.putParcelableArrayListExtra("data", (ArrayList) answers);
        startActivityForResult(intent, 100);

    }
    /**
     * Acts on EndingActivity's reply: HOME closes this screen, REPLAY restarts the same chapter,
     * and NEXTLEVEL saves progress for the level just played, then builds and starts the next.
     * Other request codes, results other than RESULT_OK and unknown TYPE values are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // A RESULT_OK reply must carry extras with a TYPE string, since both are read
                // without a null check.
                Bundle bundle = data.getExtras();
                String todo = bundle.getString("TYPE");
                if(todo.equals("HOME")){
                    this.finish();
                }
                else if(todo.equals("REPLAY")){
                    startGame();
                }
                else if(todo.equals("NEXTLEVEL")){
                    //set on level passed
                    if(lives>GamePrefs.getInt(getApplicationContext(), new StringBuilder("lv").append(levelIndex).append("_star").toString())) {
                        GamePrefs.putInt(getApplicationContext(), new StringBuilder("lv").append(levelIndex).append("_star").toString(), lives);
                    }
                    // Marks the level as passed under a key such as level3.
                    GamePrefs.putBoolean(getApplicationContext(), new StringBuilder("level").append(levelIndex).toString(), true);

                    //remember the current level
                    GamePrefs.putInt(getApplicationContext(), "currentLevel", levelIndex);
                    //set title
                    String[] names={"Verb","Adjectives","Jobs","Fruits","House","Prepositions","ABC","Animal1","Shapes","Number","Vegetables","Colours","Animal2","Country","Clothes","Classroom","Christmas","Halloween","Foods","Flower","Objects","Transport","Nature","Date","Body","Sports","Music","Weather"};
                    // The title goes straight to the english_pop_quiz preferences: for levelIndex
                    // 3 the key is lv3_title and the value names[2], Jobs.
                    Context context = getApplicationContext();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // names follows the chapter order in buildQuestions; past the last chapter the
                    // level played chapter 1.
                    editor.putString(new StringBuilder("lv").append(levelIndex).append("_title").toString(), names[levelIndex > names.length ? 0 : levelIndex -1]); // Storing string
                    // commit writes to storage before the next level starts.
                    editor.commit();

                    //start new game
                    levelIndex=levelIndex+1;
                    // levelIndex was raised just above, so buildQuestions loads the next chapter;
                    // after level 28 it becomes 29, and buildQuestions wraps that to chapter 1.
                    buildQuestions();
                    startGame();
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: ads, effect sounds, view lookups, sizes derived from
     * the screen width, then the first round. buildQuestions and startGame must come after the
     * views and availableHeight are set, because startGame resets the hearts and timer label and
     * showQuestion sizes the grid from availableHeight.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // start the ads SDK once, on a background thread when the flags allow it
        AdInitManager manager = AdInitManager.getInstance();
        // The labeled block lets the lock check skip all setup: when the shared manager is already
        // initializing or initialized, break initAds jumps past it, so only a call that finds both
        // flags clear marks initializing and goes on.
        initAds: {
            synchronized (manager.lock) {
                if (manager.initializing || manager.initialized) {
                    break initAds;
                }
                manager.initializing = true;
            }
            // Binding the service and setting its listeners happen under settingsLock; a
            // RemoteException is only logged, and the thread choice below still runs.
            synchronized (manager.settingsLock) {
                try {
                    manager.connect(this);
                    manager.service.setInitListener(new InitStatusListener(manager));
                    manager.service.setAdapterProvider(new AdapterProvider());
                    Objects.requireNonNull(manager.requestConfig);
                    Objects.requireNonNull(manager.requestConfig);
                } catch (RemoteException ex) {
                    AdLog.error("MobileAdsSettingManager initialization failed", ex);
                }
                AdFlags.load(this);
                // With BACKGROUND_INIT set, setup moves to the background executor or the worker
                // executor, whichever switch is on; otherwise it runs on the calling main thread.
                if (AdInitSwitches.backgroundThread.value()
                        && AdConfig.INSTANCE.flags.read(AdFlags.BACKGROUND_INIT)) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new BackgroundInitTask(manager, this));
                } else if (AdInitSwitches.executorThread.value()
                        && AdConfig.INSTANCE.flags.read(AdFlags.BACKGROUND_INIT)) {
                    AdExecutors.worker.execute(new WorkerInitTask(manager, this));
                } else {
                    AdLog.info("Initializing on calling thread");
                    manager.initialize(this);
                }
            }
        }

        adView = findViewById(R.id.adView);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(requestBuilder);
        // A banner request is always made; the view is made visible only when
        // AdUtils.shouldShowAds allows it.
        adView.loadAd(adRequest);
        if (AdUtils.shouldShowAds(GameActivity.this))
            adView.setVisibility(View.VISIBLE);
        // No layout pass has run yet, so the shown banner's height is taken from its layout.
        adHeight = adView.getVisibility() == View.VISIBLE ? adView.getLayoutParams().height : 0;
        // The time challenge is on unless isDisTime is stored as true; onResume reads the setting
        // again.
        GamePrefs.timeChallenge = !GameActivity.this.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getBoolean("isDisTime", false);
        // The effect player is shared and created only once; the ids below are loaded into it.
        if (SoundManager.instance == null) {
            SoundManager.instance = new SoundManager();
        }
        ArrayList<Integer> listMusics = new ArrayList<>();
        listMusics.add(R.raw.click);
        listMusics.add(R.raw.right_answer);
        listMusics.add(R.raw.wrong_answer);
        listMusics.add(R.raw.victory);
        listMusics.add(R.raw.game_over);
        // enabled is forced true here; whether the quiz plays effects is decided by soundEnabled,
        // read in onResume.
        SoundManager.getInstance().soundIds=listMusics;
        SoundManager.getInstance().enabled=true;

        try {
            // A loading failure is only printed and does not stop the screen; the load callback
            // does nothing.
            SoundManager.getInstance().load(GameActivity.this,new SoundManager.LoadListener() {
                @Override
                public void onLoaded() {
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The launching intent must carry extras with levelIndex, one-based as buildQuestions
        // expects.
        levelIndex=getIntent().getExtras().getInt("levelIndex");

        actionBar=findViewById(R.id.rltActionBar);
        actionBarContent=findViewById(R.id.rltContent_actionbar);
        questParent =findViewById(R.id.rltQuestParent);
        contentLayout =findViewById(R.id.rltContent);
        questionLayout =findViewById(R.id.rltQuestion);

        progressLayout =findViewById(R.id.rltProgress);

        questionText=findViewById(R.id.txtQuestion);
        // Size 25 in the default unit, bold, for the word being asked.
        questionText.setTextSize(25);
        questionText.setTypeface(Typeface.DEFAULT_BOLD);
        homeButton=findViewById(R.id.btnHome);

        heart1=findViewById(R.id.ic_heart1);
        heart2=findViewById(R.id.ic_heart2);
        heart3=findViewById(R.id.ic_heart3);
        LinearLayout lnlHeart=findViewById(R.id.lnlHeart);

        rootView=findViewById(R.id.rootView);
        timeChallengeText=findViewById(R.id.txtTimeChallenger);


        progressBar=findViewById(R.id.progressQuest);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // Right and wrong marks decoded once and given to each card that showQuestion creates.
        correctBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.icon_correct);
        wrongBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.icon_wrong);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixel size of the display, used for every size below.
        screenHeight= displayMetrics.heightPixels;
        screenWidth= displayMetrics.widthPixels;
        // Heights scale from a 640-wide design: on a 1080 px wide screen the bar is 1080 * 150 /
        // 640 = 253 px and its content 216 px.
        int actionHeight=(int)(screenWidth*150/640f);
        RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)actionBar.getLayoutParams();
        lp.height=actionHeight;
        actionBar.setLayoutParams(lp);

        int actionBarHeight=(int)(screenWidth*128/640f);
        lp=(RelativeLayout.LayoutParams)actionBarContent.getLayoutParams();
        lp.height=actionBarHeight;
        actionBarContent.setLayoutParams(lp);

        // Icons are 40% of the bar content: 86 px at 1080 px wide, so the home button is 101 px
        // square with a 43 px left margin.
        int uiHeight=actionBarHeight*4/10;
        lp=(RelativeLayout.LayoutParams)homeButton.getLayoutParams();
        lp.height=lp.width=uiHeight+15;
        lp.leftMargin=uiHeight/2;
        homeButton.setLayoutParams(lp);
        // Each heart is an icon-sized square with a small right margin.
        LinearLayout.LayoutParams layParams=(LinearLayout.LayoutParams)heart1.getLayoutParams();
        layParams.width=uiHeight;
        layParams.height=uiHeight;
        layParams.rightMargin=uiHeight/10;
        heart1.setLayoutParams(layParams);
        layParams.rightMargin=layParams.rightMargin;
        heart2.setLayoutParams(layParams);
        layParams.rightMargin=uiHeight/5;
        heart3.setLayoutParams(layParams);

        // Progress bar height is half an icon, and its width twice screenWidth / 2 minus four
        // icons: at 1080 px this is (540 - 344) * 2 = 392 px wide and 43 px tall.
        lp=(RelativeLayout.LayoutParams)progressLayout.getLayoutParams();
        lp.height=uiHeight/2;
        int progressWidth=screenWidth/2-3*uiHeight-uiHeight;
        lp.width=progressWidth*2;
        progressLayout.setLayoutParams(lp);


        // The question strip is as tall as the bar content, 216 px at 1080 px wide; its inner box
        // takes three quarters of the width and two thirds of that height, 810 by 144 px.
        int questionLayoutHeight=(int)(screenWidth*128/640f);
        lp=(RelativeLayout.LayoutParams)questParent.getLayoutParams();
        lp.height=questionLayoutHeight;
        lp.width=screenWidth;
        questParent.setLayoutParams(lp);

        int questLayWidth=(int)(screenWidth*3/4f);
        int questLayHeight=questionLayoutHeight*4/6;
        lp=(RelativeLayout.LayoutParams)questionLayout.getLayoutParams();
        lp.width=questLayWidth;
        lp.height=questLayHeight;
        questionLayout.setLayoutParams(lp);
        lp=(RelativeLayout.LayoutParams)questionText.getLayoutParams();
        // The text fills 514/525 of the box width and 85% of its height: 793 by 122 px in an 810
        // by 144 box.
        int questionWidth=514;
        lp.width=(int)(questLayWidth*questionWidth/525f);
        int questionHeight=85;
        lp.height=(int)(questLayHeight*questionHeight/100f);
        questionText.setLayoutParams(lp);


        // The card area starts below the action bar and three quarters of the question strip,
        // pulled up 140 px: 253 + 162 - 140 = 275. availableHeight takes the same two heights off
        // the screen without the 140 px: 1920 - 253 - 162 = 1505.
        int questionAreaHeight=questionLayoutHeight*3/4;
        lp=(RelativeLayout.LayoutParams)contentLayout.getLayoutParams();
        lp.topMargin=actionHeight+questionAreaHeight-140;


        contentLayout.setLayoutParams(lp);
        availableHeight=screenHeight-actionHeight-questionAreaHeight;

        // Runs the first round only after all sizes above are set.
        buildQuestions();
        startGame();

        homeButton.setOnClickListener(new View.OnClickListener() {
            // Plays a click when effects are on, then leaves through the normal back handling.
            @Override
            public void onClick(View view) {
                if (soundEnabled)
                    SoundManager.getInstance().play(R.raw.click);
                onBackPressed();
            }
        });
    }
    /**
     * Frees the banner and the music, sets timerFinished as a win does and stops the countdown
     * when the mode is on.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        if (backgroundMusic != null) {
            backgroundMusic.release();
        }
        timerFinished = true;
        if (GamePrefs.timeChallenge) {
            timer.cancel();
        }
        if (GamePrefs.timeChallenge) {
            timer.cancel();
        }
    }
    /**
     * Pauses the banner and music; in time-challenge mode it also flags the countdown so onResume
     * starts a resumed one from savedTimeLeft.
     */
    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
        if (backgroundMusic != null)
            backgroundMusic.pause();
        if (GamePrefs.timeChallenge) timerPaused = true;
    }

    /**
     * Resumes the banner and music, restarts a paused countdown and re-reads the sound and music
     * switches, so changes made elsewhere apply on return.
     */
    @Override
    public void onResume() {
        if (adView != null)
            adView.resume();
        super.onResume();
        if (backgroundMusic != null)
            backgroundMusic.resume();
        // The condition reassigns GamePrefs.timeChallenge from isDisTime and tests it; only then
        // is a paused countdown restarted from savedTimeLeft with one-second ticks.
        if (GamePrefs.timeChallenge = !GameActivity.this.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getBoolean("isDisTime", false))
        if(timerPaused) {
            timerPaused = false;
            timerFinished = false;
            new ResumedGameTimer(GameActivity.this, savedTimeLeft, 1000).start();
        }
        // Both switches are stored inverted: a stored true turns that sound off.
        soundEnabled = !GameActivity.this.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getBoolean("is_swSound", false);
        bgMusicEnabled = !GameActivity.this.getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getBoolean("is_swBgMusic", false);
        // Applied after the resume above, so music turned off in settings is paused again right
        // away.
        if (!bgMusicEnabled) {
            if (backgroundMusic != null)
                backgroundMusic.pause();
        } else {
            if (backgroundMusic != null)
                backgroundMusic.resume();
        }
    }

    /**
     * Adds the setting menu's items and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.setting, menu);
        return true;
    }

    /**
     * No item is handled here; every selection goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    /**
     * Posted by showQuestion 100 ms after a grid is built; makes its cards visible and marks each
     * in the shared flags array.
     */
    class RevealCardsTask implements Runnable {
        /**
         * The array built in showQuestion, one slot per card; a slot becomes 1 once its card is
         * visible.
         */
        private final int[] shownFlags;
        /**
         * Card count when the task was posted.
         */
        final int count;

        RevealCardsTask(int[] shownFlags, int count) {
            this.shownFlags = shownFlags;
            this.count = count;
        }

        /**
         * Reads cards through the activity field at run time, so it acts on whichever grid is
         * current then; the loop stops at the smaller of count and that grid's size.
         */
        @Override
        public void run() {
            // show the cards laid out for the current question
            for (int i = 0; i < this.count && i < cards.size(); i++) {
                cards.get(i).setVisibility(View.VISIBLE);
                this.shownFlags[i] = 1;
            }
        }
    }

}
