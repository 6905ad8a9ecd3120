/*
 * Hands an already loaded cart to the callback's onSuccess and does nothing else.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun CartDeliveryCoroutine(callback: ResultCallback, cartObject: CheckoutCart) {
    callback.onSuccess(cartObject)
}
