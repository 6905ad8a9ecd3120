/*
 * Handles the result of a bag quantity change; both paths first hide the progress indicator.
 * Success tracks a change_quantity event with the new quantity. Failure posts an error code to
 * voucherResult: a network error is posted directly, while other codes are logged as non-fatal for
 * signed-in users and then mapped to BAG_LIMIT_REACHED or GENERAL_ERROR.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.AnalyticsProvider
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class QuantityChangeCallback internal constructor(
    private val viewModel: BagViewModel,
    private val bagItem: BagWishlistPageObject,
    private val newQuantity: Int
) :
    ResultCallback {
    override fun onSuccess(response: Any?) {
        viewModel.isProgressVisible.setValue(
            Event(
                false
            )
        )
        // The item code is the first five characters of sku7, so a shorter value throws here,
        // after the progress indicator is already hidden.
        AnalyticsProvider.getInstance().trackEvent(
            AnalyticsEventData(
                eventName = "change_quantity",
                page = "BAG_VIEW",
                itemName = bagItem.productName,
                itemCode = bagItem.sku7.substring(0, 5),
                price = bagItem.priceFloat,
                quantity = newQuantity
            )
        )
    }

    override fun onError(responseCode: Int, message: String) {
        viewModel.isProgressVisible.setValue(
            Event(
                false
            )
        )
        // A network error is neither logged nor mapped further.
        if (responseCode == ErrorCode.NETWORK_ERROR.code) {
            viewModel.voucherResult.setValue(Event(ErrorCode.NETWORK_ERROR))
        } else {
            // Only signed-in users are logged; guests still get an error event below.
            if (viewModel.isSignedIn) {
                val logMessage = StringBuilder()
                    .append("onQuantityChange - error: (")
                    .append(message)
                    .append(" , ")
                    .append(responseCode)
                    .append(") , ")
                    .append(AnalyticsErrorLogger.describeContext())
                    .append(", sku7: ")
                    .append(bagItem.sku7)
                    .append(" , newQty: ")
                    .append(newQuantity)
                    .toString()
                AnalyticsErrorLogger.logNonFatal(
                    "shopping_cart_service_error",
                    "Error",
                    Exception(logMessage)
                )
            }

            if (responseCode == ErrorCode.BAG_LIMIT_REACHED.code) {
                // The item is stored before the code is posted, so it is already set when
                // observers of the bag-limit event react.
                viewModel.selectedItem = bagItem
                viewModel.voucherResult.setValue(
                    Event(
                        ErrorCode.BAG_LIMIT_REACHED
                    )
                )
            } else {
                // Every non-network code other than the bag limit collapses into the general
                // error.
                viewModel.voucherResult.setValue(Event(ErrorCode.GENERAL_ERROR))
            }
        }
    }
}
