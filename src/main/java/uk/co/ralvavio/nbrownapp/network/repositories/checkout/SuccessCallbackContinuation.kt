/*
 * Passes an already parsed PrilaRex list straight to the callback's onSuccess.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import prilarex.PrilaRex
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun successCallbackContinuation(callback: ResultCallback, responseObject: List<PrilaRex>) {
    callback.onSuccess(responseObject)
}
