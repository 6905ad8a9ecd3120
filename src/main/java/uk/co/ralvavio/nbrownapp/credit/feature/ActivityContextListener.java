/*
 * Injects a Hilt_CreditApplicationActivity's analytics field the first time its context becomes
 * available, taking the tracker from the activity's generated component.
 */
package uk.co.ralvavio.nbrownapp.credit.feature;

import androidx.activity.contextaware.OnContextAvailableListener;

import uk.co.ralvavio.nbrownapp.ActivityComponentImpl;
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsTracker;

/**
 * Injects the activity's dependencies once a context is available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
	public final Hilt_CreditApplicationActivity activity;
	
	public ActivityContextListener(Hilt_CreditApplicationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onContextAvailable(android.content.Context context) {
		// The injected flag turns later callbacks into no-ops, so the field is assigned only once
		// per activity.
		if (!activity.injected) {
			activity.injected = true;
			// The activity must really be a CreditApplicationActivity, and its component an
			// ActivityComponentImpl, or the casts throw ClassCastException.
			CreditFeatureMarker injector = (CreditFeatureMarker) activity.generatedComponent();
			((CreditApplicationActivity)activity).analyticsService = (AnalyticsTracker) ((ActivityComponentImpl) injector).singletonComponent.analyticsTrackerProvider.get();
		}
	}
}
