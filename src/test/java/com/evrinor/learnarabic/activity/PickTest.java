/*
 * Robolectric tests of single picks on level 12. A right pick marks the card, records the answer,
 * locks the grid and later moves to the next question. A wrong pick marks the card, costs a life
 * and leaves the grid in place. A card's look is read from the drawing commands that Robolectric's
 * canvas records, through Play.look and Play.drawing.
 */
package com.evrinor.learnarabic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.evrinor.learnarabic.R;
import com.evrinor.learnarabic.utils.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnswerRecord;

@RunWith(RobolectricTestRunner.class)
public class PickTest {
    private static final int LEVEL_COLOURS = 12;

    @Test
    public void rightPickMarksLocksAndShowsTheNextQuestion() {
        GameActivity game = Play.launch(LEVEL_COLOURS).get();
        RoundedImageView right = Play.card(game, true);
        String idle = Play.look(right);
        // Before any right answer, the progress bar drawn at width 100 fills nothing.
        assertEquals(0, Play.drawing(game.progressBar, 100, 10).getLastDrawnRect().right, 0);

        Play.touch(right, MotionEvent.ACTION_DOWN);
        // ACTION_DOWN darkens the card, so its recorded drawing changes.
        assertNotEquals("a held card looks different", idle, Play.look(right));
        Play.touch(right, MotionEvent.ACTION_UP);
        // The release answers the question, and the correct-mark drawable shows up in the card's
        // drawing.
        assertTrue(Play.look(right).contains("drawable/icon_correct"));
        assertTrue(game.answerLocked);
        AnswerRecord answer = game.answers.get(0);
        assertTrue(answer.correct);
        assertEquals(game.questions.get(0).imageId, answer.imageId);

        // Locked: a press on another card is not taken.
        RoundedImageView other = Play.card(game, false);
        Play.touch(other, MotionEvent.ACTION_DOWN);
        assertFalse(other.touching);

        // At 149 ms the question hasn't moved yet. By 409 ms, the delay and the zoom-out after the
        // pick have both run.
        Play.idle(149);
        assertEquals(0, game.currentIndex);
        Play.idle(260);
        assertEquals(1, game.currentIndex);
        assertFalse(game.answerLocked);
        // The answered card is gone, and the new grid's child count matches the second group size.
        assertFalse(game.cards.contains(right));
        assertEquals((int) game.groupSizes.get(1), game.contentLayout.getChildCount());
        assertEquals(game.questions.get(1).word, game.questionText.getText().toString());
        // Integer division: with n questions the bar reaches 100 / n, so 8 questions give 12, not
        // 12.5.
        float passed = 100 / game.questions.size();
        assertEquals(passed, Play.drawing(game.progressBar, 100, 10).getLastDrawnRect().right, 0);
    }

    @Test
    public void wrongPickMarksTheCardEmptiesAHeartAndRecordsThePickedImage() {
        GameActivity game = Play.launch(LEVEL_COLOURS).get();
        RoundedImageView wrong = Play.card(game, false);
        assertFalse(Play.look(wrong).contains("drawable/icon_wrong"));
        Play.pick(game, false);
        assertTrue(Play.look(wrong).contains("drawable/icon_wrong"));
        // The miss empties the third heart: lives go from 3 to 2, heart3 shows the empty icon and
        // heart2 stays filled.
        assertEquals(2, game.lives);
        assertEquals(R.drawable.icon_heart, shadowOf(game.heart3.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_heart_selected, shadowOf(game.heart2.getDrawable()).getCreatedFromResId());
        AnswerRecord answer = game.answers.get(0);
        assertFalse(answer.correct);
        assertEquals(game.questions.get(0).word, answer.word);
        // A wrong record keeps the asked word but takes the picked card's picture, which differs
        // from the question's.
        assertEquals(wrong.getIdImage(), answer.imageId);
        assertNotEquals(game.questions.get(0).imageId, answer.imageId);
        // A miss does not lock the grid or move on.
        Play.idle(500);
        assertEquals(0, game.currentIndex);
        assertEquals(View.VISIBLE, Play.card(game, true).getVisibility());
    }
}
