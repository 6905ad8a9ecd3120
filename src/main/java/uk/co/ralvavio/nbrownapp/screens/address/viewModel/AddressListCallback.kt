/*
 * Handles the result of fetching the customer's addresses for the change screen. Any failure stops
 * loading; unauthorized codes then go to addressError, and other codes become a snackbar. On
 * success it publishes the list sorted by DescendingScoreComparator.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.content.model.AnalyticsErrorLogger
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import address.AddressChange
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class AddressListCallback(
        private val viewModel: AddressChangeViewModel
) : ResultCallback {

    override fun onError(code: Int, message: String) {
        // Network errors are skipped here, while every other failure is logged as a non-fatal with
        // its message, code and context.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val contextLog = AnalyticsErrorLogger.describeContext()
            AnalyticsErrorLogger.logNonFatal(
                    "customer_address_service_error",
                    "Error",
                    Exception("addressChange init get address - error: ($message , $code) , $contextLog")
            )
        }
        viewModel.loading.value = Event(false)
        // Unauthorized codes go out as an ApiFailObject tagged with the GET_ADDRESS screen type;
        // every other code becomes a snackbar message.
        if (CheckoutUtils.isUnauthorized(code)) {
            viewModel.addressError.value = Event(ApiFailObject(
                    AddressScreenType.GET_ADDRESS.ordinal,
                    message,
                    code,
                    false,
                    true))
        } else {
            viewModel.errorMessage.value = Event(SnackbarMessage(
                    TextOrResource(message),
                    code)
                )
        }
    }

    override fun onSuccess(data: Any?) {
        // Any data that is not a list of AddressChange makes the cast throw.
        @Suppress("UNCHECKED_CAST")
        val response = data as List<AddressChange>

        viewModel.loading.value = Event(false)

        viewModel.addressList.value = Event(
                response.sortedWith(
                        DescendingScoreComparator()
                )
        )
    }
}
