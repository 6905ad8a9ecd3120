/*
 * Handles an activity result for UrlWebViewActivity. When the returned intent carries request code
 * 1001, or carries no such extra (1001 is also the default), RESULT_OK starts sign-in and
 * RESULT_CANCELED closes the activity. A null intent, another code or any other result code does
 * nothing.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ExtraRequestCodeResultCallback(private val activity: UrlWebViewActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        result.data?.getIntExtra(
            "EXTRA_REQUEST_CODE",
            1001
        )?.let { requestCode ->
            if (requestCode == 1001) {
                result.run {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            UrlWebViewActivity.performSignIn(activity)
                        }
                        Activity.RESULT_CANCELED -> {
                            activity.finish()
                        }
                    }
                }
            }
        }
    }
}
