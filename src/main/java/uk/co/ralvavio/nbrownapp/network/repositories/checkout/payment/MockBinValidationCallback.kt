/*
 * Stands in for BIN validation by reporting a fixed SUCCESS CheckoutResponse with a card accepted
 * message, with no network request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import kotlinx.coroutines.CoroutineScope
import app.checkout.model.CheckoutResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockBinValidationCallback (private val callback: ResultCallback) {
    suspend operator fun invoke() {
        callback.onSuccess(
            CheckoutResponse(
                "SUCCESS",
                "PAYMENT CARD BIN VALIDATION - Card Accepted"
            )
        )
    }
}
