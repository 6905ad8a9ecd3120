/*
 * Handles the result of a bag size change; both paths first hide the progress indicator. Success
 * tracks a size_selected event on the PDP page with the new size and the item's current quantity.
 * Failure posts QUANTITY_GREATER_THAN_MAX or NETWORK_ERROR as they are; any other code is logged
 * as non-fatal for signed-in users and then reported as GENERAL_ERROR.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.AnalyticsProvider
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class SizeChangeCallback internal constructor(
    private val viewModel: BagViewModel,
    private val bagItem: BagWishlistPageObject,
    private val newSize: String
) :
    ResultCallback {
    override fun onSuccess(response: Any?) {
        viewModel.isProgressVisible.setValue(
            Event(
                false
            )
        )
        // The item code is the first five characters of sku7, so a shorter value throws after the
        // progress indicator is hidden.
        AnalyticsProvider.getInstance().trackEvent(
            AnalyticsEventData(
                eventName = "size_selected",
                page = "PDP",
                itemName = bagItem.productName,
                itemCode = bagItem.sku7.substring(0, 5),
                price = bagItem.priceFloat,
                size = newSize,
                quantity = bagItem.quantity
            )
        )
    }

    override fun onError(responseCode: Int, message: String) {
        viewModel.isProgressVisible.setValue(
            Event(
                false
            )
        )
        // The max-quantity check comes first, and neither it nor the network branch is logged.
        if (responseCode == ErrorCode.QUANTITY_GREATER_THAN_MAX.code) {
            viewModel.voucherResult.setValue(
                Event(
                    ErrorCode.QUANTITY_GREATER_THAN_MAX
                )
            )
        } else if (responseCode == ErrorCode.NETWORK_ERROR.code) {
            viewModel.voucherResult.setValue(Event(ErrorCode.NETWORK_ERROR))
        } else {
            // Only signed-in users are logged; guests still get the general error below.
            if (viewModel.isSignedIn) {
                val logMessage = StringBuilder()
                    .append("onSizeChange - error: (")
                    .append(message)
                    .append(" , ")
                    .append(responseCode)
                    .append(") , ")
                    .append(AnalyticsErrorLogger.describeContext())
                    .append(", sku7: ")
                    .append(bagItem.sku7)
                    .append(" , newSize: ")
                    .append(newSize)
                    .toString()
                AnalyticsErrorLogger.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(logMessage)
                )
            }

            // Unlike the quantity callback, no selected item is stored here for any code.
            viewModel.voucherResult.setValue(Event(ErrorCode.GENERAL_ERROR))
        }
    }
}
