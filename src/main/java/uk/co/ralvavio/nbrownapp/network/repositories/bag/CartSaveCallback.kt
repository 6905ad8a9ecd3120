/*
 * Saves a cart result. On success the data is cast to CheckoutCart, written to the repository's
 * cart live data and then passed to the wrapped callback. Errors are forwarded untouched.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartSaveCallback : ResultCallback {
    private val repository: CartRepository
    private val callback: ResultCallback

    constructor(repository: CartRepository, callback: ResultCallback) {
        this.repository = repository
        this.callback = callback
    }

    override fun onSuccess(data: Any?) {
        val response = data as CheckoutCart
        // Observers of the live data see the cart before the caller's onSuccess runs.
        repository.updateCartLiveData(response)
        callback.onSuccess(response)
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
