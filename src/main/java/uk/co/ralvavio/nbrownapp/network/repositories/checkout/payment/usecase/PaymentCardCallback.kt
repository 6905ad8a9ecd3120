package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import app.card.PaymentCardResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Casts the success response to a single PaymentCardResponse and caches nothing.
 */
class PaymentCardCallback(
    private val onSuccess: (PaymentCardResponse) -> Unit,
    private val onFailure: (String, Int) -> Unit,
) : ResultCallback {
    /**
     * Reorders (code, message) into the (message, code) order that onFailure expects.
     */
    override fun onError(code: Int, message: String) {
        onFailure(message, code)
    }

    /**
     * Provides a callback on success
     *
     * @param response Object which for a successful response will contain the specified object
     */
    override fun onSuccess(response: Any) {
        val paymentCard = response as PaymentCardResponse
        onSuccess.invoke(paymentCard)
    }
}
