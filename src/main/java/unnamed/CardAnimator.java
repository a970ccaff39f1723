package unnamed;

import android.animation.Animator;

/** One running animation, as its listeners receive it. */
public class CardAnimator {
    final Animator animator;

    CardAnimator(Animator animator) {
        this.animator = animator;
    }

    /** Told when the animation starts, ends or is cancelled. */
    public interface Listener {
        void onAnimationStart(CardAnimator animator);

        void onAnimationEnd(CardAnimator animator);

        void onAnimationCancel(CardAnimator animator);
    }
}
