/*
 * Handles results returned to the main activity. It reads a request code and an optional string
 * parameter from the result intent. Only on RESULT_OK does it act: it either navigates to that
 * parameter or shows a welcome-back snackbar.
 */
package uk.co.ralvavio.nbrownapp.screens.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ui.message.SnackbarMessage
import app.ui.components.TextOrResource
import uk.co.ralvavio.nbrownapp.StringResourceIds

class ActivityResultHandler(val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A missing result intent gives -1, and an intent without the extra gives 1001. Neither
        // matches a branch below, so nothing happens.
        val requestCode = result.data?.getIntExtra(
            "EXTRA_REQUEST_CODE",
            1001
        ) ?: -1

        // Null unless the extra is present and is a String.
        val parameters = result.data?.getSerializableExtra("EXTRA_PARAMETERS") as? String

        if (result.resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                12313 -> {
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
