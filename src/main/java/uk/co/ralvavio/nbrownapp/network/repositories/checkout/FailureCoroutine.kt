/*
 * Forwards a thrown network failure and its callback to handleNetworkError, with no timer id.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

suspend fun BaseCheckoutRepository.FailureCoroutine(t: Throwable, callback: ResultCallback) {
    handleNetworkError(t, callback)
    return
}
