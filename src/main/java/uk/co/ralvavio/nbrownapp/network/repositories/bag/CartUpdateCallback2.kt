/*
 * Wraps a ResultCallback for a promo code change. Errors pass straight through. On success, the
 * result is cast to CheckoutCart, stored with updateCartLiveData, and followed by removeSku with
 * the code and refresh flag. The wrapped callback then gets the promo code, not the cart.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart

class CartUpdateCallback2(
    private val repository: BaseCartRepository,
    private val promoCode: String,
    private val shouldRefresh: Boolean,
    private val callback: ResultCallback
) :
    ResultCallback {
    override fun onError(errorCode: Int, errorMessage: String) {
        callback.onError(errorCode, errorMessage)
    }

    override fun onSuccess(o: Any?) {
        val cartObject: CheckoutCart = o as CheckoutCart
        repository.updateCartLiveData(cartObject)
        repository.removeSku(promoCode, shouldRefresh)
        callback.onSuccess(promoCode)
    }
}
