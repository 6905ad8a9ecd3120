/*
 * Handles the result of an add-to-bag request. On success it publishes the returned cart, records
 * the item in the local bag store and reports the item's sku7 to the caller. On error it retries
 * the same request until retryCount runs out, then passes the error on.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.content.model.BagObject
import app.checkout2.AddToCartRequest
import app.checkout2.CheckoutCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class BagItemSaveCallback(
    private val repository: BaseCartRepository,
    private val bagObject: BagObject,
    private val callback: ResultCallback,
    private val retryCount: Int,
    private val request: AddToCartRequest,
    private val view: Activity
) : ResultCallback {
    override fun onSuccess(data: Any?) {
        // The cast throws if the result is not a CheckoutCart.
        val response = data as CheckoutCart
        repository.updateCartLiveData(response)
        LocalBagRepository.Companion.saveOrUpdateBagItem(
            bagObject.sku7,
            bagObject.sku9,
            bagObject.price,
            bagObject.quantity
        )
        callback.onSuccess(bagObject.sku7)
    }

    override fun onError(code: Int, message: String) {
        // Each retry builds a new callback with retryCount - 1, so a starting count of 2 gives at
        // most two retries before the caller sees the error.
        if (retryCount > 0) {
            CoroutineScope(Dispatchers.IO).launch {
                RetryAddBagItemCoroutine(
                    repository, request, bagObject, callback, retryCount - 1, view
                )
            }
        } else {
            callback.onError(code, message)
        }
    }
}
