/*
 * Builds the end-of-level screen in one pass of onCreate: the result text, one tappable row per
 * AnswerRecord, an end effect and the three choice buttons. Each button goes through setChoice,
 * which finishes the activity with RESULT_OK so that the caller reads TYPE from the result.
 * Tapping a row plays that answer's clip through its own short-lived MediaPlayer.
 */
package com.evrinor.learnarabic.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinor.learnarabic.R;

import java.util.ArrayList;

import unnamed.AnswerRecord;
import unnamed.SoundManager;

/**
 * Shows how a level ended (the TYPE extra, WIN or END) and every answer of the data extra, then
 * hands GameActivity the player's choice as TYPE: HOME, REPLAY or, after a win, NEXTLEVEL.
 */
public class EndingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ending);
        // equals is called on the literal, so a missing TYPE extra, or any value other than WIN,
        // counts as a loss.
        boolean won = "WIN".equals(getIntent().getStringExtra("TYPE"));
        ((TextView) findViewById(R.id.txtResult)).setText(won ? R.string.result_win : R.string.result_end);

        LinearLayout answerList = findViewById(R.id.lnlAnswers);
        ArrayList<AnswerRecord> answers = getIntent().getParcelableArrayListExtra("data");
        for (final AnswerRecord answer : answers) {
            LinearLayout row = new LinearLayout(this);
            // 64 dp in pixels: at density 2.0, size is 128, so the picture is 128×128 and the mark
            // 64×64.
            int size = (int) (64 * getResources().getDisplayMetrics().density);
            ImageView picture = new ImageView(this);
            picture.setImageResource(answer.imageId);
            row.addView(picture, new LinearLayout.LayoutParams(size, size));
            TextView word = new TextView(this);
            word.setText(answer.word);
            word.setTextSize(22);
            // Width 0 with weight 1 lets the word take whatever width the picture and the mark
            // leave.
            row.addView(word, new LinearLayout.LayoutParams(0, size, 1));
            ImageView mark = new ImageView(this);
            mark.setImageResource(answer.correct ? R.drawable.icon_correct : R.drawable.icon_wrong);
            row.addView(mark, new LinearLayout.LayoutParams(size / 2, size / 2));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playClip(answer.soundId);
                }
            });
            answerList.addView(row);
        }

        // The effect plays only while is_swSound is false or missing, and SoundManager.play still
        // needs its enabled flag and a preloaded clip.
        if (!getSharedPreferences("english_pop_quiz", Context.MODE_PRIVATE).getBoolean("is_swSound", false)) {
            SoundManager.getInstance().play(won ? R.raw.victory : R.raw.game_over);
        }
        setChoice(R.id.btnHome, "HOME");
        setChoice(R.id.btnReplay, "REPLAY");
        setChoice(R.id.btnNext, "NEXTLEVEL");
        // Next is hidden after a loss, so NEXTLEVEL can only come back after a win.
        findViewById(R.id.btnNext).setVisibility(won ? View.VISIBLE : View.GONE);
    }

    private void setChoice(int buttonId, final String type) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK, new Intent().putExtra("TYPE", type));
                finish();
            }
        });
    }

    /**
     * Each tap makes a new player, so quick taps overlap. When create returns null, nothing plays.
     * The completion listener releases each player once its clip has played through.
     */
    private void playClip(int soundId) {
        MediaPlayer clip = MediaPlayer.create(this, soundId);
        if (clip != null) {
            clip.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            clip.start();
        }
    }
}
