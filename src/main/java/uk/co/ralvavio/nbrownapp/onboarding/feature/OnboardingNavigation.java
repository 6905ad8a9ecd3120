/*
 * Builds the onboarding navigation graph once at class load. The graph has route "onboarding" and
 * start destination OnboardingDestination, lists the notification permission and onboarding
 * destinations, and gets an empty fourth list.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

import kotlin.collections.CollectionsKt;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NotificationPermissionDestination;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.OnboardingDestination;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.OnboardingTypedDestination;

public final class OnboardingNavigation {
    public static final OnboardingNavigation instance = new OnboardingNavigation();
    /**
     * OnboardingDestination is both the start destination and the second entry of the destination
     * list.
     */
    public static final OnboardingNavGraph graph = new OnboardingNavGraph(
            "onboarding", OnboardingDestination.INSTANCE,
            CollectionsKt.listOf(new OnboardingTypedDestination<?>[]{NotificationPermissionDestination.INSTANCE,
                    OnboardingDestination.INSTANCE}), CollectionsKt.emptyList());

    private OnboardingNavigation() {
    }
}
