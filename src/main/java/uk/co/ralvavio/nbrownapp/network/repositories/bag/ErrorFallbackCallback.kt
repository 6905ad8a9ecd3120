package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart

/**
 * Passes errors through, except error code 600 with an empty [errorText],
 * which is reported as a success without a cart.
 */
internal class ErrorFallbackCallback(
    private val callback: ResultCallback,
    private val errorText: String?
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        if (!errorText.isNullOrEmpty() || errorCode != 600) {
            callback.onError(errorCode, message)
        } else {
            callback.onSuccess(null)
        }
    }

    override fun onSuccess(response: Any?) {
        // The cast is unchecked against null: a null or non-cart success response throws here
        // instead of reaching the wrapped callback.
        val cart = response as CheckoutCart
        callback.onSuccess(cart)
    }
}
