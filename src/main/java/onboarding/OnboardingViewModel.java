/*
 * Empty view model with no state or behaviour of its own.
 */
package onboarding;

import androidx.lifecycle.ViewModel;

public final class OnboardingViewModel extends ViewModel {}
