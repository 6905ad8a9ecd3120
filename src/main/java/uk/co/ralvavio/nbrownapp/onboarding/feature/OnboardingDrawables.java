/*
 * Exposes five onboarding drawable resource identifiers as static ints, and the private
 * constructor stops the class from being instantiated.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

public final class OnboardingDrawables {
    public static int onboarding_1 = 2131231269;
    public static int onboarding_2 = 2131231270;
    public static int onboarding_3 = 2131231271;
    public static int onboarding_4 = 2131231272;
    public static int onboarding_5 = 2131231273;

    private OnboardingDrawables() {
    }
}
