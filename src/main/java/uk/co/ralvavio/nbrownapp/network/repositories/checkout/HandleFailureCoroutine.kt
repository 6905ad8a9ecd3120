package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

/**
 * Passes a network failure, with its callback and timer id, to the repository's
 * handleNetworkError.
 */
suspend fun HandleFailureCoroutine(repository: BaseCheckoutRepository, t: Throwable, callback: ResultCallback, mPulseTimerId: String?) {
    repository.handleNetworkError(t, callback, mPulseTimerId)
}
