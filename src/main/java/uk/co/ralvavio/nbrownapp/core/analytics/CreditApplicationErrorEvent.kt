/*
 * Logs a credit application error event, with the error's category and its message sent as two
 * separate parameters.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class CreditApplicationErrorEvent(
    errorCategory: String,
    errorMessage: String,
) : AnalyticsEvent(
    "credit_application_error_messages",
    bundleOf(
        "Error_Category" to errorCategory,
        "Error_Message" to errorMessage
    )
)
