/*
 * Builds a remove_from_wishlist event with the currency, a rounded value and only the product id,
 * not an item bundle.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

class RemoveFromWishlistEvent(currency: String, value: Double, productId: String) :
    AnalyticsEvent(
        "remove_from_wishlist", bundleOf(
            "currency" to currency,
            "value" to roundToTwoDecimals(value),
            "ProductID" to productId
        )
    )
