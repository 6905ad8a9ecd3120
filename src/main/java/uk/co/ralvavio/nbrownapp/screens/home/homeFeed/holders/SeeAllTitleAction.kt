/*
 * Opens the product list through the holder's onActionPlp, passing the item title (empty if null)
 * and the tiles held at call time.
 */
package uk.co.ralvavio.nbrownapp.screens.home.homeFeed.holders

import uk.co.ralvavio.nbrownapp.network.objects.cms.HomeScreenItem

class SeeAllTitleAction(private val holder: BaseProductCarouselViewHolder, private val item: HomeScreenItem): Function0<Unit> {

    override fun invoke() = holder.onActionPlp.invoke(
        item.title ?: "",
        item.productTiles
    )
}
