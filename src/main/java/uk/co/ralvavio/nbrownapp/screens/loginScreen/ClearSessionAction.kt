/*
 * A no-argument action that wipes stored credentials by saving null into all four fields.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper

class ClearSessionAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        CredentialsHelper.saveCredentials(activity, null, null, null, null)
    }
}
