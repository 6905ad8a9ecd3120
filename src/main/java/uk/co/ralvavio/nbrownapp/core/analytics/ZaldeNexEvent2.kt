/*
 * Builds a zaldenex event from a ZaldeNexEvent category's value, an optional Interaction_Value and
 * the product id.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class ZaldeNexEvent2(
    interactionCategory: ZaldeNexEvent,
    interactionValue: String? = null,
    productId: String
) : AnalyticsEvent(
    "zaldenex", bundleOf(
        "Interaction_Category" to interactionCategory.value,
        "Interaction_Value" to interactionValue,
        "ProductID" to productId
    )
)
