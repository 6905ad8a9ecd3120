package uk.co.ralvavio.nbrownapp.wishlist.data

/**
 * Represents a view of a user's wishlist.
 *
 * @property id The unique identifier of the wishlist.
 * @property items The list of items currently in the wishlist.
 */
internal class WishlistSnapshot(
    val id: String,
    val items: List<WishlistItem>
)
