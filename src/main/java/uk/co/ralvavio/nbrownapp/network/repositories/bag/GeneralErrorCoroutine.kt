/*
 * Calling it reports the GENERAL_ERROR code and message to the wrapped callback's onError and does
 * nothing else.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class GeneralErrorCoroutine(private val callback: ResultCallback) {
    operator fun invoke() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
