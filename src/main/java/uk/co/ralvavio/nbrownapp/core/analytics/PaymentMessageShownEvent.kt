/*
 * Logs a "make_payment_message_shown" event that carries the message shown.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PaymentMessageShownEvent(messageShown: String) : AnalyticsEvent(
    "make_payment_message_shown",
    bundleOf("Message_Shown" to messageShown)
)
