package uk.co.ralvavio.nbrownapp.wishlist.feature

/**
 * Content type of the list item at an index; no type is set
 */
private class ItemAtIndexLookup(private val items: List<WishlistItem>) : (Int) -> Any? {
    /**
     * items[index] throws for an index outside the list; otherwise the result is always null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
