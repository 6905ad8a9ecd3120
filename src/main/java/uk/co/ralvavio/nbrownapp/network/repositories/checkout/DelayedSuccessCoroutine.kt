/*
 * Suspends for one second, then passes the given string to onSuccess as a response body with no
 * media type.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlinx.coroutines.delay
import okhttp3.ResponseBody.Companion.toResponseBody
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun BaseCheckoutRepository.DelayedSuccessCoroutine(callback: ResultCallback, contentString: String) {
    delay(1000)
    callback.onSuccess(contentString.toResponseBody(null))
}
