/*
 * Closes the login activity when a launched activity returns, passing the returned result code
 * back to whoever started it.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ActivityResultFinisher(private val activity: LoginActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
        // Replies with the login activity's own starting intent, not the returned data.
        activity.setResult(result.resultCode, activity.intent)
        activity.finish()
    }
}
