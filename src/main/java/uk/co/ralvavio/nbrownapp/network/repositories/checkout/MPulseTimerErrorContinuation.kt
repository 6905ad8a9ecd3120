/*
 * Ends a failed checkout call: cancels the timer held in the shared reference when one is set,
 * then sends the general error to the callback.
 */
package uk.co.ralvavio.nbrownapp.network.repositories.checkout

import kotlin.jvm.internal.Ref
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import analytics.MPulseEvents

internal suspend fun BaseCheckoutRepository.mPulseTimerErrorContinuation(
    mPulseTimerId: Ref.ObjectRef<String?>,
    callback: ResultCallback
) {
    mPulseTimerId.element?.let { MPulseEvents.cancelTimer(it) }
    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
}
