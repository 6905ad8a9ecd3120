/*
 * A callback that calls the onboarding openAppSettings extension on its activity, and does nothing
 * if the activity is null.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.app.Activity
import uk.co.ralvavio.nbrownapp.onboarding.feature.openAppSettings

class OpenAppSettingsAction(
    private val activity: Activity?,
) : () -> Unit {
    override fun invoke() {
        activity?.openAppSettings()
    }
}
