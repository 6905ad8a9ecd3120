package uk.co.ralvavio.nbrownapp.screens.home.zenrimex.holders

import analytics.AnalyticsProvider
import app.config.AnalyticsEventData
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexFragmentFactory
import uk.co.ralvavio.nbrownapp.screens.home.zenrimex.ZenriMexViewModel

/**
 * Click callback for a carousel product. It records an analytics event, then opens the product
 * details page.
 */
internal class ProductClickHandler(
    private val holder: ZenriMexProductHolder,
    private val title: String,
) : (Product2?, Int) -> Unit {
    /**
     * Requires the holder's callback to be a ZenriMexFragmentFactory, or the cast throws
     * ClassCastException. The sku needs at least five characters for the category prefix. Position
     * is zero-based, so the first card is reported as 1.
     */
    override operator fun invoke(product: Product2?, position: Int) {
        product ?: return
        (holder.callback as ZenriMexFragmentFactory).fragment.apply {
            val provider: ZenriMexViewModel = viewModel
            AnalyticsProvider.getInstance().trackEvent(
                AnalyticsEventData(
                    eventName = "product_details",
                    pageTitle = "SHOP THE LOOK",
                    categoryName = product.sku.substring(0, 5),
                    price = product.price,
                    positionInCarousel = position + 1,
                    campaignTitle = title,
                    carouselType = "zenriMex",
                ),
            )
            // With no attached activity, navigation is skipped, but the event has already been
            // tracked.
            (activity as? BaseActivity)?.run { nbNavigator.openPdp(product.sku) }
        }
    }
}
