package uk.co.ralvavio.nbrownapp.wishlist.data

/**
 * Fetches the wishlist for the wishlist id held in shared preferences.
 */
internal class SaveWishlistIdContinuation(
    private val repository: WishlistRepositoryImpl,
    private val sharedPrefsWishlistId: String
) {

    /**
     * The id is fixed at construction, so later preference changes are not seen.
     */
    suspend operator fun invoke() {
        repository.fetchWishlist(wishlistId = sharedPrefsWishlistId)
    }
}
