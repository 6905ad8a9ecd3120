/*
 * Forwards a five-argument product event to the page view model's addToWishList, dropping the
 * Float value and passing sku, reference, name and eventData in that order.
 */
package uk.co.ralvavio.nbrownapp.screens.plp

import app.config.AnalyticsEventData

class ProductEventHandler(private val fragment: ProductListPageFragment) :
        Function5<String, String, Float, AnalyticsEventData, String?, Any?> {

    override fun invoke(
        sku: String,
        name: String,
        value: Float,
        eventData: AnalyticsEventData,
        reference: String?
    ) = fragment.getPageViewModel().addToWishList(sku, reference, name, eventData)
}
