/*
 * Continues an edit after a cart refresh: errors go straight to the wrapped callback. On success,
 * the stored variant data, quantity and activity are handed on to removeReplacedVariant.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.edititem.UpdateProductVariantData

class RefreshBagCallback(
    val repository: BaseCartRepository,
    val callback: ResultCallback,
    val data: UpdateProductVariantData,
    val quantity: Int,
    val view: Activity
) : ResultCallback {

    override fun onError(e: Int, message: String) {
        callback.onError(e, message)
    }

    /**
     * Publishes the refreshed cart before adding the item. The add then gets three retries through
     * removeReplacedVariant.
     */
    override fun onSuccess(response: Any?) {
        // Any response that is not a CheckoutCart throws ClassCastException.
        val cart = response as CheckoutCart
        repository.updateCartLiveData(cart)

        repository.removeReplacedVariant(callback, data, quantity, 3, view)
    }
}
