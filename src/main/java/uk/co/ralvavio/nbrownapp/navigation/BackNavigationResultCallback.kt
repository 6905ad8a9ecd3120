/*
 * Handles a returning activity result. It opens make-a-payment only when the result is RESULT_OK
 * and the request code is 1001, which is also the default when the extra is absent. Every other
 * case goes home through NavigationController.
 */
package uk.co.ralvavio.nbrownapp.navigation

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BackNavigationResultCallback(private val host: AppNavigator) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // 1001 is the make-a-payment request code, also used when the extra is missing
        val requestCode =
            result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001)
                ?: -1

        // A null result intent gives -1, so even a RESULT_OK with no data navigates home.
        if (requestCode == 1001 && result.resultCode == Activity.RESULT_OK) {
            host.openMakeAPayment()
        } else {
            NavigationController.navigateHome(host)
        }
    }
}
