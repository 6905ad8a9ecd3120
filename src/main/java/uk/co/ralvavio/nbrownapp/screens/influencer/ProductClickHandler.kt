package uk.co.ralvavio.nbrownapp.screens.influencer

import app.config.AnalyticsEventData
import kk.l_2

class ProductClickHandler(private val fragment: InfluencerFragment) : l_2<String, String, Number, Unit> {
    /**
     * Analytics gets the first five SKU characters, so SKUs shorter than five throw. Navigation
     * gets the full SKU.
     */
    override fun w(sku: String, name: String, price: Number) {
        val viewModel = fragment.viewModel
        viewModel.nbFirebase.trackEvent(
            AnalyticsEventData(
                event = "product_details",
                listName = "CUSTOM PLP",
                itemName = name,
                itemId = sku.substring(0, 5),
                price = price.toFloat()
            )
        )
        // Nothing opens when the activity or its navigator is null.
        fragment.mainActivity?.nbNavigator?.openProductPage(sku)
    }
}
