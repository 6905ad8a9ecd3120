/*
 * Callback wrapper that stores a successful cart in the repository before forwarding it, posting
 * the success to the main thread while errors pass straight through on the calling thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class CartStoreCallback(
    val owner: CartRepository,
    val callback: ResultCallback,
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        callback.onError(errorCode, message)
    }

    override fun onSuccess(data: Any?) {
        // Any payload other than a CheckoutCart, null included, throws here.
        val response = data as CheckoutCart
        owner.updateCartLiveData(response)
        CoroutineScope(Dispatchers.Main).launch { callback.onSuccess(response) }
    }
}
