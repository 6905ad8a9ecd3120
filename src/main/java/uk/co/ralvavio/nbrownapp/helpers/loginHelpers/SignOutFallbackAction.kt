/*
 * Does the same as SignOutAction: calls saveCredentials with the context and four null arguments.
 */
package uk.co.ralvavio.nbrownapp.helpers.loginHelpers

import android.content.Context

import uk.co.ralvavio.nbrownapp.helpers.DotsHolder

internal class SignOutFallbackAction(private val context: Context) : Function0<Unit> {
    override operator fun invoke() {
        DotsHolder.companion.saveCredentials(context, null, null, null, null)
    }
}
