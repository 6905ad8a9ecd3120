/*
 * Forwards a network failure, its callback and an optional timer id to the given repository's
 * handleNetworkError, so suspending callers can send errors there.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun BaseCheckoutRepository.HandleErrorCoroutine(
    repository: BaseCheckoutRepository,
    t: Throwable,
    callback: ResultCallback,
    mPulseTimerId: String?
) {
    repository.handleNetworkError(
        t,
        callback,
        mPulseTimerId
    )
}
