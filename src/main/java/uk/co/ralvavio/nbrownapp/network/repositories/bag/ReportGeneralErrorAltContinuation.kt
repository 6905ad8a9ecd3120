/*
 * Reports ErrorCode.GENERAL_ERROR to the callback with its fixed code and message, ignoring any
 * earlier failure details.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

class ReportGeneralErrorAltContinuation(
    private val callback: ResultCallback,
) {
    suspend fun run() {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
