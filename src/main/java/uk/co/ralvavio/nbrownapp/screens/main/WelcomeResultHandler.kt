/*
 * Processes an activity result for the main activity. With RESULT_OK and request code 12313, it
 * hands the string parameter to the navigator; with 31415, it dispatches a welcome-back snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.StringResourceIds

class WelcomeResultHandler(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Example: null result.data gives -1 and data without the extra gives 1001, so both fall
        // through to the empty else branch.
        val requestCode = result.data?.getIntExtra(
            "EXTRA_REQUEST_CODE",
            1001
        ) ?: -1

        val parameters = result.data?.getSerializableExtra("EXTRA_PARAMETERS") as? String

        if (result.resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                12313 -> {
                    // If EXTRA_PARAMETERS is absent or is not a String, no navigation happens.
                    parameters?.let {
                        activity.nbNavigator.navigate(
                            it,
                            true
                        )
                    }
                }

                31415 -> {
                    val welcomeBackMessage =
                        activity.getString(StringResourceIds.welcome_back)
                    // The message text is read from resources before it is wrapped.
                    activity.dispatchNavEvent(
                        SnackbarMessage(
                            textResource = TextOrResource(welcomeBackMessage),
                            length = -1
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
