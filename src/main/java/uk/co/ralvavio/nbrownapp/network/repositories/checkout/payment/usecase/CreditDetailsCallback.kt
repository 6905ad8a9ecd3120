package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import credit.CreditDetailsResponse
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Same shape as CustomerDetailsCallback, but nothing is stored. The response is cast and
 * forwarded.
 */
class CreditDetailsCallback(
    private val onSuccess: (CreditDetailsResponse) -> Unit,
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
        val details = response as CreditDetailsResponse
        onSuccess.invoke(details)
    }
}
