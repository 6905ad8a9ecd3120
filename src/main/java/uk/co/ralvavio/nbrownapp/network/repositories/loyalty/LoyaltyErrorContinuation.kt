package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Reports the failure to the callback as a network error.
 */
internal class LoyaltyErrorContinuation(private val repository: LoyaltyRepository, private val error: Throwable, private val callback: ResultCallback) {
    operator fun invoke() {
        repository.handleNetworkError(error, callback)
    }
}
