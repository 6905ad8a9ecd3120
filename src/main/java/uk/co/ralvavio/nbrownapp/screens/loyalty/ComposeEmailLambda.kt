/*
 * Builds a send-to email intent from an address and a message template, fills the template with
 * the stored account reference, and has the loyalty fragment start it.
 */
package uk.co.ralvavio.nbrownapp.screens.loyalty

import android.content.Intent
import android.net.Uri
import uk.co.ralvavio.nbrownapp.StringResources
import uk.co.ralvavio.nbrownapp.helpers.CredentialsHelper

class ComposeEmailLambda(private val fragment: LoyaltyFragment) : (String?, String?) -> Unit {
    override fun invoke(email: String?, message: String?) {
        val credentials = CredentialsHelper.getCredentials(fragment.requireContext())
        // The message is a format string. With no stored credentials or no template, an empty
        // string is used in its place.
        val emailBody = String.format(
            message ?: "",
            credentials?.accountRef ?: ""
        )
        val emailUri = String.format(fragment.getString(StringResources.MAIL_TO_URI_FORMAT), email ?: "", emailBody)

        val intent = Intent(Intent.ACTION_SENDTO).apply {
            type = fragment.getString(StringResources.EMAIL_TEXT_TYPE)
            data = Uri.parse(emailUri)
        }

        fragment.startActivity(intent)
    }
}
