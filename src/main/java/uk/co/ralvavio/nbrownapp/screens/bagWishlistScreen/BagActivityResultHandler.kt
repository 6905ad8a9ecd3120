/*
 * Reads the request code from the result intent's extras and updates BagFragment from it. For 2000
 * with RESULT_OK, signed-in users get a stale cart and a pending login, while others skip the next
 * resume and go to checkout; 2001 sets isWaitingForUpdate.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BagActivityResultHandler(
    private val fragment: BagFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val intent = result.data
        val constant = "EXTRA_REQUEST_CODE"
        // Falls back to -1 when there is no intent and to 1001 when the extra is absent, so both
        // cases end up in neither branch.
        val requestCode = intent?.getIntExtra(constant, 1001) ?: -1
        val resultCode = result.resultCode
        val OK = Activity.RESULT_OK
        val ok = resultCode == OK
        when {
            requestCode == 2000 && ok -> {
                val isSignedIn = fragment.viewModel.isSignedIn
                if (isSignedIn) {
                    fragment.cartRepository.isStale = true
                    fragment.isPendingLogin = true
                } else {
                    fragment.skipNextResume = true
                    fragment.proceedToCheckout()
                }
            }
            // Runs for any result code; a cancelled result sets isWaitingForUpdate to false.
            requestCode == 2001 -> {
                fragment.isWaitingForUpdate = ok
            }
        }
    }
}
