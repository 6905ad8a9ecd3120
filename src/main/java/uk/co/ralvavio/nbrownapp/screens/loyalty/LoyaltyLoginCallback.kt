/*
 * Receives the customer-details result. On success it saves the token and the details, then has
 * the view model work out the sign-in state. On failure it posts the message and code as a
 * snackbar event.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import account.CustomerDetails
import ui.message.Event
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder
import uk.co.ralvavio.nbrownapp.login.data.RemoteConfigHolder
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginUtils

class LoyaltyLoginCallback(private val viewModel: LoyaltyLandingViewModel) : ResultCallback {
    override fun onSuccess(response: Any) {
        // The response is cast without a check, so any other type throws a ClassCastException.
        val customerDetails = response as CustomerDetails
        val token: String? = RemoteConfigHolder.getInstance().getToken()
        LoginUtils.saveAccountDetails(token, customerDetails)
        viewModel.checkSignedIn(token, customerDetails.accountTradingTitleId, LoginHelperHolder.getInstance().isLoggedIn())
    }

    override fun onError(code: Int, message: String) {
        viewModel.errorLiveData.setValue(Event(SnackbarMessage(TextOrResource(message), code)))
    }
}
