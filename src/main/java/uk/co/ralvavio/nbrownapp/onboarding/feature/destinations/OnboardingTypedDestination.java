/*
 * Marker type that narrows DestinationSpec to onboarding destinations and adds no members.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature.destinations;

public interface OnboardingTypedDestination<T> extends com.ramcosta.composedestinations.spec.DestinationSpec<T> {
}
