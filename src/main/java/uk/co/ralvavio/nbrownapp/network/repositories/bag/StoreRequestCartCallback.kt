/*
 * On success, deliveryDetails is set before the cart live data is updated, and the wrapped
 * callback is then called directly on the calling thread; on error, deliveryDetails keeps its
 * previous value.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import app.checkout2.ClickToCollectRequest
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Remembers the click-to-collect request once the cart update succeeded,
 * then publishes the returned cart.
 */
class StoreRequestCartCallback(
    val owner: CartRepository,
    val request: ClickToCollectRequest,
    val callback: ResultCallback,
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(data: Any?) {
        // A payload that is not a CheckoutCart throws here, before deliveryDetails is touched.
        val response = data as CheckoutCart
        owner.deliveryDetails = request
        owner.updateCartLiveData(response)
        callback.onSuccess(response)
    }
}
