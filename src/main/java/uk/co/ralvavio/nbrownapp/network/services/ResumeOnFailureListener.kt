/*
 * Bridges a failed Play Services task into a coroutine by resuming the given continuation with the
 * task's exception.
 */
package uk.co.ralvavio.nbrownapp.network.services

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class ResumeOnFailureListener(private val continuation: Continuation<String>): OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
