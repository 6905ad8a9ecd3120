/*
 * Builds a view_cart event with a rounded total and one bundle for each cart item, each built with
 * no position.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

/**
 * If openToBuy is unknown, Open_To_Buy is left as null.
 */
class ViewCartEvent(value: Double?, currency: String, openToBuy: Boolean?, items: List<CartItem>) :
    AnalyticsEvent(
        "view_cart", bundleOf(
            "value" to roundToTwoDecimals(value),
            "currency" to currency,
            "Open_To_Buy" to openToBuy?.toString(),
            "items" to arrayListOf(*items.map { it.toBundle(null) }.toTypedArray())
        )
    )
