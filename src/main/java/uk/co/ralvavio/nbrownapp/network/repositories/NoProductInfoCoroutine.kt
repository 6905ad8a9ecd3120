/*
 * Reports the NO_PRODUCT_INFORMATION_FOUND code and message to the callback, on whichever thread
 * calls it.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import app.content.model.ProductDetailsList
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun noProductInfoCoroutine(callback: ResultCallback) {
    with(ErrorCode.NO_PRODUCT_INFORMATION_FOUND) {
        callback.onError(this.code, this.message)
    }
}
