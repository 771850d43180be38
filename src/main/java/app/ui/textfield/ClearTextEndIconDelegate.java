package app.ui.textfield;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import animation.Interpolators;

import com.findmyphone.claptohand.phonefinder.phonelocation.R;

import listeners.IndexedClickListener;

import tasks.DeferredTask;

import themes.ThemeUtils;

/**
 * End icon that clears the text. It shows only while the field or the icon has focus and the text
 * is not empty.
 */
public final class ClearTextEndIconDelegate extends EndIconDelegate {
    public final IndexedClickListener clickListener = new IndexedClickListener(this, 12);
    public EditText editText;
    /**
     * The same listener is given for the EditText and the icon, so focus moving between them
     * re-checks visibility.
     */
    public final EndIconFocusListener focusListener = new EndIconFocusListener(this, 0);
    public ValueAnimator hideAnimator;
    public final TimeInterpolator linearInterpolator;
    public final int mediumDurationMs;
    public final TimeInterpolator emphasizedInterpolator;
    public final int shortDurationMs;
    public AnimatorSet showAnimatorSet;

    public ClearTextEndIconDelegate(EndIconLayout layout) {
        super(layout);
        // Both durations read motionDurationShort3, so a theme value makes them equal; only the
        // 100 and 150 ms fallbacks differ.
        this.shortDurationMs = ThemeUtils.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 100);
        this.mediumDurationMs = ThemeUtils.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 150);
        this.linearInterpolator = ThemeUtils.resolveInterpolator(layout.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
        this.emphasizedInterpolator = ThemeUtils.resolveInterpolator(layout.getContext(), R.attr.motionEasingEmphasizedInterpolator, Interpolators.EMPHASIZED);
    }

    public final boolean shouldShowClear() {
        EditText editText2 = this.editText;
        // False until an EditText is attached.
        return editText2 != null && (editText2.hasFocus() || endIconView.hasFocus()) && editText2.getText().length() > 0;
    }

    @Override
    public final void onTextChanged() {
        // While suffix text is set, text changes do not animate the icon.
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
    public final void onEditTextAttached(EditText editText2) {
        this.editText = editText2;
        // Sets the first visibility directly, without animating.
        textInputLayout.setEndIconVisible(shouldShowClear());
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        // Unlike text changes, visibility changes animate only while suffix text is set.
        if (endLayout.suffixText == null) {
            return;
        }
        animateVisibility(z);
    }

    @Override
    public final void setUp() {
        // Show plays a 0.8 to 1 emphasized scale over the medium duration together with a 0 to 1
        // fade over the short duration.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(this.emphasizedInterpolator);
        ofFloat.setDuration((long) this.mediumDurationMs);
        ofFloat.addUpdateListener(new EndIconAnimationListener(this, 0));
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat2.setInterpolator(this.linearInterpolator);
        ofFloat2.setDuration((long) this.shortDurationMs);
        ofFloat2.addUpdateListener(new EndIconAnimationListener(this, 1));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2);
        animatorSet.addListener(new EndIconAnimatorListener(this, 0));
        this.showAnimatorSet = animatorSet;
        // Hide only fades from 1 to 0; scale stays where the show animation left it.
        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat3.setInterpolator(this.linearInterpolator);
        ofFloat3.setDuration((long) this.shortDurationMs);
        ofFloat3.addUpdateListener(new EndIconAnimationListener(this, 1));
        ofFloat3.addListener(new EndIconAnimatorListener(this, 1));
        this.hideAnimator = ofFloat3;
    }

    @Override
    public final void tearDown() {
        EditText editText2 = this.editText;
        if (editText2 != null) {
            // Posted to the EditText, so the work runs on a later pass of its message queue rather
            // than inside this call.
            editText2.post(new DeferredTask(this, 10));
        }
    }

    /**
     * setUp must have run first, since both animators are used without a null check.
     */
    public final void animateVisibility(boolean z) {
        // Jump to the end state when the icon is already in the requested visibility
        boolean immediate = endLayout.isEndIconVisible() == z;
        // A show already running is not restarted, so repeated true calls do not make the icon
        // jump.
        if (z && !showAnimatorSet.isRunning()) {
            hideAnimator.cancel();
            showAnimatorSet.start();
            if (immediate) {
                showAnimatorSet.end();
            }
        } else if (!z) {
            showAnimatorSet.cancel();
            hideAnimator.start();
            if (immediate) {
                hideAnimator.end();
            }
        }
    }
}
