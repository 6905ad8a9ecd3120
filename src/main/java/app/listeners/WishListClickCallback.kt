package app.listeners

import app.config.AnalyticsEventData

/** Tap on a product tile's heart; returns whether the product is saved afterwards. */
fun interface WishListClickCallback {
    fun onWishlistClick(sku: String, name: String, price: Float, eventData: AnalyticsEventData, offerNumber: String?): Boolean
}
