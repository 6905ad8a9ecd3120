/*
 * Decides what follows the login screen: a result for request code 1001 with RESULT_OK resumes the
 * payment activity through restoreAndObserve, and any other outcome sends the user home and closes
 * the activity.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class LoginResultHandler(private val activity: NativeMakeAPaymentActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A missing extra counts as 1001, while a result with no data intent becomes -1, so it
        // always takes the go-home branch.
        val requestCode = result?.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
        if (requestCode == 1001 && result.resultCode == Activity.RESULT_OK) {
            activity.restoreAndObserve()
        } else {
            NavigationController.navigateHome(activity.nbNavigator, false)
            activity.finish()
        }
    }
}
