package uk.co.ralvavio.nbrownapp

import app.content.model.AnalyticsErrorLogger
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7
import uk.co.ralvavio.nbrownapp.utils.TextValue
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

class SyncWishlistItemsAction(
    private val mainApplication: MainApplication,
    private val localWishlistItems: List<WishListItem>
) {

    suspend fun run() {
        try {
            val existingRemoteItems = with(mainApplication) {
                val wishlistRepo = this.wishlistRepo.get() as WishlistRepositoryImpl
                wishlistRepo.fetchItems()
            }.map { it.sku5.value }

            // Only local items whose sku is not already in the remote list are sent.
            val itemsToAdd = mainApplication.excludeListedItems(localWishlistItems, existingRemoteItems)

            // Skips the add call when there is nothing new.
            if (itemsToAdd.isEmpty()) return

            val wishlistItemData = mutableListOf<Pair<TextValue, Int>>()
            itemsToAdd.forEach {
                val offerNumInt = with(mainApplication) { resolveOfferNumber(it) }
                // An empty sku7 falls back to sku5.
                val key: TextValue = if (it.sku7.length == 0) Sku5(it.sku5) else Sku7(it.sku7)
                wishlistItemData.add(Pair(key, offerNumInt))
            }

            val wishlistRepo = mainApplication.wishlistRepo.get() as WishlistRepositoryImpl
            wishlistRepo.addItems(wishlistItemData)
        } catch (e: Exception) {
            AnalyticsErrorLogger.logError(e, "wishlist_module")
        }
    }

}
