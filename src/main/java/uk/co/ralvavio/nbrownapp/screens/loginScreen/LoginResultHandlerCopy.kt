/*
 * Routes the result of the login flow. A cancelled result shows a toast and closes the login
 * activity; any other result forwards every returned extra to TokenActivity.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.helpers.TextUpdateScheduler

class LoginResultHandlerCopy(private val activity: LoginActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // With no data intent the code becomes -1. A data intent without the extra gives 1001, so
        // such a result takes the launcher path unless it carries a negative code.
        val requestCode = result.data?.getIntExtra("EXTRA_REQUEST_CODE", 1001) ?: -1
        TextUpdateScheduler.cancelTextUpdate()
        if (result.resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(
                activity,
                activity.getString(StringResources.login_cancelled),
                Toast.LENGTH_LONG
            ).show()
            activity.finish()
        } else {
            val tokenIntent = Intent(activity, TokenActivity::class.java).apply {
                putExtras(result.data?.extras!!)
            }
            // A non-negative code relaunches TokenActivity through loginLauncher so its result
            // returns to this activity. Otherwise TokenActivity starts on its own and the login
            // activity finishes.
            if (requestCode >= 0) {
                tokenIntent.putExtra("EXTRA_REQUEST_CODE", requestCode)
                activity.loginLauncher.launch(tokenIntent)
            } else {
                activity.startActivity(tokenIntent)
                activity.finish()
            }
        }
    }
}
