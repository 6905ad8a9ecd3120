/*
 * A click action that stamps the current time into the shared permissionRequestedAt state, then
 * launches the permission request.
 */
package uk.co.ralvavio.nbrownapp.account.feature.notification

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
class RequestPermissionAction(
    private val notificationPermissionState: PermissionState,
    private val permissionRequestedAt: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        // The time is stamped first, so even an immediate result is timed against this request.
        permissionRequestedAt.value = System.currentTimeMillis()
        notificationPermissionState.launchPermissionRequest()
    }
}
