/*
 * Thin top-level helper that forwards a thrown error, its callback and mPulse timer name straight
 * to the repository's network error handling.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Reports [e] to [callback] through [ApiResponseHandler.handleNetworkError].
 */
internal fun reportError(repository: BaseCheckoutRepository, e: Throwable, callback: ResultCallback, mPulseTimer: String) {
    repository.handleNetworkError(e, callback, mPulseTimer)
}
