/*
 * Simulates pay-via-credit: mockSuccess chooses between a SUCCESS CheckoutResponse and an error
 * callback, so both outcomes run without the credit service.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import kotlinx.coroutines.CoroutineScope
import app.checkout.model.CheckoutResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockCreditPaymentCallback (
    private val mockSuccess: Boolean,
    private val callback: ResultCallback
) {

    suspend operator fun invoke() {
        if (mockSuccess) {
            callback.onSuccess(
                CheckoutResponse(
                    "SUCCESS",
                    "Success"
                )
            )
        } else {
            // Reports a fixed error code and message.
            callback.onError(10000, "Mock pay via credit failure")
        }
    }
}
