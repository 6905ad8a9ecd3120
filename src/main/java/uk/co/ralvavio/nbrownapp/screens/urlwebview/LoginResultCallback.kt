/*
 * Hands a soft-login result back to UrlWebViewActivity: success starts the token sign-in, and any
 * error opens the login screen through the activity's loginLauncher.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import uk.co.ralvavio.nbrownapp.helpers.ResultCallback
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity

class LoginResultCallback(val activity: UrlWebViewActivity): ResultCallback {
    override fun onSuccess(response: Any?) {
        UrlWebViewActivity.performSignIn(activity)
    }

    override fun onError(errorType: Int, message: String) {
        val loginIntent = LoginActivity.createIntent(activity, 1001)
        activity.loginLauncher.launch(loginIntent)
    }
}
