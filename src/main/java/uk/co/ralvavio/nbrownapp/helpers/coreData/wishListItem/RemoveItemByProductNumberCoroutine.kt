/*
 * Removes one product from the wishlist state by its product number, wrapped as a Sku5 key, and
 * removes it only when it is present.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import app.content.model.AnalyticsErrorLogger
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

class RemoveItemByProductNumberCoroutine(
    private val productNumber: String,
    private val repository: WishListRepository
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val sku = Sku5(productNumber)
            // Assumes the repository state is a WishlistRepositoryImpl; any other type makes the
            // cast throw, which the catch below handles.
            if ((repository.state as WishlistRepositoryImpl).containsItem(sku)) {
                (repository.state as WishlistRepositoryImpl).removeItem(sku)
            }
        } catch (e: Exception) {
            // Exceptions are logged under the wishlist_module tag and not rethrown, so the
            // caller's coroutine continues normally.
            AnalyticsErrorLogger.logError(e, "wishlist_module")
        }
    }
}
