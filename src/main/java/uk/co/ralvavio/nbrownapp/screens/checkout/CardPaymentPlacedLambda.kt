package uk.co.ralvavio.nbrownapp.screens.checkout

import ui.message.Event

/**
 * After a card (or Google Pay) authorisation the view model asks to pay now: the authorisation placed the order, whose
 * number comes back as the response's message as a credit payment's does, and the step goes on to the confirmation.
 */
class CardPaymentPlacedLambda(private val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as Event<Boolean>).contentIfNotHandled?.let {
            val payment = fragment.viewModel.paymentRepository.viewModel
            fragment.bagRepository.orderNumber = payment?.cardAuthResponse?.message ?: payment?.digitalAuthResponse?.message
            fragment.viewModel.isLoading.value = Event(false)
            fragment.viewModel.paymentCompleteEvent.value = Event(true)
        }
    }
}
