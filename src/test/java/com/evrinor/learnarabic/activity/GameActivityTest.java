/*
 * Robolectric tests of how GameActivity starts a level, driven by the Play helpers. Launching runs
 * the 100 ms reveal, and the tests then read the activity's fields directly. They cover the first
 * question's word, grid and clip, which chapter each level index loads, the wrap of level 29 back
 * to level 1's words, grid sizes bounded by the MIN and MAX preferences, the home button, the
 * options menu, and the ad banner across two levels.
 */
package com.evrinor.learnarabic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;

import com.evrinor.learnarabic.utils.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import unnamed.AdInitManager;
import unnamed.VocabularyCatalog;
import unnamed.WordCard;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void aLevelShowsTheWordRevealsTheGridAfter100msAndSpeaksTheWord() {
        // create stops before the reveal, so the cards are still invisible at the first check.
        GameActivity game = Play.create(Play.levelIntent(4)).get();

        WordCard question = game.questions.get(0);
        assertEquals(question.word, game.questionText.getText().toString());
        assertEquals(2, game.contentLayout.getChildCount());
        assertEquals(View.INVISIBLE, game.cards.get(0).getVisibility());
        // Advancing the main looper by 100 ms runs the delayed reveal.
        Play.idle(100);
        for (RoundedImageView card : game.cards) {
            assertEquals(View.VISIBLE, card.getVisibility());
        }
        assertTrue(game.cards.contains(Play.card(game, true)));
        // Play.create makes every clip an hour long, so the word's clip is still marked as
        // playing.
        assertTrue("the word's clip plays", game.playing);
    }

    @Test
    public void eachLevelAsksItsChapterAndLevelsPastTheLastWrapToChapterOne() {
        // Questions are compared as sets of picture ids, so shuffling and order don't matter.
        VocabularyCatalog catalog = new VocabularyCatalog();
        assertEquals(LevelEndTest.images(catalog.loadFruits()), LevelEndTest.images(Play.launch(4).get().questions));
        assertEquals(LevelEndTest.images(catalog.loadWeather()), LevelEndTest.images(Play.launch(28).get().questions));
        // For levels 1, 2 and 5, each card's picture resource name must match its level's pattern;
        // for example, level 1 accepts verb_ and verb2_ names.
        String[][] inlineChapters = {{"1", "verb2?_.*"}, {"2", "adj2?_.*"}, {"5", "(house|kit|room|tool)_.*"}};
        for (String[] chapter : inlineChapters) {
            GameActivity game = Play.launch(Integer.parseInt(chapter[0])).get();
            for (WordCard card : game.questions) {
                String image = game.getResources().getResourceEntryName(card.imageId);
                assertTrue(chapter[0] + ": " + image, image.matches(chapter[1]));
            }
        }
        // Level 29 wraps around and asks the same set of pictures as level 1.
        assertEquals(LevelEndTest.images(Play.launch(1).get().questions), LevelEndTest.images(Play.launch(29).get().questions));
    }

    @Test
    public void gridSizesStayWithinMinAndMax() {
        // commit writes at once, so the bounds are stored before the level reads them. Each grid
        // must then hold exactly 4 or 6 cards, never 5.
        Play.prefs().edit().putInt("MIN", 4).putInt("MAX", 6).commit();
        GameActivity game = Play.launch(3).get();
        assertEquals(game.questions.size(), game.groupSizes.size());
        for (int size : game.groupSizes) {
            assertTrue(String.valueOf(size), size == 4 || size == 6);
        }
        assertEquals(4, game.contentLayout.getChildCount());
    }

    @Test
    public void homeButtonActsAsTheBackKey() {
        GameActivity game = Play.launch(1).get();
        game.homeButton.performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void optionsMenuInflates() {
        GameActivity game = Play.launch(1).get();
        Menu menu = new RoboMenu(game);
        assertTrue(game.onCreateOptionsMenu(menu));
        assertEquals(1, menu.size());
    }

    @Test
    public void adsStartOncePerProcessAndTheBannerFollowsTheLevel() {
        AdInitManager manager = AdInitManager.getInstance();
        // Resetting the singleton's fields keeps this test apart from levels started earlier in
        // the same process.
        manager.initialized = false;
        manager.service = null;
        ActivityController<GameActivity> first = Play.launch(1);
        assertTrue(manager.initialized);
        assertNotNull(manager.service);
        assertEquals(View.VISIBLE, first.get().adView.getVisibility());

        // With service cleared again, a second launch that started ads anew would fill it, so it
        // must stay null.
        manager.service = null;
        ActivityController<GameActivity> second = Play.launch(2);
        assertNull("the second level skips the start", manager.service);
        // The first level's banner follows that activity's pause, resume and destroy through its
        // flags, while the second level's banner stays visible.
        first.pause();
        assertTrue(first.get().adView.paused);
        first.resume();
        assertFalse(first.get().adView.paused);
        first.pause().stop().destroy();
        assertTrue(first.get().adView.destroyed);
        assertEquals(View.VISIBLE, second.get().adView.getVisibility());
    }
}
