/*
 * Handles a failed update of an expired saved card. Non-network errors are logged as a payment
 * card service error with the token, instrument token and expiry date, and every error is then
 * shown against the card payment action.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import app.card.AddEditCardRequest
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

class UpdateExpiredCardErrorLambda(
        private val token: String,
        private val request: AddEditCardRequest,
        private val model: PaymentBaseViewModel
) : (String, Int) -> Unit {
    override fun invoke(message: String, errorCode: Int) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            val eventName = "payment_card_service_error"
            val context: String = AnalyticsErrorLogger.describeContext()
            val instrumentToken = request.instrumentToken
            val expiry = request.expiryDate
            val errorDesc = ("updateExpiredSavedCard - error: ($message , $errorCode) , $context , token: $token"
                    + ", instrumentToken: $instrumentToken , expiryDate: $expiry")
            AnalyticsErrorLogger.logNonFatal(
                eventName, "Error",
                Exception(errorDesc)
            )
        }
        // The error is shown even when logging was skipped.
        model.showError(PaymentInitAction.PAY_VIA_CARD, message, errorCode)
    }
}
