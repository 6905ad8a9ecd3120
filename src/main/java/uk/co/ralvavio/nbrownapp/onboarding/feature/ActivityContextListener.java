/*
 * Injects the onboarding activity's dependencies once its context is available. On the first
 * callback it sets the activity's injected flag and then assigns its analytics tracker from the
 * singleton component's provider, reached through the activity's generated component.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public ActivityContextListener(Hilt_OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        // The shared flag turns every later context callback into a no-op, so the tracker is
        // looked up at most once for each activity.
        if (activity.injected) {
            return;
        }
        // The flag is set before the component lookup, so a second callback arriving while the
        // lookup runs still returns early.
        activity.injected = true;
        ((OnboardingActivity) activity).analyticsService = (AnalyticsTracker) ((ActivityComponentImpl) ((OnboardingActivityComponent) activity.generatedComponent())).singletonComponent.analyticsTrackerProvider.get();
    }
}
