/*
 * Handles a card lookup result event. It re-enables the payment button, then fills the card fields
 * from the response, or shows an empty new-card form when the flag is false or no response came.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment.paymentMethod

import app.card.PaymentCardResponse
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import ui.message.Event

class PaymentResultLambda(private val fragment: PaymentMethodFragment) :
    Function1<Event<Pair<Boolean, PaymentCardResponse?>>, Unit> {

    override fun invoke(event: Event<Pair<Boolean, PaymentCardResponse?>>) {
        event.getContentIfNotHandled()?.let {
            // Nothing happens without a context. The context is cast to FragmentContextWrapper,
            // which throws for any other type.
            fragment.context?.let { context ->
                fragment.paymentViewModel.paymentBtnEnabled.value = true
                if (it.first && it.second != null) {
                    fragment.paymentViewModel.cardPayment.populateFields(context as FragmentContextWrapper, it.second!!)
                } else {
                    fragment.paymentViewModel.cardPayment.showNewCard(context as FragmentContextWrapper, false, false)
                }
            }
        }
    }
}
