/*
 * Ends the hosting activity with RESULT_OK when invoked; a null activity makes it do nothing.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.app.Activity

internal class FinishOkClick(private val activity: Activity?) : () -> Unit {
    override operator fun invoke() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
