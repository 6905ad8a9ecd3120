package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import productlist.ProductTileModel
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ProductTileFilterAction(private val holder: BaseProductCarouselViewHolder, private val item: HomeScreenItem): Function2<ProductTileModel, Int, Boolean> {

    /**
     * Returns whatever the holder's wishlist callback returns for this product, position and item.
     */
    override fun invoke(product: ProductTileModel, position: Int): Boolean = holder.onWishlistToggled.invoke(product, position, item)
}
