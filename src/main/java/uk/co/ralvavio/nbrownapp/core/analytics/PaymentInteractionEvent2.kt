/*
 * Builds a make_payment_interaction event that carries a CardSelection's value as
 * Interaction_Value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class PaymentInteractionEvent2(type: CardSelection) : AnalyticsEvent(
    "make_payment_interaction", bundleOf(
        "Interaction_Value" to type.value
    )
)
