package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations;

/**
 * This interface has no members. OnboardingNavigation builds its destination array with this
 * element type.
 */
public interface OnboardingDestination2<T> extends com.ramcosta.composedestinations.spec.DestinationSpec<T> {
}
