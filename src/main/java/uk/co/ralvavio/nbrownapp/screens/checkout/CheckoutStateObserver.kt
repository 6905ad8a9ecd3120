package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event
import ui.message.SnackbarMessage

/**
 *  Passes a not yet handled snackbar message on to the checkout view model of the PaymentFragment.
 */
class CheckoutStateObserver(
    private val paymentFragment: PaymentFragment,
) :
    (Event<SnackbarMessage>) -> Unit {
    /**
     * Only an unhandled message is forwarded, wrapped in a new Event so the checkout view model's
     * observers receive it unhandled.
     */
    override operator fun invoke(message: Event<SnackbarMessage>) {
        message.contentIfNotHandled?.let {
            paymentFragment.checkoutViewModel.snackbarEvent.value = Event(it)
        }
    }
}
