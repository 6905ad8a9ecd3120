package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import ui.message.Event

/**
 * After the card is authorised the view model asks to pay now: for a payment onto the account the
 * payment is then complete, and the confirmation names the amount paid.
 */
class CardPaymentCompleteLambda(private val fragment: PaymentMethodFragment) :
    Function1<Event<Boolean>, Unit> {

    override fun invoke(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            fragment.paymentViewModel.checkoutRepository.reference = fragment.paymentViewModel.checkoutRepository.formattedAmount
            fragment.paymentViewModel.paymentCompleteEvent.value = Event(true)
        }
    }
}
