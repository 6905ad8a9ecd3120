/*
 * Asks the shared CmsContentRepository to update the wishlist tiles with the fragment's mapper
 * whenever the event holds a Boolean, true or false. It reads content directly, so already handled
 * events still trigger it.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event
import uk.co.ralvavio.nbrownapp.network.objects.cms.CmsContentRepository
import uk.co.ralvavio.nbrownapp.network.repositories.PageType

class WishlistTileSender(private val fragment: WishListFragment) : (Event<*>) -> Unit {
    override fun invoke(p1: Event<*>) {
        (p1.content as Boolean?)?.let {
            // trigger tile update
            CmsContentRepository.getInstance().updateTiles(
                fragment.productTileModelMapper,
                PageType.WISHLIST
            )
        }
    }
}
