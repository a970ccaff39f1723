/*
 * Checks that MainActivity finishes at once and starts GameActivity one level past the saved
 * currentLevel.
 */
package com.evrinor.learnarabic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static Intent launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheLevelAfterTheSavedOne() {
        Intent first = launch();
        assertEquals(GameActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("levelIndex", 0));
        // With currentLevel 6 saved, the launcher asks for level 7. On a fresh store, the default
        // 0 gives level 1.
        Play.prefs().edit().putInt("currentLevel", 6).commit();
        assertEquals(7, launch().getIntExtra("levelIndex", 0));
    }
}
