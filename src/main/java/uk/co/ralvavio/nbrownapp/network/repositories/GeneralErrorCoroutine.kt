/*
 * Calling an instance passes GENERAL_ERROR's code and message to the wrapped callback's onError,
 * synchronously on the caller's thread.
 */
package uk.co.ralvavio.nbrownapp.network.repositories

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class GeneralErrorCoroutine(val callback: ResultCallback) {

    operator fun invoke() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
