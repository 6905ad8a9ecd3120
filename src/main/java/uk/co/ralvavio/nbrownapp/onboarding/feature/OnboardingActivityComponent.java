package uk.co.ralvavio.nbrownapp.onboarding.feature;

/**
 * This interface has no members. ActivityContextListener casts the activity's component to it on
 * the way to ActivityComponentImpl.
 */
public interface OnboardingActivityComponent {
}
