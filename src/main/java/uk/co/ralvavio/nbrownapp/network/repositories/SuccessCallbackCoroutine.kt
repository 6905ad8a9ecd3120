/*
 * Hands a loaded ProductDetailsList to the callback's onSuccess, on whichever thread calls it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import app.content.model.ProductDetailsList
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun successCallbackCoroutine(callback: ResultCallback,
                                      it: ProductDetailsList) {
    callback.onSuccess(it)
}
