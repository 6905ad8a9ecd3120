package uk.co.ralvavio.nbrownapp.network.repositories.loyalty

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.network.repositories.ApiResponseHandler

/**
 * Passes the failure on as is; error and callback may both be null.
 */
internal class LoyaltyErrorContinuation(private val repository: LoyaltyRepository, private val error: Throwable?, private val callback: ResultCallback<Any>?) {
    operator fun invoke() {
        ApiResponseHandler.onNetworkFailure(repository, error, callback)
    }
}
