/*
 * Handles a credit details or transaction call that failed before any HTTP response by passing the
 * throwable, callback and timer id to handleNetworkError.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

internal fun BaseCheckoutRepository.onCreditDetailsFailure(
    t: Throwable,
    callback: ResultCallback,
    pulseTimerId: String?
) {
    handleNetworkError(
        t = t,
        callback = callback,
        timerName = pulseTimerId
    )
}
