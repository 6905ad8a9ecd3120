/*
 * Mock flows have no Google Pay response, so this reports a general error to send callers down the
 * failure path.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class MockGooglePayErrorCallback (private val callback: ResultCallback) {
    suspend operator fun invoke() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, "No mock for Google Pay")
    }
}
