/*
 * Handles the return from the logout flow regardless of its result code. It clears the bag when
 * native checkout is on, cancels pending text updates, and shows a logout toast. It then marks the
 * shared auth state as logged out, stops scheduled token refresh work and closes the login
 * activity.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.helpers.TextUpdateScheduler
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginHelper2
import uk.co.ralvavio.nbrownapp.helpers.loginHelpers.LoginResultObject
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import app.config.FeatureFlags

class LogoutResultHandler(private val activity: LoginActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
        if (FeatureFlags.isNativeCheckoutEnabled()) {
            BagRepository.getInstance().clearCart()
        }
        TextUpdateScheduler.cancelTextUpdate()
        Toast.makeText(
            activity,
            activity.getString(StringResources.logout_success),
            Toast.LENGTH_LONG
        ).show()
        // Publishing false here lets anything reading authState see the logout before this screen
        // closes.
        LoginHelper2.getInstance()
            .authState
            .setValue(LoginResultObject(false))
        LoginHelper2.cancelRefreshWork(activity)
        activity.finish()
    }
}
