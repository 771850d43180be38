/*
 * Applies each frame of ClearTextEndIconDelegate's show and hide animators to the end icon view:
 * mode 0 sets the animated value as both X and Y scale, and any other mode sets it as alpha.
 */
package app.ui.textfield;

import android.animation.ValueAnimator;
import android.view.View;

public final class EndIconAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ClearTextEndIconDelegate owner;

    public EndIconAnimationListener(ClearTextEndIconDelegate owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ClearTextEndIconDelegate clearTextEndIconDelegate = this.owner;
        switch (this.mode) {
            case 0: {
                // Scale animation
                clearTextEndIconDelegate.getClass();
                // The cast needs a Float value, as ValueAnimator.ofFloat produces; e.g. 0.9 draws
                // the icon at 90% size.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = clearTextEndIconDelegate.endIconView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            }
            default: {
                // Fade animation
                clearTextEndIconDelegate.getClass();
                // Fade frames run from 0 to 1 when showing and from 1 to 0 when hiding.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                clearTextEndIconDelegate.endIconView.setAlpha(floatValue);
                return;
            }
        }
    }
}
