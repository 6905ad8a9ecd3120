/*
 * Builds a view_item event for a product page, with a rounded value and one bundle for each
 * ProductDetailItem.
 */
package uk.co.ralvavio.nbrownapp.core.analytics

import androidx.core.os.bundleOf

/**
 * isLandingPDPEvent is already a string and is sent unchanged as LandingPDP_Page.
 */
class ViewItemEvent(
    isLandingPDPEvent: String,
    currency: String,
    value: Float?,
    pdpItems: List<ProductDetailItem>
) : AnalyticsEvent(
    "view_item", bundleOf(
        "LandingPDP_Page" to isLandingPDPEvent,
        "currency" to currency,
        "value" to roundToTwoDecimals(value),
        "items" to arrayListOf(*pdpItems.map { it.toBundle() }.toTypedArray())
    )
)
