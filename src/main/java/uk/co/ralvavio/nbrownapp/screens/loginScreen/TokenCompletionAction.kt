/*
 * Acts as the completion callback for a token sign-in: invoking it stops the mPulse timer, then
 * reports success to the shared login helper and then to the activity.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import analytics.MPulseEvents
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelperHolder

class TokenCompletionAction(
    private val activity: TokenActivity,
    private val mPulseTimerId: String,
) : () -> Unit {

    override fun invoke() {
        MPulseEvents.stopTimer(mPulseTimerId)
        LoginHelperHolder.getInstance().onLoginSuccess(activity)
        activity.onLoginSuccess()
    }
}
