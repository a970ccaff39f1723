package unnamed;

import com.evrinor.learnarabic.activity.GameActivity;

/** The countdown that onResume starts again from the time left when the level was paused. */
public class ResumedGameTimer extends GameTimer {
    public ResumedGameTimer(GameActivity activity, long millisLeft, long interval) {
        super(activity, millisLeft, interval);
    }
}
