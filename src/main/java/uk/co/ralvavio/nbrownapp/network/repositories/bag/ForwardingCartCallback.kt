/*
 * Adapts a raw cart response to the repository: errors are emitted as cart updates, and a
 * successful CheckoutCart is applied, refreshing products when needsRefresh is set. The wrapped
 * callback may be null.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import app.content.model.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ForwardingCartCallback(
    val repository: BaseCartRepository,
    val callback: ResultCallback?,
    val needsRefresh: Boolean,
) : ResultCallback {
    override fun onError(errorCode: Int, message: String) {
        repository.emitCartUpdateFor(callback, message, errorCode)
    }

    override fun onSuccess(data: Any?) {
        val response = data as CheckoutCart
        repository.applyCart(callback, response, needsRefresh)
    }
}
