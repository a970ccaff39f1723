package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/** Plays an {@link AnimationType} on a view: {@code with(type)}, set it up, then {@code playOn}. */
public class Animations {
    public static Composer with(AnimationType type) {
        return new Composer(type);
    }

    public static class Composer {
        final AnimationType type;
        public long duration;
        public Interpolator interpolator;
        public final List<CardAnimator.Listener> listeners = new ArrayList<CardAnimator.Listener>();

        Composer(AnimationType type) {
            this.type = type;
        }

        /** Plays the animation on the view for duration with interpolator, telling each listener. */
        public void playOn(View target) {
            final CardAnimator card = new CardAnimator(type.build(target));
            card.animator.setDuration(duration);
            card.animator.setInterpolator(interpolator);
            card.animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (CardAnimator.Listener listener : listeners) {
                        listener.onAnimationStart(card);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    for (CardAnimator.Listener listener : listeners) {
                        listener.onAnimationEnd(card);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    for (CardAnimator.Listener listener : listeners) {
                        listener.onAnimationCancel(card);
                    }
                }
            });
            card.animator.start();
        }
    }
}
