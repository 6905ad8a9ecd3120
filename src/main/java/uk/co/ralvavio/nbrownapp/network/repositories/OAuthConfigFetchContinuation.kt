/*
 * Asks the repository's client for an OAuth token with the given credentials and relays its
 * success result, or its error code and message, unchanged to the caller's callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import config2.OAuthCredentials
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal suspend fun fetchOAuthConfig(
    repository: ApiRepository,
    oAuthConfig: OAuthCredentials,
    callback: ResultCallback
) {
    repository.client.fetchToken(
        oAuthConfig = oAuthConfig,
        callback = object : ResultCallback {
            override fun onSuccess(result: Any) {
                callback.onSuccess(result)
            }

            override fun onError(code: Int, message: String) {
                callback.onError(code, message)
            }
        }
    )
}
