/*
 * Adapts a ResultCallback to a coroutine Continuation: success resumes with true, any error with
 * false.
 */
package uk.co.ralvavio.nbrownapp

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback

internal class ResultContinuationCallback(
    val continuation: Continuation<Boolean>,
) : ResultCallback {

    /**
     * Only one callback may fire, since resuming a continuation twice throws.
     */
    override fun onError(code: Int, message: String) {
        continuation.resume(false)
    }

    override fun onSuccess(response: Any?) {
        continuation.resume(true)
    }
}
