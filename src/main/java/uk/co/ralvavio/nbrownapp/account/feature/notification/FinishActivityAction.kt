/*
 * A callback that finishes the given activity when invoked, and does nothing if the activity is
 * null.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.app.Activity

class FinishActivityAction(
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
