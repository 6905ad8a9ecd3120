/*
 * Passes a wishlist tap to the page view model's addToWishList with extra as the second argument
 * and returns its result; the adapter counts only true as success.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.config.AnalyticsEventData

internal class WishListClickLambda(@JvmField
                                   val fragment: ProductListPageFragment) : Function5<String, String, Float, AnalyticsEventData, String?, Any?> {
    override fun invoke(sku: String, name: String, price: Float, eventData: AnalyticsEventData, extra: String?): Any? {
        return fragment.getPageViewModel().addToWishList(sku, extra, name, eventData)
    }
}
