/*
 * Like FailureCoroutine, but also hands the mPulse timer id to handleNetworkError along with the
 * failure and callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

suspend fun BaseCheckoutRepository.FailureLogCoroutine(t: Throwable, callback: ResultCallback, mPulseTimerId: String) {
    handleNetworkError(t, callback, mPulseTimerId)
    return
}
