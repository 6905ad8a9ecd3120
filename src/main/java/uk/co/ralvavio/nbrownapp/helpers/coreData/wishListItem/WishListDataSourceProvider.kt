/*
 * Returns the wishlist marker by reading the application's wishlistRepo on every call, without
 * caching it here.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import uk.co.ralvavio.nbrownapp.AppAccess
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistMarker

object WishListDataSourceProvider : () -> WishlistMarker {
    override fun invoke(): WishlistMarker = AppAccess.getApplication().wishlistRepo.get()
}
