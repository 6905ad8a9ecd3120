package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import kotlinx.coroutines.CoroutineScope
import app.checkout.model.CheckoutResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockCreditPaymentCallback (
    private val mockSuccess: Boolean,
    private val callback: ResultCallback<CheckoutResponse>
) : suspend CoroutineScope.() -> Unit {

    /**
     * mockSuccess picks the branch: a SUCCESS response, or error 10000 for exercising the failure
     * path.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mockSuccess) {
            callback.onSuccess(
                CheckoutResponse(
                    "SUCCESS",
                    "Success"
                )
            )
        } else {
            callback.onError(10000, "Mock pay via credit failure")
        }
    }
}
