/*
 * Handles results from activities launched by checkout, choosing a branch from a request code
 * carried in the returned intent's extras.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class CheckoutResultCallback(private val activity: CheckoutActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data
        // No intent yields -1, so the callback returns at once; an intent without the extra is
        // treated as 1001.
        val requestCode = if (intent != null) intent.getIntExtra("EXTRA_REQUEST_CODE", 1001) else -1
        val resultCode = result.resultCode
        if (requestCode != 1001) {
            if (requestCode != 3001) return
            
            // -1 is RESULT_OK: anything else closes checkout, while OK forwards any new postcode
            // to a showing delivery fragment.
            if (resultCode != -1) {
                activity.finish()
            } else {
                val fragment = activity.currentFragment
                if (fragment is CheckoutDeliveryFragment && intent != null) {
                    val guestPostcode = intent.getStringExtra("NEW_POST_CODE")
                    if (guestPostcode != null) {
                        fragment.onPostcodeChanged(guestPostcode)
                    }
                }
            }
        } else {
            // For 1001 only a non-OK result acts, closing checkout and navigating home.
            if (resultCode != -1) {
                activity.finish()
                NavigationController.navigateHome(activity.nbNavigator, true)
            }
        }
    }
}
