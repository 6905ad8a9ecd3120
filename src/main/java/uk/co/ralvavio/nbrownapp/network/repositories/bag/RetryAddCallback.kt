/*
 * Handles an add-item result with a retry budget. Each error starts removeReplacedVariant again
 * with the count one lower, so a starting count of 3 allows three more attempts. Success syncs the
 * returned cart, with the callback wrapped in EmptyResponseCallback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import android.app.Activity
import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.edititem.UpdateProductVariantData

class RetryAddCallback(
    val repository: BaseCartRepository,
    val callback: ResultCallback,
    val retryCount: Int,
    val data: UpdateProductVariantData,
    val newQuantity: Int,
    val view: Activity
) : ResultCallback {

    override fun onError(e: Int, message: String) {
        // The error reaches the wrapped callback only from a callback holding 0. Example: 3
        // retries at 2, then 1, then 0.
        if (retryCount > 0) {
            repository.removeReplacedVariant(callback, data, newQuantity, retryCount - 1, view)
        } else {
            callback.onError(e, message)
        }
    }

    override fun onSuccess(response: Any?) {
        val cart = response as CheckoutCart

        repository.syncCart(cart, EmptyResponseCallback(callback), false)
    }
}
