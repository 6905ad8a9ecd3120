/*
 * Runs once saved payment methods have loaded. It stops the card loader and posts a saved-cards
 * event built from PaymentStateHolder. It then reports INIT_CARD success when part of a multi-call
 * init, or clears the loading flag otherwise.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentStateHolder
import ui.message.Event
import app.status.ApiStatus
import app.status.MultipleApiResult
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepository

/**
 * Posts the saved card marked as default, or else the first saved card.
 */
internal class PaymentMethodsLoadedHandler(
    private val viewModel: PaymentBaseViewModel,
    private val isMultipleApiInit: Boolean,
) : (List<*>) -> Unit {

    override fun invoke(p1: List<*>) {
        with(viewModel) {
            cardPayment.isLoading.setValue(false)
            paymentUseCase.let {
                // The event pairs true with the chosen card, or with null when the holder has no
                // entries; the emptiness check keeps first() from throwing NoSuchElementException.
                it.savedCardsEvent.postValue(Event(Pair(true,if (PaymentStateHolder.getInstance().entries.isNotEmpty()) {
                    // Walks the entries in map order and takes the first whose
                    // defaultCardIndicator is true, with null counting as not default. For
                    // example, entries A(false), B(true), C(true) give B; with none flagged, A,
                    // the first value, is used.
                    PaymentStateHolder.getInstance().entries.firstNotNullOfOrNull { entry ->
                        if (entry.value.defaultCardIndicator == true) {
                            entry.value
                        } else {
                            null
                        }
                    } ?: PaymentStateHolder.getInstance().entries.values.first()
                } else {
                    null
                })))
            }
            // In a multi-call init, completion is reported under INIT_CARD's ordinal instead of
            // clearing isLoading directly.
            if (isMultipleApiInit) {
                postApiResult(PaymentInitAction.INIT_CARD.ordinal, MultipleApiResult(ApiStatus.SUCCESS))

            } else {
                isLoading.postValue(Event(false))
            }
        }
    }
}
