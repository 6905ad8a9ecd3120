/*
 * Completes a cart sync. Errors go to `BaseCartRepository.dispatchError` with the anonymous flag,
 * and a successful bag list is merged with the held cart through `updateLocalBagFromCart`. The
 * wrapped callback may be null, and both paths pass it on as is.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.content.model.BagObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart

internal class CartSyncCallback(
    private val repository: BaseCartRepository,
    private val cart: CheckoutCart,
    private val callback: ResultCallback?,
    private val allowAnonymous: Boolean
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        BaseCartRepository.dispatchError(errorCode, message, callback, allowAnonymous)
    }

    override fun onSuccess(response: Any?) {
        // Expects a list of `BagObject`; a value of another type makes this cast throw.
        val bagList = response as List<BagObject>
        repository.updateLocalBagFromCart(cart, bagList, callback, allowAnonymous)
    }
}
