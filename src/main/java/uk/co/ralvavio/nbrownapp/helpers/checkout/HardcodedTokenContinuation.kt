/*
 * Completes the token step at once with a fixed token string, reporting success without making any
 * request.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun hardcodedTokenContinuation(callback: ResultCallback) {
    callback.onSuccess("TRANSIENT_TOKEN_PLACEHOLDER")
}
