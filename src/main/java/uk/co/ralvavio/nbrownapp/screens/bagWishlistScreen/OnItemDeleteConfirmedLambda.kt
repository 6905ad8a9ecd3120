package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event

class OnItemDeleteConfirmedLambda(
    private val fragment: BagFragment,
    private val item: BagWishlistPageObject
) : (Boolean) -> Unit {
    /**
     * Saves to the wishlist only when confirmed, but clears the delete-clicked state either way.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) fragment.saveItemToWishlist(item)
        fragment.viewModel.deleteItemClicked.value = Event(false)
    }
}
