/*
 * Delivers a loaded cart to the callback's onSuccess, with no other work.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun CartSuccessCoroutine(callback: ResultCallback, cartObject: CheckoutCart) {
    callback.onSuccess(cartObject)
}
