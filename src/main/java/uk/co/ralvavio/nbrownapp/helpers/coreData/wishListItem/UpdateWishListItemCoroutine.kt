/*
 * Writes a wishlist item into the repository state. If the item's sku5 is already present, that
 * entry is replaced with the item's sku7. Otherwise a new entry is added, pairing the chosen key
 * with offerNumberFormatted. Any exception is logged rather than thrown.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import app.content.model.AnalyticsErrorLogger
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

class UpdateWishListItemCoroutine(
    private val wishListItem: WishListItem,
    private val repository: WishListRepository,
    private val offerNumberFormatted: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val sku = Sku5(wishListItem.sku5)
            // This key is used only on the add path: it is the sku7 when that string is non-empty,
            // and the sku5 wrapper otherwise.
            val originalSku: TextValue =
                if (!wishListItem.sku7.isEmpty()) Sku7(
                    wishListItem.sku7
                ) else sku
            // Presence is checked by sku5 alone, whichever key the add branch would use.
            if ((repository.state as WishlistRepositoryImpl).containsItem(sku)) {
                (repository.state as WishlistRepositoryImpl).replaceItem(
                    sku,
                    Sku7(wishListItem.sku7)
                )
            } else {
                (repository.state as WishlistRepositoryImpl).addItems(listOf(originalSku to offerNumberFormatted))
            }
        } catch (e: Exception) {
            AnalyticsErrorLogger.logError(e, "wishlist_module")
        }
    }
}
