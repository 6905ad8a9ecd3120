/*
 * Maps a screen result to BagFragment flags using the request code stored in the result intent. An
 * OK result for 2000 either marks the cart stale and a login pending (signed in) or skips the next
 * resume and starts checkout (not signed in), and 2001 records whether the result was OK.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Handles the result from a secondary screen launched for a result.
 */
class BagActivityResultCallback(
    private val fragment: BagFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // A null intent gives -1 and an intent without the extra gives 1001; neither matches a
        // branch, so such results change nothing.
        val requestCode = data?.getIntExtra(
            "EXTRA_REQUEST_CODE",
            1001
        ) ?: -1
        val resultCode = result.resultCode
        val isOkResult = resultCode == Activity.RESULT_OK
        when {
            requestCode == 2000 && isOkResult -> {
                if (fragment.viewModel.isSignedIn) {
                    fragment.cartRepository.isStale = true
                    fragment.isPendingLogin = true
                } else {
                    fragment.skipNextResume = true
                    fragment.proceedToCheckout()
                }
            }
            requestCode == 2001 -> {
                fragment.isWaitingForUpdate = isOkResult
            }
        }
    }
}
