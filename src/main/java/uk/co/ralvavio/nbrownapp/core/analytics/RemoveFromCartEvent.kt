/*
 * Builds a remove_from_cart event with a rounded value and the bundle of the single removed item
 * under items.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class RemoveFromCartEvent(value: Double, currency: String, item: ProductDetailItem) :
    AnalyticsEvent(
        "remove_from_cart", bundleOf(
            "value" to roundToTwoDecimals(value),
            "currency" to currency,
            "items" to item.toBundle()
        )
    )
