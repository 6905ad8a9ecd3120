/*
 * When run in a coroutine, sends `ErrorCode.GENERAL_ERROR`'s code and message to `onError`; its
 * body matches `GeneralErrorReporter`.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode

internal class GeneralErrorReporter2(
    private val callback: ResultCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
