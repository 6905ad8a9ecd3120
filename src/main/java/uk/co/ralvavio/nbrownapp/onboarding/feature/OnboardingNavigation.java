package uk.co.ralvavio.nbrownapp.onboarding.feature;

import kotlin.collections.f0_2;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.NotificationPermissionDestination;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.OnboardingDestination;
import uk.co.ralvavio.nbrownapp.onboarding.feature.destinations.OnboardingDestination2;

public final class OnboardingNavigation {
    public static final OnboardingNavigation instance = new OnboardingNavigation();
    /**
     * Built once at class load. OnboardingDestination is passed on its own and also inside the
     * array, alongside NotificationPermissionDestination.
     */
    public static final OnboardingNavGraph route = new OnboardingNavGraph(
            "onboarding", OnboardingDestination.INSTANCE,
            f0_2.h(new OnboardingDestination2[]{NotificationPermissionDestination.INSTANCE,
                    OnboardingDestination.INSTANCE}), null, 8,
            null);

    private OnboardingNavigation() {
    }
}
