package com.evrinor.learnarabic.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evrinor.learnarabic.utils.RoundedImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** Plays GameActivity under Robolectric as the launcher, the player and the system would. */
public final class Play {
    private Play() {
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE);
    }

    public static ActivityController<GameActivity> launch(int level) {
        return launch(levelIntent(level));
    }

    /** Starts a level and lets the 100 ms reveal run. */
    public static ActivityController<GameActivity> launch(Intent intent) {
        ActivityController<GameActivity> controller = create(intent);
        idle(100);
        return controller;
    }

    public static Intent levelIntent(int level) {
        return new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("levelIndex", level);
    }

    /** Starts GameActivity up to its first frame, before the reveal. */
    public static ActivityController<GameActivity> create(Intent intent) {
        // Every clip "plays" for an hour, as Robolectric has no decoder.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        return Robolectric.buildActivity(GameActivity.class, intent).setup();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A card of the shown grid: the one of the question's word, or another. */
    public static RoundedImageView card(GameActivity game, boolean right) {
        String word = game.questions.get(game.currentIndex).word;
        for (RoundedImageView card : game.cards) {
            if (card.getFileName().equals(word) == right) {
                return card;
            }
        }
        throw new AssertionError("no such card");
    }

    public static void touch(View card, int action) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
        card.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A press and a release on a card. */
    public static RoundedImageView pick(GameActivity game, boolean right) {
        RoundedImageView card = card(game, right);
        touch(card, MotionEvent.ACTION_DOWN);
        touch(card, MotionEvent.ACTION_UP);
        return card;
    }

    /** Answers every question right, each after the 150 ms delay and the 250 ms zoom-out. */
    public static void win(GameActivity game) {
        for (int i = game.questions.size(); i > 0; i--) {
            pick(game, true);
            idle(400);
        }
    }

    /** Opens the EndingActivity that endGame started, taps a button and hands its result back. */
    public static EndingActivity finishEnding(GameActivity game, int buttonId) {
        Intent started = shadowOf(game).getNextStartedActivityForResult().intent;
        EndingActivity ending = Robolectric.buildActivity(EndingActivity.class, started).setup().get();
        ending.findViewById(buttonId).performClick();
        shadowOf(game).receiveResult(started, shadowOf(ending).getResultCode(), shadowOf(ending).getResultIntent());
        return ending;
    }

    /** What the view draws at the given size, as Robolectric's canvas records it. */
    public static ShadowLegacyCanvas drawing(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Canvas canvas = new Canvas();
        view.draw(canvas);
        return Shadow.extract(canvas);
    }

    /** What a card draws. */
    public static String look(View card) {
        return drawing(card, 100, 100).getDescription();
    }
}
