/*
 * Builds a Firebase begin-checkout event with the rounded value, the currency and item bundles
 * that have no index; a null openToBuy is sent as an empty string rather than left out.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class BeginCheckoutEvent(value: Double, currency: String, items: List<CartItem>, openToBuy: Boolean?) : AnalyticsEvent(
    FirebaseAnalytics.Event.BEGIN_CHECKOUT,
    bundleOf(
        FirebaseAnalytics.Param.VALUE to AnalyticsEvent.roundToTwoDecimals(value),
        FirebaseAnalytics.Param.CURRENCY to currency,
        "items" to items.map { it.toBundle(null) },
        "Open_To_Buy" to (openToBuy?.toString() ?: ""),
    ),
)
