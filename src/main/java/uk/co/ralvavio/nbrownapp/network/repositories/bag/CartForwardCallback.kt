/*
 * Passes a cart result on to another callback. On success it casts the data to CheckoutCart,
 * updates the repository's cart live data, then forwards the same cart. Errors pass through
 * unchanged.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartForwardCallback : ResultCallback {
    private val repository: CartRepository
    private val callback: ResultCallback

    constructor(repository: CartRepository, callback: ResultCallback) {
        this.repository = repository
        this.callback = callback
    }

    override fun onSuccess(data: Any?) {
        val response = data as CheckoutCart
        // The live data is updated before the caller hears of success.
        repository.updateCartLiveData(response)
        callback.onSuccess(response)
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
