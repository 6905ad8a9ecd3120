package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

/**
 * Cancels the supplied mPulse timer and reports an unrecoverable error to [callback] with
 * [ErrorCode.GENERAL_ERROR].
 */
internal fun reportGeneralError(mPulseTimer: String?, callback: ResultCallback) {
    // Cancelled before reporting so the timer is closed even if the callback throws.
    mPulseTimer?.let { MPulseEvents.cancelTimer(it) }
    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
}
