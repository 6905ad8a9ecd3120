package uk.co.ralvavio.nbrownapp.onboarding.feature;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_OnboardingActivity activity;

    public ActivityContextListener(Hilt_OnboardingActivity hilt_OnboardingActivity) {
        this.activity = hilt_OnboardingActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        Hilt_OnboardingActivity hilt_OnboardingActivity = this.activity;
        // Injection runs once, even if the context becomes available again.
        if (hilt_OnboardingActivity.injected) {
            return;
        }
        // The flag is set before the tracker is fetched. The cast requires the activity to be an
        // OnboardingActivity.
        hilt_OnboardingActivity.injected = true;
        ((OnboardingActivity) hilt_OnboardingActivity).analyticsService = (AnalyticsTracker) ((ActivityComponentImpl) ((OnboardingActivityComponent) hilt_OnboardingActivity.generatedComponent())).singletonComponent.analyticsTrackerProvider.get();
    }
}
