/*
 * Builds a header_footer_interaction event that carries the given text as Interaction_Value.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class HeaderFooterInteractionEvent(interactionValue: String) : AnalyticsEvent(
    "header_footer_interaction",
    bundleOf("Interaction_Value" to interactionValue)
)
