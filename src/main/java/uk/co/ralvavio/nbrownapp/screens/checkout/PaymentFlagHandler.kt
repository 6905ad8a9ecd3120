package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

class PaymentFlagHandler(private val fragment: CheckoutPaymentFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // A consumed event yields null, which leaves the checkout's loading flag unchanged.
        val state = (event as Event<Boolean>).contentIfNotHandled
        if (state != null) {
            fragment.checkoutViewModel.loading.value = state
        }
    }
}
