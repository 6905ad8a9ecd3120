package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import analytics.AnalyticsProvider
import app.productlist.Product2
import app.config.AnalyticsEventData

class ProductClickHandler internal constructor(
    private val fragment: BagFragment,
    private val carouselType: String
) : Function2<Product2, Int, Unit> {
    override fun invoke(product: Product2, position: Int) {
        val activity = fragment.getBaseActivity()
        // Navigation is skipped when no base activity is attached, but the analytics event is
        // still sent.
        if (activity != null) {
            activity.getNavigator().openPdp(product.getSku())
        }
        // Touches the lazily created view model
        fragment.viewModel
        // A zero-based position is reported one-based, so position 0 is sent as 1. The SKU needs
        // at least five characters.
        AnalyticsProvider.getInstance().trackEvent(
            AnalyticsEventData(
                eventAction = "product_details",
                pageName = "BAG_VIEW",
                productName = product.getName(),
                modelCode = product.getSku().substring(0, 5),
                productPrice = product.getPrice().toFloat(),
                component = carouselType,
                componentPosition = position + 1
            )
        )
    }
}
