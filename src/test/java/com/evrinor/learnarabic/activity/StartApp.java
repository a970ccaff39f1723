package com.evrinor.learnarabic.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evrinor.learnarabic.utils.RoundedImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host: `mvn -q test -Dtest=StartApp`. It opens the
 * launcher, follows the intent it starts into GameActivity, lets the 100 ms reveal run and prints
 * what the first question shows. Surefire's default test names leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        GameActivity game = Play.launch(intent).get();

        System.out.println("level: " + game.levelIndex);
        System.out.println("question: " + game.questionText.getText());
        StringBuilder cards = new StringBuilder();
        for (RoundedImageView card : game.cards) {
            cards.append(card.getVisibility() == View.VISIBLE ? "\n  " + card.getFileName() : "");
        }
        System.out.println("cards shown:" + cards);
        System.out.println("hearts left: " + game.lives);
    }
}
