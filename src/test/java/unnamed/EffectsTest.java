/*
 * Checks under Robolectric that a level plays its sound effects and looping background music, and
 * that the "is_swSound" and "is_swBgMusic" preferences switch each of them off. Each test launches
 * the game through Play with 12, drives picks, endings or lifecycle steps, then inspects either
 * the shadow of SoundManager's shared SoundPool or the MediaPlayer held by the activity's
 * backgroundMusic. Preferences are committed before launch so the activity sees them when it
 * starts.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.evrinor.learnarabic.R;
import com.evrinor.learnarabic.activity.GameActivity;
import com.evrinor.learnarabic.activity.Play;
import com.evrinor.learnarabic.utils.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * The five effects the first test expects all to have played and the second expects none of.
     */
    private static final int[] EFFECTS = {R.raw.click, R.raw.right_answer, R.raw.wrong_answer, R.raw.victory, R.raw.game_over};

    /**
     * A wrong pick, a right pick, a WIN ending left by replay and an END ending left by home, so
     * that the calls together can reach every entry in EFFECTS.
     */
    private static void playALevelToBothEndings(GameActivity game) {
        Play.pick(game, false);
        Play.pick(game, true);
        game.endGame("WIN");
        Play.finishEnding(game, R.id.btnReplay);
        game.endGame("END");
        Play.finishEnding(game, R.id.btnHome);
    }

    @Test
    public void picksAndEndingsPlayTheirEffects() {
        GameActivity game = Play.launch(12).get();
        ShadowSoundPool sounds = shadowOf(SoundManager.getInstance().soundPool);
        RoundedImageView wrong = Play.card(game, false);
        // The click sounds on ACTION_DOWN, but the wrong_answer verdict only after ACTION_UP.
        Play.touch(wrong, MotionEvent.ACTION_DOWN);
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
        assertFalse(sounds.wasResourcePlayed(R.raw.wrong_answer));
        Play.touch(wrong, MotionEvent.ACTION_UP);
        assertTrue(sounds.wasResourcePlayed(R.raw.wrong_answer));
        assertFalse(sounds.wasResourcePlayed(R.raw.right_answer));

        playALevelToBothEndings(game);
        for (int effect : EFFECTS) {
            assertTrue(game.getResources().getResourceEntryName(effect), sounds.wasResourcePlayed(effect));
        }
    }

    @Test
    public void effectsSwitchedOffPlayNone() {
        // Setting this key to true switches effects off; it is committed before launch so the
        // level reads it at start-up.
        Play.prefs().edit().putBoolean("is_swSound", true).commit();
        GameActivity game = Play.launch(12).get();
        playALevelToBothEndings(game);
        ShadowSoundPool sounds = shadowOf(SoundManager.getInstance().soundPool);
        for (int effect : EFFECTS) {
            assertFalse(game.getResources().getResourceEntryName(effect), sounds.wasResourcePlayed(effect));
        }
    }

    @Test
    public void backgroundMusicLoopsWithTheLevelAndAReplayReplacesIt() {
        ActivityController<GameActivity> level = Play.launch(12);
        MediaPlayer music = level.get().backgroundMusic.player;
        assertTrue(music.isPlaying());
        assertTrue(music.isLooping());
        level.pause();
        assertFalse(music.isPlaying());
        level.resume();
        assertTrue(music.isPlaying());

        // The old wrapper is kept so that, after the replay, its player can be checked as nulled
        // while the new wrapper's player plays.
        MusicPlayer before = level.get().backgroundMusic;
        level.get().endGame("END");
        Play.finishEnding(level.get(), R.id.btnReplay);
        assertNull("the old track is released", before.player);
        assertTrue(level.get().backgroundMusic.player.isPlaying());
    }

    @Test
    public void musicSwitchedOffStaysPaused() {
        // True here keeps the music paused, and a pause followed by a resume must not start it.
        Play.prefs().edit().putBoolean("is_swBgMusic", true).commit();
        ActivityController<GameActivity> level = Play.launch(12);
        MediaPlayer music = level.get().backgroundMusic.player;
        assertFalse(music.isPlaying());
        level.pause().resume();
        assertFalse(music.isPlaying());
    }
}
