/*
 * Callable wrapper that finishes the held activity and does nothing when it is null.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.step3

import android.app.Activity

class FinishActivityAction(
    private val activity: Activity?
) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
