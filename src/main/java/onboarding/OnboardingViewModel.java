package onboarding;

import androidx.lifecycle.j1_2;

/**
 * Declares no members; all behaviour is inherited.
 */
public final class OnboardingViewModel extends j1_2 {}
