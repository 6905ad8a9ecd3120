package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

class WishlistListHandler(
    private val fragment: WishListFragment,
) : (List<BagWishlistPageObject>?) -> Unit {

    override fun invoke(
        list: List<BagWishlistPageObject>?,
    ) {
        // Skipped unless fragment.isAdded is true. After that, the list must be non-null.
        if (!fragment.isAdded) {
            return
        }
        fragment.wishListAdapter.submitItems(list!!)
    }

}
