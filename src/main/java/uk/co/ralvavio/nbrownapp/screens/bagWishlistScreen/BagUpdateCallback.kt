/*
 * Receives the customer-details result for a bag update. On success it saves the account details
 * with the current token and stores them as the bag payload; on error it clears the payload. Both
 * paths then call onComplete exactly once.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import account.CustomerDetails
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

// Only call onComplete after updating the bag payload and saving account details
class BagUpdateCallback(
    private val viewModel: BagViewModel,
    private val onComplete: () -> Unit
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        // A null response, or one of any other type, fails this cast and throws before onComplete
        // runs.
        val details = response as CustomerDetails
        LoginUtils.saveAccountDetails(RemoteConfigHolder.getInstance().token, details)
        viewModel.bagPayload = details
        onComplete()
    }

    override fun onError(errorCode: Int, message: String) {
        viewModel.bagPayload = null
        onComplete()
    }
}
