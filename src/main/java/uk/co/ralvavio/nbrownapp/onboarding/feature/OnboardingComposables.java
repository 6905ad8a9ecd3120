package uk.co.ralvavio.nbrownapp.onboarding.feature;

public final class OnboardingComposables {
    public static final OnboardingComposables instance = new OnboardingComposables();
    /**
     * Built once at class load and shared by every use.
     */
    public static final androidx.compose.runtime.internal.d_2 onboardingLambda = wb.w_2.l0(936811350,
            OnboardingPreviewLambda.INSTANCE, false);
}
