/*
 * Reports the outcome of a remove-from-bag request through a single callback: null on success, or
 * the message and code pair on error. Errors other than network errors are first logged as
 * non-fatal analytics events carrying the request's sku7 and offer code.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.checkout2.BagProductRemoveObject
import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class RemoveFromBagCallback(
    private val onResult: (result: Pair<String, Int>?) -> Unit,
    private val removalRequest: BagProductRemoveObject,
) :
    ResultCallback {
    override fun onError(code: Int, message: String) {
        if (code != ErrorCode.NETWORK_ERROR.code) {
            val context = AnalyticsErrorLogger.describeContext()
            val sku7 = removalRequest.sku7
            val offer = removalRequest.bosOfferCode
            AnalyticsErrorLogger.logNonFatal(
                "shopping_cart_service_error",
                "Error",
                Exception("removeFromBag (out of stock) - error: ($message , $code) , $context , sku7: $sku7 , bosOfferCode: $offer")
            )
        }
        // Runs for network errors too, so the caller is told of every failure.
        onResult(Pair(message, code))
    }

    override fun onSuccess(
        response: Any?,
    ) {
        onResult(null)
    }
}
