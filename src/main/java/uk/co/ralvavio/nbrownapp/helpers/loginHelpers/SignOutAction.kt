/*
 * When invoked as a function, calls saveCredentials with the context and four null arguments.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

import uk.co.ralvavio.nbrownapp.helpers.DotsHolder

internal class SignOutAction (private val context: Context) : Function0<Unit> {
    override operator fun invoke() {
        DotsHolder.companion.saveCredentials(context, null, null, null, null)
    }
}
