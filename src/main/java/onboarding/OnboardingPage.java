package onboarding;

/**
 * The onboarding content pages, in the order they are shown.
 */
public enum OnboardingPage {
    PAGE_1,
    PAGE_2,
    PAGE_3
}
