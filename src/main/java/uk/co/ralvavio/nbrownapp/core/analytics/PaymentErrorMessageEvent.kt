/*
 * Logs a "make_payment_error_message" event that records the message shown.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PaymentErrorMessageEvent(messageShown: String) : AnalyticsEvent(
    "make_payment_error_message",
    bundleOf("Message_Shown" to messageShown)
)
