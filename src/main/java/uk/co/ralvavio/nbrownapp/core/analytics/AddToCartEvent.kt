/*
 * Builds a Firebase add-to-cart event whose bundle holds the value rounded to two decimals, the
 * currency, and one product's bundle under "items".
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class AddToCartEvent(value: Double, currency: String, item: ProductDetailItem) : AnalyticsEvent(
    FirebaseAnalytics.Event.ADD_TO_CART,
    bundleOf(
        FirebaseAnalytics.Param.VALUE to AnalyticsEvent.roundToTwoDecimals(value),
        FirebaseAnalytics.Param.CURRENCY to currency,
        "items" to item.toBundle(),
    )
)
