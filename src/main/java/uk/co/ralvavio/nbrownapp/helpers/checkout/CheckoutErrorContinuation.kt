/*
 * Reports a failure to the callback with the general error code, using the given message or, when
 * it is null, the general error's own message.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun checkoutErrorContinuation(msg: String?, callback: ResultCallback) {
    if (msg != null) {
        callback.onError(ErrorCode.GENERAL_ERROR.code, msg)
    } else {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
