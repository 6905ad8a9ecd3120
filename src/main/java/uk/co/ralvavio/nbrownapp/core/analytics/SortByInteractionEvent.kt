/*
 * Builds a sort_by_interaction event that carries the chosen sort text as Interaction_Value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class SortByInteractionEvent(interactionValue: String) : AnalyticsEvent(
    "sort_by_interaction",
    bundleOf("Interaction_Value" to interactionValue)
)
