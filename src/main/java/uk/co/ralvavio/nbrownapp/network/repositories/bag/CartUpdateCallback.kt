/*
 * Handles a cart update result. On success it clears the repository's deliveryDetails, publishes
 * the new cart to live data and forwards it. Errors are passed straight on.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartUpdateCallback : ResultCallback {
    private val repository: CartRepository
    private val callback: ResultCallback

    constructor(repository: CartRepository, callback: ResultCallback) {
        this.repository = repository
        this.callback = callback
    }

    override fun onSuccess(data: Any?) {
        val response = data as CheckoutCart
        // Clearing first means observers woken by the live-data update never see old delivery
        // details with the new cart.
        repository.deliveryDetails = null
        repository.updateCartLiveData(response)
        callback.onSuccess(response)
    }

    override fun onError(code: Int, message: String) {
        callback.onError(code, message)
    }
}
