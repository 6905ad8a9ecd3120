/*
 * Holds a finished PrilaRex list and passes it to the ResultCallback's onSuccess when
 * notifySuccess is called, so delivery can happen after the list is built.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import prilarex.PrilaRex
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class SuccessNotifier(
    private val callback: ResultCallback,
    private val result: List<PrilaRex>
) {
    fun notifySuccess() {
        callback.onSuccess(result)
    }
}
