/*
 * Shows a checkout error as a snackbar on the payment fragment's root view, using an event that
 * holds a message and a numeric code. Before showing it, the handler resets the view model's
 * order-processing flag. Network errors get a fixed server-connection string instead of the
 * message that was sent.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import kotlin.Pair
import ui.message.Event
import app.ui.components.SnackbarHelper
import uk.co.ralvavio.nbrownapp.StringResourceIds
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class ErrorResultHandler(private val fragment: PaymentFragment) : (Event<Pair<String, Int>?>) -> Unit {
    override fun invoke(event: Event<Pair<String, Int>?>) {
        // The content is read through getContentIfNotHandled, and a null result skips everything.
        event.getContentIfNotHandled()?.let {
            with(fragment) {
                if (this.isAdded) {
                    val message = it.first
                    val code = it.second
                    viewModel.isOrderProcessing.setValue(Event(false))
                    viewModel.isOrderProcessing.setValue(Event(false))
                    // Any code other than the network one shows the event's own message text.
                    if (code == ErrorCode.NETWORK_ERROR.code) {
                        SnackbarHelper(
                            rootView,
                            getString(StringResourceIds.error_connecting_to_server),
                            0
                        ).show()
                    } else {
                        SnackbarHelper(
                            rootView,
                            message,
                            0
                        ).show()
                    }
                }
            }
        }
    }
}
