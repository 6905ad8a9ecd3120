/*
 * Records the request time in shared state, then launches the notification permission request.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

@OptIn(ExperimentalPermissionsApi::class)
class LaunchNotificationPermissionLambda(
  private val notificationPermissionState: PermissionState,
  private val permissionRequestedAt: MutableState<Long>,
) : () -> Unit {
  override fun invoke(): Unit {
    // The time is written before launching so that the result handler can measure how quickly the
    // answer came back.
    permissionRequestedAt.value = System.currentTimeMillis()
    notificationPermissionState.launchPermissionRequest()
  }
}
