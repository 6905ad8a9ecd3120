/*
 * A click handler that closes the given activity and records no analytics.
 */
package uk.co.ralvavio.nbrownapp.credit.feature.complete

import android.app.Activity

internal class FinishActivityAction(
    private val activity: Activity,
) : () -> Unit {

    override operator fun invoke() {
        activity.finish()
    }
}
