/*
 * When run in a coroutine, delivers the cart held since construction to `callback.onSuccess`, on
 * the launching coroutine's dispatcher, with no network request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import app.checkout2.CheckoutCart

internal class CartObjectSuspend(
    private val callback: ResultCallback,
    private val cartObject: CheckoutCart
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onSuccess(cartObject)
    }
}
