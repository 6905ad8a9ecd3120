/*
 * Ends a request with a general error: cancels the timer if one was started, then reports the
 * GENERAL_ERROR code and message.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

suspend fun ReportGeneralErrorContinuation(mPulseTimerId: String?, callback: ResultCallback) {
    mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
}
