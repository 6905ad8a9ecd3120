/*
 * Tracks the MakePaymentInteractionEvent object through the fragment's analytics tracker as a
 * no-argument callback.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import uk.co.ralvavio.nbrownapp.core.analytics.MakePaymentInteractionEvent

class TrackAnalyticsEventLambda(
    private val fragment: PaymentMethodFragment
) : Function0<Unit> {

    override fun invoke() {
        fragment.analyticsTracker.trackEvent(MakePaymentInteractionEvent)
    }
}
