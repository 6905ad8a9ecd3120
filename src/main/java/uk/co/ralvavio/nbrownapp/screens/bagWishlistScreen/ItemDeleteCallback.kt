/*
 * Receives the result of removing a bag item. Both paths first report the outcome to the optional
 * onResult and hide the progress indicator. Success builds a RemoveFromCartEvent from the item,
 * splitting sku7 into an id and an option number, and sends it to the view model's analytics
 * service. Failure maps the error code to a voucherResult event and logs unexpected errors for
 * signed-in users.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.brand.BrandHelper
import ui.message.Event
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.core.analytics.ProductDetailItem
import uk.co.ralvavio.nbrownapp.core.analytics.RemoveFromCartEvent
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ItemDeleteCallback(
    private val onResult: ((Boolean) -> Unit)?,
    private val viewModel: BagViewModel,
    private val bagItem: BagWishlistPageObject,
    private val offerCode: Int
) : ResultCallback {

    override fun onSuccess(response: Any?) {
        onResult?.invoke(true)
        viewModel.isProgressVisible.value = Event(false)
        // A short sku7 leaves the remaining parts empty
        var itemId = ""
        var skuOfferCode = ""
        try {
            itemId = bagItem.sku7.substring(0, 5)
            // For sku7 "1234567" this gives id "12345" and option "67"; for "123456" this second
            // call throws, leaving id "12345" and an empty option.
            skuOfferCode = bagItem.sku7.substring(5, 7)
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
        // Missing brands, size or colour become empty strings, and onSale and inStock are sent as
        // the text "true" or "false".
        val productDetailItem = ProductDetailItem(
            id = itemId,
            name = bagItem.productName,
            price = bagItem.priceFloat,
            brand = bagItem.brands?.firstOrNull() ?: "",
            variant = bagItem.size ?: "",
            quantity = bagItem.quantity.toLong(),
            colour = bagItem.colour ?: "",
            onSale = (!bagItem.savingPrice.isNullOrEmpty()).toString(),
            inStock = (!bagItem.isOutOfStock).toString(),
            optionNumber = skuOfferCode
        )
        // The value is the single item price, not multiplied by quantity.
        val removeFromCartEvent = RemoveFromCartEvent(
            value = bagItem.priceFloat.toDouble(),
            currency = BrandHelper.getCurrencyCode(),
            item = productDetailItem
        )

        viewModel.analyticsService.trackEvent(removeFromCartEvent)
    }

    override fun onError(errorCode: Int, message: String) {
        onResult?.invoke(false)
        viewModel.isProgressVisible.value = Event(false)
        when (errorCode) {
            ErrorCode.NETWORK_ERROR.code -> {
                viewModel.voucherResult.value = Event(ErrorCode.NETWORK_ERROR)
            }
            else -> {
                if (viewModel.isSignedIn) {
                    AnalyticsErrorLogger.logNonFatal(
                        "shopping_cart_service_error",
                        "Error",
                        Exception(
                            "onItemDeleted - error: ($message , $errorCode) , " +
                                    "${AnalyticsErrorLogger.describeContext()}, sku7: ${bagItem.sku7} , bosOfferCode: $offerCode",
                        ),
                    )
                }
                // TEST_UTIL_FORCE_FAIL keeps its own code; every other unmatched error becomes
                // GENERAL_ERROR.
                if (errorCode == ErrorCode.TEST_UTIL_FORCE_FAIL.code) viewModel.voucherResult.value = Event(ErrorCode.TEST_UTIL_FORCE_FAIL)
                else viewModel.voucherResult.value = Event(ErrorCode.GENERAL_ERROR)
            }
        }
    }
}
