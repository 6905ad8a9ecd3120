/*
 * Bridges a ResultCallback into a suspended coroutine: success resumes the continuation with Unit,
 * and an error resumes it by throwing AddToBagException with the error code and message.
 */
package uk.co.ralvavio.nbrownapp.screens.base

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.wishlist.feature.AddToBagException

class AddToBagCallback(private val continuation: Continuation<Unit>) : ResultCallback {
    override fun onSuccess(response: Any?) {
        continuation.resume(Unit)
    }

    override fun onError(errorCode: Int, message: String) {
        continuation.resumeWithException(AddToBagException(errorCode, message))
    }
}
