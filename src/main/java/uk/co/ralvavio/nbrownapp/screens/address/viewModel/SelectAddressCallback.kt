/*
 * Handles the result of setting a chosen address as the cart's shipping address. A failure stops
 * loading, then either raises a cart error on addressError or shows a snackbar and sets
 * selectAddressFailed. On success it stops loading, marks the address selected in the repository
 * and publishes success with the postcode.
 */
package uk.co.ralvavio.nbrownapp.screens.address.viewModel

import app.content.model.AnalyticsErrorLogger
import app.checkout2.CheckoutCart
import ui.message.ApiFailObject
import ui.message.Event
import ui.message.SnackbarMessage
import app.address.AddressProvider
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutUtils

class SelectAddressCallback(
        private val viewModel: AddressChangeViewModel,
        private val addressId: String?,
        private val addressDetails: AddressProvider
) : ResultCallback {

    override fun onError(code: Int, message: String) {

        // Network errors are skipped here; other failures are logged with the address id and
        // details for context.
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val contextLog = AnalyticsErrorLogger.describeContext()
            AnalyticsErrorLogger.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(
                            "addressChange saveSelectedShippingAddress - error: ($message , $code) , $contextLog" +
                                    " , addressId: $addressId" +
                                    " , addressDetails: ${addressDetails.addressDetails}"
                    )
            )
        }

        viewModel.loading.value = Event(false)

        // Cart errors go to addressError with the SC_DELIVERY_ADDRESS screen type. Only non-cart
        // errors show a snackbar and set selectAddressFailed.
        if (CheckoutUtils.isCartError(code)) {
            val error =
                    ApiFailObject(AddressScreenType.SC_DELIVERY_ADDRESS.ordinal,
                            message, code, false, true)

            viewModel.addressError.value = Event(error)
        } else {
            viewModel.errorMessage.value = Event(
                SnackbarMessage(
                    TextOrResource(message),
                    code)
            )

            viewModel.selectAddressFailed.value = Event(true)
        }
    }

    override fun onSuccess(result: Any) {
        val response = result as CheckoutCart
        viewModel.apply {
            loading.value = Event(false)
            // A null addressId is passed on as an empty string.
            addressRepository.selectAddress(addressId.orEmpty())
            // A cart without a shipping address gives an empty postcode.
            selectAddressResult.value = Event(
                Pair(true, response.shippingAddress?.postcode ?: "")
            )
        }
    }
}
