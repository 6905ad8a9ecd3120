/*
 * Handles results returned to the checkout activity, branching on a request code read from the
 * result intent's EXTRA_REQUEST_CODE extra. For code 1001, any non-OK result closes checkout and
 * goes home. For code 3001, a non-OK result finishes the activity; an OK result forwards the
 * NEW_POST_CODE extra to the delivery fragment if that fragment is the one shown.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class CheckoutActivityResultHandler(private val activity: CheckoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Stays -1 when the result carries no intent, so neither branch runs. An intent without
        // the extra counts as 1001.
        var intentRequestCode = -1
        var postCodeExtra : String? = null
        result.data?.let {
            intentRequestCode = it.getIntExtra("EXTRA_REQUEST_CODE", 1001)
        }
        val resultCode = result.resultCode
        when (intentRequestCode) {
            1001 -> {
                // Any result other than OK closes checkout and navigates away
                if (resultCode != Activity.RESULT_OK) {
                    activity.finish()
                    NavigationController.navigateHome(
                      2,
                      activity.nbNavigator,
                      startedForResult = true
                    )
                }
            }
          3001 -> {
            if (resultCode != Activity.RESULT_OK) {
              activity.finish()
            } else {
              // Pass a changed delivery postcode on to the delivery screen
              val currentFragment = activity.currentFragment
              if (currentFragment != null && currentFragment is CheckoutDeliveryFragment) {
                result.data?.getStringExtra("NEW_POST_CODE")?.let {
                  postCodeExtra = it
                }
                // Nothing is forwarded when the intent has no NEW_POST_CODE extra.
                postCodeExtra?.let {
                  (currentFragment as CheckoutDeliveryFragment).onPostcodeChanged(it)
                }
              }
            }
          }
        }
    }

}
