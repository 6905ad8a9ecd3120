package uk.co.ralvavio.nbrownapp.screens.influencer

import app.config.AnalyticsEventData
import kk.n_2

class WishListHandler(private val fragment: InfluencerFragment) :
    n_2<String, String, Number, AnalyticsEventData, String?, Any?> {
    override fun h0(
        sku: String,
        name: String,
        price: Number,
        eventData: AnalyticsEventData,
        slug: String?
    ): Any? {
        // The toggle uses only sku and slug, and the two middle arguments are passed as empty
        // strings.
        return fragment.wishListItemHelper.toggleProduct(sku, "", "", slug)
    }
}
