/*
 * Relays the result of an add-to-bag call: errors pass straight to the wrapped callback, while a
 * success feeds the returned cart into `updateQuantity` for the held bag item and quantity.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart
import app.content.model.BagObject

internal class BagItemCallback(
    private val repository: BaseCartRepository,
    private val bagObject: BagObject,
    private val quantity: Int,
    private val callback: ResultCallback
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        // Expects a non-null `CheckoutCart`; any other value makes this cast throw.
        val cart = response as CheckoutCart
        repository.updateQuantity(bagObject, quantity, cart, callback)
    }
}
