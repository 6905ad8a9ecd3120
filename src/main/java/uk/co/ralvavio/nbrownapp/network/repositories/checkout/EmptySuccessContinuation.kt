/*
 * Reports success to a ResultCallback with an empty list of nullable PrilaRex items.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import prilarex.PrilaRex
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun emptySuccessContinuation(callback: ResultCallback) {
    callback.onSuccess(emptyList<PrilaRex?>())
}
