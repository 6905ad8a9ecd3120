/*
 * Receives the result of a permission request; a denial within 250 ms of the timestamp that
 * RequestPermissionAction stored triggers openAppSettings on the activity.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import android.app.Activity
import androidx.compose.runtime.MutableState
import uk.co.ralvavio.nbrownapp.onboarding.feature.openAppSettings

class PermissionResultCallback(
    private val activity: Activity?,
    private val permissionRequestedAt: MutableState<Long>,
) : (Boolean) -> Unit {

    override fun invoke(permissionGranted: Boolean) {
        if (!permissionGranted) {
            // check time diff between permission request page appearing and the current time
            val showRequestPage = System.currentTimeMillis() - permissionRequestedAt.value < 250L
            // For example, a request stored at 10000 and a denial at 10100 gives 100 < 250, so
            // settings open; a denial at 10400 does nothing.
            if (showRequestPage) {
                activity?.openAppSettings()
            }
        }
    }
}
