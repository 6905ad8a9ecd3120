/*
 * Returns false for a null product without calling anything; otherwise it returns whatever the
 * holder's wishlist toggle callback returns for that product and position.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import app.productlist.Product2
import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class ProductTileFilterAction(private val holder: BaseProductCarouselViewHolder, private val item: HomeScreenItem): Function2<Product2?, Int, Boolean> {

    override fun invoke(product: Product2?, position: Int): Boolean = product != null && holder.onWishlistToggleClicked.invoke(product, position, item)
}
