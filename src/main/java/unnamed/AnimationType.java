package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** The animations a view can play through {@link Animations}. */
public enum AnimationType {
    /** The view shrinks to nothing and fades out. */
    ZoomOut;

    Animator build(View target) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(target, View.SCALE_X, 1f, 0f),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, 1f, 0f),
                ObjectAnimator.ofFloat(target, View.ALPHA, 1f, 0f));
        return set;
    }
}
