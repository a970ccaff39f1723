package unnamed;

import android.os.CountDownTimer;

import com.evrinor.learnarabic.activity.GameActivity;

/**
 * The level's countdown in timed mode. Each tick shows the seconds left, rounded up, and keeps the
 * time left in savedTimeLeft; the timer stops itself once the level marks it paused or finished,
 * and ends the level as END when the time runs out.
 */
public class GameTimer extends CountDownTimer {
    final GameActivity activity;

    public GameTimer(GameActivity activity, long millis, long interval) {
        super(millis, interval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisLeft) {
        if (activity.timerPaused || activity.timerFinished) {
            cancel();
            return;
        }
        activity.savedTimeLeft = millisLeft;
        activity.timeChallengeText.setText(String.valueOf((millisLeft + 999) / 1000));
    }

    @Override
    public void onFinish() {
        if (activity.timerPaused || activity.timerFinished) {
            return;
        }
        activity.savedTimeLeft = 0;
        activity.timeChallengeText.setText("0");
        activity.timerFinished = true;
        activity.endGame("END");
    }
}
