package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.app.Activity
import kotlinx.coroutines.n0_2

/**
 * Does nothing when the activity is null.
 */
class OpenAppSettingsAction(
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        activity?.let { n0_2.M0(it) }
    }
}
