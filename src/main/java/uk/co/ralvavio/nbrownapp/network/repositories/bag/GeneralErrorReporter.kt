/*
 * When run in a coroutine, reports `ErrorCode.GENERAL_ERROR`'s code and message to the callback's
 * `onError`, whatever the scope.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class GeneralErrorReporter(
    private val callback: ResultCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
