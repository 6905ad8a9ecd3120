package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.core.act.ZenriMexItem

// Picks the wishlist state from the wishlist items and the be-inspired items
class WishlistCombineLambda :
    suspend (List<WishlistItem>, List<ZenriMexItem>) -> WishlistState {
    override suspend fun invoke(wl: List<WishlistItem>, inspo: List<ZenriMexItem>): WishlistState {
        // Branch order matters: wishlist items always win, inspiration shows only for an empty
        // wishlist, both empty gives initial.
        return when {
            // We have some wishlist contents
            wl.isNotEmpty() -> WishlistItems(wl)
            // No wishlist contents, but we have some style inspiration
            inspo.isNotEmpty() -> ZenriMexItems(inspo)
            // no style inspiration either
            else -> WishlistStateInitial
        }
    }
}
