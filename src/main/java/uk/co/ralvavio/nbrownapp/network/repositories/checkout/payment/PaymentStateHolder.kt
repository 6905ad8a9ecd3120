/*
 * Process-wide holder sharing the current PlaceOrderPayment and an insertion-ordered map of stored
 * cards that StoredPaymentsCallback reads.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import app.card.PaymentCardResponse
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PlaceOrderPayment

class PaymentStateHolder private constructor() {

    companion object {
        private var instance: PaymentStateHolder? = null

        /**
         * Creates the instance on first use and returns that same one afterwards.
         */
        fun getInstance(): PaymentStateHolder {

            if (instance == null) {
                instance = PaymentStateHolder()
            }
            return instance!!
        }
    }

    var viewModel: PlaceOrderPayment? = null
    val entries: LinkedHashMap<String, PaymentCardResponse> = linkedMapOf()
}
