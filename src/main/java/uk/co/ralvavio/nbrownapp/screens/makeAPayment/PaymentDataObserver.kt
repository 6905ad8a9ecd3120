/*
 * Handles a one-off snackbar message: clears loading if the message asks, always resets the
 * pending event to false, then shows the message through the activity.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import ui.message.Event
import ui.message.SnackbarMessage

class PaymentDataObserver : Function1<Event<SnackbarMessage?>, kotlin.Unit> {
    private val activity: NativeMakeAPaymentActivity

    constructor(activity: NativeMakeAPaymentActivity) {
        this.activity = activity
    }

    override fun invoke(event: Event<SnackbarMessage?>) {
        // A handled or null message returns here, leaving loading and pending state untouched.
        val message: SnackbarMessage = event.getContentIfNotHandled() ?: return
        if (message.resetLoading) {
            activity.viewModel.isLoading.setValue(false)
        }
        activity.viewModel.pendingEvent.setValue(Event(false))
        activity.showSnackbarFromResult(message)
    }
}
