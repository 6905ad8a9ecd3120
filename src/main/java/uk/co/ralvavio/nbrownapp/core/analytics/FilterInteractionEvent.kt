/*
 * Builds a filter_interaction event in which only Interaction_Value is required; if category or
 * type is left out, its key is still put in the bundle with a null value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class FilterInteractionEvent(
    interactionValue: String,
    interactionCategory: String? = null,
    interactionType: String? = null
) : AnalyticsEvent(
    "filter_interaction", bundleOf(
        "Interaction_Type" to interactionType,
        "Interaction_Category" to interactionCategory,
        "Interaction_Value" to interactionValue
    )
)
