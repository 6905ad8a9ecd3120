/*
 * Shares the "credit_application_cta" event name and joins the terms title and the action value as
 * "title - value".
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class CreditApplicationTermsEvent(
    termsTitle: String,
    interactionValue: ContentAction,
) :
    AnalyticsEvent(
        "credit_application_cta",
        bundleOf(
            "Interaction_Value" to "$termsTitle - ${interactionValue.value}"
        )
    )
