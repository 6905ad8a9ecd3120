/*
 * Toggles a product in the wish list by SKU and slug alone, passing two empty strings in place of
 * the other details and ignoring name, price and event data.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import app.config.AnalyticsEventData

class WishListHandler(private val fragment: InfluencerFragment) :
    Function5<String, String, Number, AnalyticsEventData, String?, Any?> {
    override fun invoke(
        sku: String,
        name: String,
        price: Number,
        eventData: AnalyticsEventData,
        slug: String?
    ): Any? {
        return fragment.wishListItemHelper.toggleProduct(sku, "", "", slug)
    }
}
