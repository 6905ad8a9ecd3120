/*
 * Handles a product tile tap by forwarding it to the holder's onProductClicked and then tracking a
 * promotion select that includes the product and its zero-based position.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import analytics.AnalyticsProvider
import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ProductTileClickAction(private val holder: BaseProductCarouselViewHolder, private val item: HomeScreenItem): Function2<Product2?, Int, Unit> {

    override fun invoke(product: Product2?, position: Int) {
        // A null product ends the call before either step runs.
        product ?: return
        holder.onProductClicked(product, position, item)
        AnalyticsProvider.getInstance().trackPromotionSelect(item.campaignData?.promotionId ?: "", item.campaignData?.promotionName ?: "", item.itemType.toString(), item.title ?: "", position, product)
    }
}
