/*
 * Forwards an updated checkout cart to the given callback's success handler, with no other
 * processing.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import app.checkout2.CheckoutCart
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun cartSuccessCoroutine2(callback: ResultCallback, updatedCheckoutCartObject: CheckoutCart) {
    callback.onSuccess(updatedCheckoutCartObject)
}
