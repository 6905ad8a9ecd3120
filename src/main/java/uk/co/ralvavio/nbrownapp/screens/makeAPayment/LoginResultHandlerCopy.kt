/*
 * Handles the login screen's result for the payment activity: RESULT_OK for request code 1001 runs
 * restoreAndObserve, and every other case navigates home without adding to the back stack and
 * finishes the activity.
 */
package uk.co.ralvavio.nbrownapp.screens.makeAPayment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.navigation.NavigationController

class LoginResultHandlerCopy(private val activity: NativeMakeAPaymentActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // With no data intent the left side is null, which never equals 1001, so that case goes
        // home; an intent lacking the extra defaults to 1001 and is judged by resultCode alone.
        if (result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) == 1001) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.restoreAndObserve()
            } else {
                NavigationController.navigateHome(activity.nbNavigator, false)
                activity.finish()
            }
        } else {
            NavigationController.navigateHome(activity.nbNavigator, false)
            activity.finish()
        }
    }
}
