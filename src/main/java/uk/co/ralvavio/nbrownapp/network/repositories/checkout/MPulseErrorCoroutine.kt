/*
 * Cancels the named mPulse timer first. It then sends ErrorCode.GENERAL_ERROR's code and message
 * to the callback's onError.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

suspend fun BaseCheckoutRepository.MPulseErrorCoroutine(mPulseTimerId: String, callback: ResultCallback) {
    MPulseEvents.cancelTimer(mPulseTimerId)
    val errorCode = ErrorCode.GENERAL_ERROR
    callback.onError(errorCode.code, errorCode.message)
}
