/*
 * Performs SizeGuideActivity's injection itself, because Hilt_SizeGuideActivity has no
 * injectActivity method. When the context arrives, it sets the activity's injected flag and
 * reaches the singleton component through the generated component. It then stores that component's
 * AnalyticsTracker in the analyticsService field. Only the tracker is injected, not the config or
 * dispatcher dependencies.
 */
package uk.co.ralvavio.nbrownapp.sizeguide;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

public final class SizeGuideContextListener implements OnContextAvailableListener {
    public final Hilt_SizeGuideActivity activity;

    public SizeGuideContextListener(Hilt_SizeGuideActivity hiltSizeGuideActivity) {
        this.activity = hiltSizeGuideActivity;
    }

    // Injects the activity's dependencies once, when the context becomes available.
    @Override
    public final void onContextAvailable(android.content.Context context) {
        Hilt_SizeGuideActivity hiltActivity = this.activity;
        // The flag lives on the activity, so a second callback for the same activity skips the
        // lookup.
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            // The component must implement both SizeGuideComponent and ActivityComponentImpl, or a cast
            // throws.
            SizeGuideComponent sizeGuideComponent = (SizeGuideComponent) hiltActivity.generatedComponent();
            ((SizeGuideActivity) hiltActivity).analyticsService = (AnalyticsTracker) ((ActivityComponentImpl) sizeGuideComponent).singletonComponent.analyticsTrackerProvider.get();
        }
    }
}
