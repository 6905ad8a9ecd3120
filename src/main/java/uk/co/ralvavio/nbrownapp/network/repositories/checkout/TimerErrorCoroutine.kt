/*
 * Cancels the given timer when an id is present, then reports the general error code and message
 * to the callback; a null id skips only the cancel.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

internal suspend fun BaseCheckoutRepository.TimerErrorCoroutine(
    mPulseTimerId: String?,
    callback: ResultCallback
) {
    mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }

    val error: ErrorCode =
        ErrorCode.GENERAL_ERROR
    callback.onError(
        error.code,
        error.message
    )
}
