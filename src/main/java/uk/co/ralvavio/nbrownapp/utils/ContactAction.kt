/*
 * Dispatches a contact link: web links go to the caller's handler, while email and phone links
 * start an Android send-to or dial intent whose data URI is parsed from the stored string.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

sealed class ContactAction {
    internal fun performAction(activity: Activity, actionUrl: (Activity, String) -> Unit) {
        when (this) {
            is UrlLink -> actionUrl(activity, url)
            is EmailLink -> Intent(Intent.ACTION_SENDTO).run {
                data = Uri.parse(email)
                activity.startActivity(this)
            }
            is PhoneLink -> Intent(Intent.ACTION_DIAL).run {
                data = Uri.parse(phoneNumber)
                activity.startActivity(this)
            }
        }
    }
}
