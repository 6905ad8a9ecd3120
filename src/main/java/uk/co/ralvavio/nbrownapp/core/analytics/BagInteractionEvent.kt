/*
 * Logs a "bag_interaction" event that carries the given interaction value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class BagInteractionEvent(interactionValue: String) : AnalyticsEvent(
    "bag_interaction",
    bundleOf("Interaction_Value" to interactionValue)
)
