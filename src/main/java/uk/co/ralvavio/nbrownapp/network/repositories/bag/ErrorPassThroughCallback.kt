/*
 * Forwards errors unchanged, but on success ignores the response and reports the cart id captured
 * at construction.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class ErrorPassThroughCallback(
    private val callback: ResultCallback,
    private val cartId: String
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(response: Any?) {
        callback.onSuccess(cartId)
    }
}
