/*
 * Logs a "credit_application_cta" event whose interaction value is taken from the label's value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class CreditApplicationCtaEvent(interactionValue: CreditApplicationLabel) :
    AnalyticsEvent(
        "credit_application_cta",
        bundleOf("Interaction_Value" to interactionValue.value)
    )
