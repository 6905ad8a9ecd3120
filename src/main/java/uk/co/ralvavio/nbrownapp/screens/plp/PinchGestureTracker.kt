package uk.co.ralvavio.nbrownapp.screens.plp

import analytics.FirebaseTracker
import params.BundleBuilder

/**
 * Logs a PLP pinch event with an empty parameter bundle.
 */
object PinchGestureTracker : Function0<Unit> {
    override fun invoke() {
        val tracker = FirebaseTracker.getInstance()
        val bundle = BundleBuilder()
        tracker.firebaseAnalyticsService.logEvent(bundle.bundle, "gesture_plp_pinch")
    }
}
