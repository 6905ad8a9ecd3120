/*
 * Turns the callback-based soft login of the shared LoginHelper into a suspending call: it
 * suspends until ResultContinuationCallback resumes it with a Boolean, then wraps that value in a
 * LoginResultObject.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import kotlin.coroutines.suspendCoroutine

import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.ResultContinuationCallback

class AwaitLoginResult() {
    suspend fun await(): LoginResultObject {
        val loggedIn = suspendCoroutine<Boolean> { continuation ->
            val application = MainApplication.application

            val loginHelper = LoginHelperHolder.getInstance()
            loginHelper.softLogin(application, true, ResultContinuationCallback(continuation))
        }
        return LoginResultObject(loggedIn)
    }
}
