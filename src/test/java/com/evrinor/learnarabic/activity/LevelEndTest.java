/*
 * Robolectric tests of how a level ends and what the player's choice on the ending screen does.
 * Each test plays picks through Play and checks the intent GameActivity started for a result,
 * reading its TYPE and data extras. Play.finishEnding then builds EndingActivity, taps a button
 * and returns the result, and the test checks the game's fields and the saved preferences.
 */
package com.evrinor.learnarabic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evrinor.learnarabic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AnswerRecord;
import unnamed.VocabularyCatalog;
import unnamed.WordCard;

@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
    /**
     * The level whose chapter is saved under the title Colours.
     */
    private static final int LEVEL_COLOURS = 12;

    /**
     * Reduces questions to a set of picture ids, dropping order and duplicates.
     */
    static Set<Integer> images(List<WordCard> cards) {
        Set<Integer> images = new HashSet<Integer>();
        for (WordCard card : cards) {
            images.add(card.imageId);
        }
        return images;
    }

    @Test
    public void fourthMissEndsTheLevelAndHomeClosesIt() {
        GameActivity game = Play.launch(LEVEL_COLOURS).get();
        // Each miss costs one life, 3 → 2 → 1 → 0, and no ending starts during these three.
        for (int miss = 1; miss <= 3; miss++) {
            Play.pick(game, false);
            assertEquals(3 - miss, game.lives);
        }
        assertNull(shadowOf(game).peekNextStartedActivityForResult());
        // The fourth miss ends the level as END, with four answers, one per miss.
        Play.pick(game, false);

        Intent started = shadowOf(game).peekNextStartedActivityForResult().intent;
        assertEquals("END", started.getStringExtra("TYPE"));
        ArrayList<AnswerRecord> answers = started.getParcelableArrayListExtra("data");
        assertEquals(4, answers.size());
        EndingActivity ending = Play.finishEnding(game, R.id.btnHome);
        assertEquals(4, ((ViewGroup) ending.findViewById(R.id.lnlAnswers)).getChildCount());
        // After END, Next is hidden, and Home finishes GameActivity itself.
        assertEquals(View.GONE, ending.findViewById(R.id.btnNext).getVisibility());
        assertTrue(game.isFinishing());
    }

    @Test
    public void winThenNextLevelSavesProgressAndStartsTheNextLevel() {
        // Seeding 2 stars shows that a win raises the count to 3.
        Play.prefs().edit().putInt("lv12_star", 2).commit();
        GameActivity game = Play.launch(LEVEL_COLOURS).get();
        int words = game.questions.size();
        Play.win(game);

        Intent started = shadowOf(game).peekNextStartedActivityForResult().intent;
        assertEquals("WIN", started.getStringExtra("TYPE"));
        ArrayList<AnswerRecord> answers = started.getParcelableArrayListExtra("data");
        assertEquals(words, answers.size());
        // The last record is the final right pick.
        assertTrue(answers.get(words - 1).correct);
        EndingActivity ending = Play.finishEnding(game, R.id.btnNext);
        assertEquals(words, ((ViewGroup) ending.findViewById(R.id.lnlAnswers)).getChildCount());

        // After Next, the win is saved: 3 stars, level12 set, the chapter title, and currentLevel
        // 12, so the launcher's +1 would open level 13.
        assertEquals(3, Play.prefs().getInt("lv12_star", 0));
        assertTrue(Play.prefs().getBoolean("level12", false));
        assertEquals(12, Play.prefs().getInt("currentLevel", 0));
        assertEquals("Colours", Play.prefs().getString("lv12_title", null));
        // Next reuses the same activity: levelIndex moves to 13, the wild-animals chapter loads
        // and the first question shows.
        assertEquals(13, game.levelIndex);
        assertEquals(images(new VocabularyCatalog().loadWildAnimals()), images(game.questions));
        assertEquals(0, game.currentIndex);
        assertFalse(game.isFinishing());
    }

    @Test
    public void nextLevelKeepsAHigherStarAndTitlesAWrappedLevelWithChapterOne() {
        Play.prefs().edit().putInt("lv29_star", 3).commit();
        GameActivity game = Play.launch(29).get();
        Set<Integer> chapterOne = images(game.questions);
        // One miss, then endGame WIN called directly: the win still counts with a wrong answer
        // recorded.
        Play.pick(game, false);
        game.endGame("WIN");
        Play.finishEnding(game, R.id.btnNext);

        // A stored 3 is kept, not lowered.
        assertEquals(3, Play.prefs().getInt("lv29_star", 0));
        // Level 29 wraps to chapter one, so its saved title is Verb, and level 30 asks the same
        // pictures.
        assertEquals("Verb", Play.prefs().getString("lv29_title", null));
        assertEquals(30, game.levelIndex);
        assertEquals(chapterOne, images(game.questions));
    }

    @Test
    public void replayRestartsTheSameLevel() {
        GameActivity game = Play.launch(LEVEL_COLOURS).get();
        Set<Integer> words = images(game.questions);
        Play.pick(game, false);
        Play.pick(game, true);
        // Waiting 400 ms lets the right pick move on to the next question before endGame is
        // called.
        Play.idle(400);
        game.endGame("END");
        Play.finishEnding(game, R.id.btnReplay);

        // Replay keeps the activity and restarts level 12 from its first question, with three
        // lives, no answers and the third heart filled again.
        assertFalse(game.isFinishing());
        assertEquals(LEVEL_COLOURS, game.levelIndex);
        assertEquals(words, images(game.questions));
        assertEquals(0, game.currentIndex);
        assertEquals(3, game.lives);
        assertTrue(game.answers.isEmpty());
        assertEquals(R.drawable.icon_heart_selected, shadowOf(game.heart3.getDrawable()).getCreatedFromResId());
    }
}
