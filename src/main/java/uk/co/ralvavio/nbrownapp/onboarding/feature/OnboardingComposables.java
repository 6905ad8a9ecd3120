/*
 * Holds one composable lambda that wraps OnboardingPreviewLambda. It is created once at class load
 * with a fixed key and false as the second argument.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

public final class OnboardingComposables {
    public static final OnboardingComposables instance = new OnboardingComposables();
    public static final androidx.compose.runtime.internal.ComposableLambda onboardingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(936811350,
            false, OnboardingPreviewLambda.INSTANCE);
}
