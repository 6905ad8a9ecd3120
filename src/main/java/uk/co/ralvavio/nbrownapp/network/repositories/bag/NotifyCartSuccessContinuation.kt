/*
 * Reports the given cart to the callback as a success without changing any repository state.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NotifyCartSuccessContinuation(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart,
) {
    suspend fun run() {
        callback.onSuccess(cartObject)
    }
}
