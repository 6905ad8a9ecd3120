/*
 * Logs a Firebase Analytics event with an empty parameter bundle each time it is invoked.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

object PinchGestureTracker : Function0<Unit> {
    override fun invoke() {
        val bundle = ParametersBuilder()
        Firebase.analytics.logEvent("gesture_plp_pinch", bundle.bundle)
    }
}
