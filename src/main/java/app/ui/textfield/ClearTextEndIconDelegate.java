/*
 * End-icon delegate for a clear-text button that shows the icon only while the attached EditText
 * has text and either the field or the icon has focus. Text changes and focus changes (through
 * EndIconFocusListener mode 0) both call animateVisibility with shouldShowClear. setUp builds the
 * animators that animateVisibility drives: a show set that scales and fades the icon in together,
 * and a fade-out for hiding, whose frames EndIconAnimationListener applies to endIconView. setUp
 * must run before any visibility change, because animateVisibility uses both animators directly.
 */
package app.ui.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;
import com.google.android.material.animation.AnimationUtils;

import listeners.IndexedClickListener;

import tasks.DeferredTask;

import themes.ThemeUtils;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public final IndexedClickListener clickListener = new IndexedClickListener(this, 12);
    /**
     * Set by onEditTextAttached; while it is null, shouldShowClear returns false.
     */
    public EditText editText;
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this, 0);
    /**
     * Created in setUp, like showAnimatorSet; both are null before it runs.
     */
    public ValueAnimator hideAnimator;
    public final TimeInterpolator linearInterpolator;
    public final int scaleDurationMs;
    public final TimeInterpolator emphasizedInterpolator;
    public final int fadeDurationMs;
    public AnimatorSet showAnimatorSet;

    public ClearTextEndIconDelegate(EndIconLayout layout) {
        super(layout);
        // Both durations read motionDurationShort3 and differ only in their fallback: 100 ms for
        // the fades and 150 ms for the scale when the theme does not set it.
        this.fadeDurationMs = ThemeUtils.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 100);
        this.scaleDurationMs = ThemeUtils.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 150);
        // Linear easing is used for the fades and emphasized easing for the scale, each with a
        // Material fallback.
        this.linearInterpolator = ThemeUtils.resolveInterpolator(layout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        this.emphasizedInterpolator = ThemeUtils.resolveInterpolator(layout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }

    public final boolean shouldShowClear() {
        // e.g. a focused field holding "a" gives true; a focused empty field, or text with focus
        // elsewhere, gives false.
        return editText != null && (editText.hasFocus() || endIconView.hasFocus()) && editText.getText().length() > 0;
    }

    @Override
    public final void onTextChanged() {
        // With suffix text set, text changes do not move the icon; visibility then follows
        // onVisibilityChanged.
        if (endLayout.suffixText != null) {
            return;
        }
        animateVisibility(shouldShowClear());
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.clear_text_end_icon_content_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_ic_cancel;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusListener() {
        return this.focusListener;
    }

    @Override
    public final void onEditTextAttached(EditText editText) {
        this.editText = editText;
        // Sets the initial state directly, without animation.
        textInputLayout.setEndIconVisible(shouldShowClear());
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // The guard is the opposite of onTextChanged: only with suffix text does an outside
        // visibility change animate the icon, so the two paths never both drive it.
        if (endLayout.suffixText == null) {
            return;
        }
        animateVisibility(visible);
    }

    @Override
    public final void setUp() {
        // Show plays a 0.8 to 1 emphasized scale together with a 0 to 1 linear fade.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
        scaleAnimator.setInterpolator(this.emphasizedInterpolator);
        scaleAnimator.setDuration(this.scaleDurationMs);
        // Listener mode 0 applies the value as scaleX and scaleY, and mode 1 applies it as alpha.
        scaleAnimator.addUpdateListener(new EndIconAnimationListener(this, 0));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setInterpolator(this.linearInterpolator);
        fadeInAnimator.setDuration(this.fadeDurationMs);
        fadeInAnimator.addUpdateListener(new EndIconAnimationListener(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleAnimator, fadeInAnimator);
        animatorSet.addListener(new EndIconAnimatorListener(this, 0));
        this.showAnimatorSet = animatorSet;
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        fadeOutAnimator.setInterpolator(this.linearInterpolator);
        fadeOutAnimator.setDuration(this.fadeDurationMs);
        // Hiding only fades alpha to 0; the scale is left unchanged.
        fadeOutAnimator.addUpdateListener(new EndIconAnimationListener(this, 1));
        fadeOutAnimator.addListener(new EndIconAnimatorListener(this, 1));
        this.hideAnimator = fadeOutAnimator;
    }

    @Override
    public final void tearDown() {
        if (editText != null) {
            // Deferred through the EditText's message queue; nothing is posted when no EditText
            // was attached.
            editText.post(new DeferredTask(this, 10));
        }
    }

    public final void animateVisibility(boolean visible) {
        // Jump to the end state when the icon is already in the requested visibility
        boolean immediate = endLayout.isEndIconVisible() == visible;
        // A running show is not restarted; e.g. two quick visible=true calls leave the first
        // animation playing.
        if (visible && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            // Calling end right after start jumps to the final values at once, and the set's
            // listener still sees it end.
            if (immediate) {
                showAnimatorSet.end();
            }
        } else if (!visible) {
            // Hiding always restarts the fade-out, even if one is already running.
            showAnimatorSet.cancel();
            hideAnimator.start();
            if (immediate) {
                hideAnimator.end();
            }
        }
    }
}
