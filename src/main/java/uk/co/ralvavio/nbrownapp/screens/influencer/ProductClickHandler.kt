/*
 * Handles a product tap: logs a product_details analytics event, then opens the product page for
 * the SKU.
 */
package uk.co.ralvavio.nbrownapp.screens.influencer

import app.config.AnalyticsEventData

class ProductClickHandler(private val fragment: InfluencerFragment) : Function3<String, String, Number, Unit> {
    override fun invoke(sku: String, name: String, price: Number) {
        val viewModel = fragment.viewModel
        // The SKU needs at least five characters, since only its first five are sent as the item
        // code.
        viewModel.nbFirebase.trackEvent(
            AnalyticsEventData(
                eventName = "product_details",
                pageTitle = "CUSTOM PLP",
                itemName = name,
                itemCode = sku.substring(0, 5),
                price = price.toFloat()
            )
        )
        fragment.mainActivity?.nbNavigator?.openPdp(sku)
    }
}
