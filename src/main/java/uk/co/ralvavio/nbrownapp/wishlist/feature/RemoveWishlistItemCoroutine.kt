/*
 * Removes one wishlist entry, identified by its Sku5, through the view model's repository.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

internal class RemoveWishlistItemCoroutine(
    private val viewModel: WishlistViewModel,
    private val sku5: Sku5,
) {
    /**
     * The cast requires the repository to be a WishlistRepositoryImpl, and any other type throws
     * ClassCastException.
     */
    suspend fun execute() = (viewModel.wishlistRepository as WishlistRepositoryImpl).removeItem(sku5)

}
