/*
 * Builds the Intent that opens LoginActivity, carrying an optional request code, a null parameters
 * extra and the requested action as a string.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import android.content.Context
import android.content.Intent
import java.io.Serializable

object LoginIntents {

    fun createIntent(
        context: Context,
        requestCode: Int?,
        parent: LoginAction = LoginAction.LOGIN
    ): Intent {
        val intent = Intent(context, LoginActivity::class.java)
        // flags is assigned rather than or-ed, so CLEAR_TASK is the only flag set.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (requestCode != null) {
            intent.putExtra("EXTRA_REQUEST_CODE", requestCode)
        }
        intent.putExtra(
            "EXTRA_PARAMETERS",
            null as Serializable?
        )
        // Any parent other than LOGOUT is written as LOGIN's toString(), so this extra holds one
        // of two strings.
        intent.putExtra(
            "EXTRA_PARENT",
            if (parent == LoginAction.LOGOUT) LoginAction.LOGOUT.toString() else LoginAction.LOGIN.toString()
        )
        return intent
    }

}
