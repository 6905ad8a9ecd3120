package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AnalyticsScreenObserver(
    private val analyticsService: AnalyticsTracker,
    private val screenClass: String,
    private val screenName: String,
    private val contentGroup: String?
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START fires again each time the owner is restarted after being stopped, so one
            // screen view goes out per restart. isLoggedIn is always null here.
            Lifecycle.Event.ON_START -> {
                // Send screen view event when lifecycle owner becomes active (started)
                analyticsService.sendEvent(null, screenClass, screenName, contentGroup)
            }
            else -> {
                // Do nothing for other lifecycle events
            }
        }
    }
}
