package uk.co.ralvavio.nbrownapp.screens.plp

import app.config.AnalyticsEventData
import kk.n_2

internal class WishListClickLambda(@JvmField
                                   val fragment: ProductListPageFragment) : n_2 {
    override fun h0(sku: String, name: String, price: Float, eventData: AnalyticsEventData, extra: String?): Any? {
        // extra goes second to onWishListClicked, and price is not passed on.
        return fragment.getViewModel().onWishListClicked(sku, extra, name, eventData)
    }
}
