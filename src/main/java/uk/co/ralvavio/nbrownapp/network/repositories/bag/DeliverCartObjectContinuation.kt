/*
 * Hands an already available cart to the callback as a success, with no repository or network
 * work.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class DeliverCartObjectContinuation(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart,
) {
    suspend fun run() {
        callback.onSuccess(cartObject)
    }
}
