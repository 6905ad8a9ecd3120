/*
 * Builds a credit_application_cta analytics event that carries the chosen UcliChoice's value as
 * Interaction_Value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class CreditApplicationCtaEvent2(interactionValue: UcliChoice) : AnalyticsEvent(
    "credit_application_cta", bundleOf(
        "Interaction_Value" to interactionValue.value
    )
)
