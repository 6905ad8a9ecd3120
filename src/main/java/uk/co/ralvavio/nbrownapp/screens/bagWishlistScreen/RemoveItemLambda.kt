/*
 * Forwards a wishlist row's remove request to the WishListFragment's view model.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

internal class RemoveItemLambda(val fragment: WishListFragment) : (BagWishlistPageObject) -> Unit {

    override fun invoke(wishListItem: BagWishlistPageObject) {
        fragment.viewModel.removeItem(wishListItem)
    }

}
