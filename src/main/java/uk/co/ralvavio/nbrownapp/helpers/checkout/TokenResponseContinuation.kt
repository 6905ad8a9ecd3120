/*
 * Turns a token response into a callback result. A non-null response is cast to d_2 and the value
 * of its a() is passed to onSuccess, while null reports the general error code and message.
 */
package uk.co.ralvavio.nbrownapp.helpers.checkout

import i7.b_2
import j7.d_2
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal fun tokenResponseContinuation(tokenResponse: b_2?, callback: ResultCallback) {
    if (tokenResponse != null) {
        callback.onSuccess((tokenResponse as d_2).a())
    } else {
        callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
    }
}
