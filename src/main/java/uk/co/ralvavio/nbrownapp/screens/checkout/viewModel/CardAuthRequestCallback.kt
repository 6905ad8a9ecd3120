/*
 * Handles the reply to the card-authentication JWT request. On error, it logs any failure except a
 * network error and passes the message and code to showError under PAY_VIA_CARD. On success, the
 * reply is treated as a JWTResponse, and the next step depends on whether the view model still
 * holds a card auth request. In mock mode, it clears the session id and goes straight to
 * ptCardinalAuthorization. Otherwise, it stores the token and calls init on the application's
 * cardinal object.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.content.model.AnalyticsErrorLogger
import peldenor.JWTRequest
import peldenor.JWTResponse
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.BaseCheckoutRepository

class CardAuthRequestCallback(
    val viewModel: PaymentBaseViewModel,
    val request: JWTRequest
) : ResultCallback {
    override fun onError(errorCode: Int, errorMessage: String) {
        // Network errors skip the analytics log but still reach showError below, so the user sees
        // every failure.
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                "Error",
                Exception("ptGenJwtToken - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                        " , request ${request}")
            )
        }
        viewModel.showError(
            PaymentInitAction.PAY_VIA_CARD,
            errorMessage,
            errorCode
        )

    }

    override fun onSuccess(response: Any) {
        // The cast throws ClassCastException if the repository delivers any type other than
        // JWTResponse.
        val cardAuthJWTResponse = response as JWTResponse
        if (viewModel.hasCardAuthRequest()) {
            val jwtToken = cardAuthJWTResponse.token
            if (BaseCheckoutRepository.isMockPdsEnvironment) {
                // Mock mode never calls cardinal.init, so an empty session id is set before
                // authorization runs.
                viewModel.cardinalSessionId = ""
                viewModel.ptCardinalAuthorization()
            } else {
                // The token is stored on the view model before init, so it is already set when
                // init runs.
                viewModel.cardinalInitJwt = jwtToken
                val cardinal = MainApplication.getInstance().cardinal
                cardinal.init(jwtToken, CardinalInitFailureHandler(viewModel))
            }
        } else {
            AnalyticsErrorLogger.logNonFatal(
                PaymentBaseViewModel.getErrorEventName(viewModel.paymentRepository.viewModel?.cardAuthRequest?.journeyType),
                "Error",
                Exception(
                    "after ptGenJwtToken response - " +
                            "empty cardAuthRequest , ${AnalyticsErrorLogger.describeContext()}"
                )
            )

            // This path is reached only when the card auth request has gone missing.
            viewModel.postGenericError()
        }
    }

}
