package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

/**
 * Data holder for bag/wishlist item display
 */
data class BagWishlistListItem(
    val viewType: Int,
    val bagWishlistItem: BagWishlistPageObject
)
