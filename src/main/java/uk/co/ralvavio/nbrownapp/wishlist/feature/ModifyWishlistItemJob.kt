/*
 * Holds a view model and two SKUs; invoking it suspends on the wishlist repository's
 * replaceItem(sku5, sku7).
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ModifyWishlistItemJob(
    private val model: WishlistViewModel,
    private val sku5: Sku5,
    private val sku7: Sku7
) {

    suspend operator fun invoke() = model.wishlistRepository.replaceItem(sku5, sku7)
}
