/*
 * A suspend function object that, when run, reports success with a null result to the wrapped
 * callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class NotifySuccessCoroutine(
    private val callback: ResultCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback.onSuccess(null)
    }
}
