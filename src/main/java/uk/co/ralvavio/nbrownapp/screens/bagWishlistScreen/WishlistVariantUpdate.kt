/*
 * Replaces the wishlist entry for the changed item's SKU with the chosen variant code. Any
 * exception, including a failed cast of the repository to WishlistRepositoryImpl, is logged under
 * "wishlist_module" and not rethrown.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.utils.SkuDetails
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

class WishlistVariantUpdate(
    private val viewModel: BagWishlistViewModel,
    private val itemChanged: BagWishlistPageObject,
    private val productVariantCode: String,
) {
    suspend operator fun invoke() {
        try {
            (viewModel.wishListStore.repository as WishlistRepositoryImpl).replaceItem(
                oldItem = SkuDetails(itemChanged.sku).toSku(),
                newItem = SkuDetails(productVariantCode),
            )
        } catch (e: Exception) {
            AnalyticsErrorLogger.logError(e, "wishlist_module")
        }
    }
}
