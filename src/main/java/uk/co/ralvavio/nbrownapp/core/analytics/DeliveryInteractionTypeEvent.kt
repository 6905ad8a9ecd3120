/*
 * Builds a delivery_interaction event that pairs a free-text Interaction_Value with a
 * NominatedDayEvent's value as Interaction_Type.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class DeliveryInteractionTypeEvent(interactionValue: String, interactionType: NominatedDayEvent) :
    AnalyticsEvent(
        "delivery_interaction", bundleOf(
            "Interaction_Value" to interactionValue,
            "Interaction_Type" to interactionType.value
        )
    )
