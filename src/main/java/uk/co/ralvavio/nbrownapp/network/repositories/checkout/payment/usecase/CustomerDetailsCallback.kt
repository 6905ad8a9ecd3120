package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase

import account.CustomerDetails
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

/**
 * Adapts the untyped ResultCallback to typed lambdas. On success it also saves the details to
 * LoginHolder before notifying the caller.
 */
class CustomerDetailsCallback(
    private val onSuccess: (CustomerDetails) -> Unit,
    private val onFailure: (String, Int) -> Unit,
) : ResultCallback {
    /**
     * The order flips here: errors arrive as (code, message) but onFailure takes (message, code).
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
        // Throws ClassCastException if the response is not CustomerDetails.
        val details = response as CustomerDetails
        // This runs before onSuccess, so the caller already sees LoginHolder updated with the
        // current token.
        LoginUtils.saveAccountDetails(RemoteConfigHolder.getInstance().token, details)
        onSuccess.invoke(details)
    }
}
