/*
 * Handles the reply to the nominated-delivery validity check. On success, it casts the reply to
 * CartObject, stops loading and hands the cart to the caller's callback. On error, it logs any
 * failure except a network error, including savedState and the request. It then stops loading and
 * shows a generic error.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import cart.CartObject
import cart.DeliveryRequest
import ui.message.Event
import ui.message.SnackbarMessage
import app.content.model.AnalyticsErrorLogger
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NominatedDeliveryCallback(
    private val viewModel: PaymentBaseViewModel,
    private val callback: (CartObject) -> Unit,
    private val request: DeliveryRequest
) : ResultCallback {

    override fun onError(errorCode: Int, errorMessage: String) {
        if (errorCode != ErrorCode.NETWORK_ERROR.code) {
            AnalyticsErrorLogger.logNonFatal(
                reason = "shopping_cart_service_error",
                subject = "Error",
                exception = Exception(
                    "checkNominatedDeliveryValid - error: ($errorMessage , $errorCode) , ${AnalyticsErrorLogger.describeContext()}" +
                            " , state: ${viewModel.savedState}" +
                            " , request: $request"
                )
            )
        }
        viewModel.isLoading.value = Event(false)
        // The server's errorMessage and errorCode are not shown; the user always sees
        // GENERAL_ERROR's message and code.
        viewModel.genericErrorEvent.value = Event(
            SnackbarMessage(TextOrResource(ErrorCode.GENERAL_ERROR.message), ErrorCode.GENERAL_ERROR.code))
    }

    override fun onSuccess(response: Any) {
        (response as CartObject).let {
            viewModel.isLoading.value = Event(false)
            callback(it)
        }
    }
}
