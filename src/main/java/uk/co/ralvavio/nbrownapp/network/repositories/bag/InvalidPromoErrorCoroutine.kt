/*
 * Reports an invalid promotion to the callback as an error, using code 600 and the app's localized
 * promo-invalid message.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun invalidPromoErrorCoroutine(callback: ResultCallback) {
    callback.onError(600, AppAccess.getApplication().getString(R.string.cart_service_error_promo_invalid))
}
