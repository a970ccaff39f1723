/*
 * Checks the level countdown under Robolectric, where Play.idle moves the clock and savedTimeLeft
 * and timeChallengeText show the time left. The limit is 10 s plus 3 s per question, the countdown
 * stops while the activity is paused, and at zero the activity starts a result screen with TYPE
 * "END".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.evrinor.learnarabic.activity.GameActivity;
import com.evrinor.learnarabic.activity.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTimerTest {
    @Test
    public void countdownGoesOnFromTheTimeLeftAfterAPauseAndEndsTheLevel() {
        ActivityController<GameActivity> level = Play.launch(12);
        GameActivity game = level.get();
        // With 20 questions, for example, (10 + 60) * 1000 = 70000 ms, shown as "70".
        long limit = (10 + 3L * game.questions.size()) * 1000;
        long start = game.savedTimeLeft;
        assertTrue(limit - start < 1000);
        assertEquals(String.valueOf(limit / 1000), game.timeChallengeText.getText().toString());
        assertEquals(View.VISIBLE, game.timeChallengeText.getVisibility());
        Play.idle(5000);
        assertEquals(start - 5000, game.savedTimeLeft);

        level.pause();
        // Ten paused seconds must leave the time left unchanged.
        Play.idle(10000);
        assertEquals(start - 5000, game.savedTimeLeft);
        level.resume();
        Play.idle(1000);
        // The 100 ms tolerance allows for the timer restarting on resume.
        assertEquals(start - 6000, game.savedTimeLeft, 100);
        assertEquals(String.valueOf(limit / 1000 - 6), game.timeChallengeText.getText().toString());

        assertNull(shadowOf(game).peekNextStartedActivityForResult());
        // Idling the remaining time plus 100 ms makes the countdown run out.
        Play.idle(start - 6000 + 100);
        assertEquals("END", shadowOf(game).peekNextStartedActivityForResult().intent.getStringExtra("TYPE"));
    }

    @Test
    public void withIsDisTimeNoTimerRuns() {
        // True here leaves the timer null and its text invisible, so two idle minutes start
        // nothing.
        Play.prefs().edit().putBoolean("isDisTime", true).commit();
        GameActivity game = Play.launch(12).get();
        assertNull(game.timer);
        assertEquals(View.INVISIBLE, game.timeChallengeText.getVisibility());
        Play.idle(120000);
        assertNull(shadowOf(game).peekNextStartedActivityForResult());
    }
}
