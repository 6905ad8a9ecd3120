package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

/**
 * Used by CheckoutRetryCallback when attestation fails: cancels any running timer, then reports
 * GENERAL_ERROR to the caller.
 */
suspend fun GeneralErrorRetryCoroutine(mPulseTimerId: String?, callback: ResultCallback) {
    mPulseTimerId?.let { MPulseEvents.cancelTimer(it) }
    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
}
