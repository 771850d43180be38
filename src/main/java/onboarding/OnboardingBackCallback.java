package onboarding;

import androidx.activity.OnBackPressedCallback;

import com.elrino.findphone.ui.screen.onboarding.OnboardingActivity;

/**
 * Back in onboarding goes to the previous page; on the first page it does nothing, so onboarding
 * is not left unfinished.
 */
public final class OnboardingBackCallback extends OnBackPressedCallback {
    public final OnboardingActivity activity;

    public OnboardingBackCallback(OnboardingActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.activity.currentPage > 0) {
            this.activity.getBinding().viewPager.setCurrentItem(this.activity.currentPage - 1);
        }
    }
}
