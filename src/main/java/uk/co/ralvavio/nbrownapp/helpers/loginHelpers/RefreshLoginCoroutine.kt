/*
 * Starts a soft login on the given helper with the flag set to true and no callback.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

class RefreshLoginCoroutine (private val helper: LoginHelper2, private val context: Context) {
    fun invoke() {
        helper.softLogin(context, true, null)
    }
}
