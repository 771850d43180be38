package app.ui.textfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Mode 0 shows the clear-text icon as its show animation starts; other modes hide it when the
 * hide animation ends.
 */
public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ClearTextEndIconDelegate owner;

    public EndIconAnimatorListener(ClearTextEndIconDelegate owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (this.mode == 0) {
            this.owner.textInputLayout.setEndIconVisible(true);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.mode != 0) {
            this.owner.textInputLayout.setEndIconVisible(false);
        }
    }
}
