/*
 * On a denial that arrives soon after the request, timed from the shared request timestamp, opens
 * the app settings; a grant does nothing.
 */
package uk.co.ralvavio.nbrownapp.onboarding.feature

import android.app.Activity
import androidx.compose.runtime.MutableState

class OnPermissionResultLambda(
  private val activity: Activity?,
  private val permissionRequestedAt: MutableState<Long>,
) : (Boolean) -> Unit {
  override fun invoke(granted: Boolean): Unit = run {
                if (!granted) {
                    // A request at 1000 ms and a denial at 1100 ms give 100 and open the settings,
                    // while a denial at 1400 ms gives 400 and does nothing.
                    val millisSinceRequested =
                        System.currentTimeMillis() - permissionRequestedAt.value

                    // Denied within 250 ms of the request: open the app settings instead.
                    if (millisSinceRequested < 250) {
                        activity?.openAppSettings()
                    }
                }
            }
}
