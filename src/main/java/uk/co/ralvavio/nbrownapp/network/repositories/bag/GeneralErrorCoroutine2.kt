/*
 * Reports ErrorCode.GENERAL_ERROR's code and message to the callback's onError and makes no
 * request.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.bag

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

suspend fun GeneralErrorCoroutine2(callback: ResultCallback) {
    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
}
