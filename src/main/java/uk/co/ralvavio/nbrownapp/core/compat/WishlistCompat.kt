package uk.co.ralvavio.nbrownapp.core.compat

/**
 * The application's local wishlist, which the wishlist service's copy replaces after a fetch.
 */
interface WishlistCompat {
    fun clearWishlist()

    fun addWishlistItem(productId: String, sku7: String, quantity: String)
}
