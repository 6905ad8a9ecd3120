/*
 * Builds a Firebase add-to-wishlist event with the currency, the rounded value, and an "items"
 * list that holds one bundle per product passed in.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class AddToWishlistEvent(currency: String, value: Double, vararg items: ProductItem) : AnalyticsEvent(
    FirebaseAnalytics.Event.ADD_TO_WISHLIST,
    bundleOf(
        FirebaseAnalytics.Param.CURRENCY to currency,
        FirebaseAnalytics.Param.VALUE to AnalyticsEvent.roundToTwoDecimals(value),
        "items" to items.map {
            /**
             * Each ProductItem becomes its own bundle, so passing zero items gives an empty list;
             * price uses the same half-up rounding, e.g. 4.125 becomes 4.13.
             */
            bundleOf(
                FirebaseAnalytics.Param.ITEM_ID to it.id,
                FirebaseAnalytics.Param.ITEM_BRAND to it.brand,
                FirebaseAnalytics.Param.ITEM_NAME to it.name,
                FirebaseAnalytics.Param.ITEM_VARIANT to it.variant,
                FirebaseAnalytics.Param.PRICE to AnalyticsEvent.roundToTwoDecimals(it.price),
                FirebaseAnalytics.Param.QUANTITY to it.quantity
            )
        }
    )
)
