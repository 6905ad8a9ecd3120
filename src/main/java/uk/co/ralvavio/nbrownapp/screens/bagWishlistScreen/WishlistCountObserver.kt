/*
 * Adds wishlist placeholders once per event, but only while the fragment is added and either no
 * items have loaded yet or the event says true. The count comes from the repository, or 0 if it
 * has none.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import ui.message.Event
import uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem.WishListRepository

class WishlistCountObserver(private val fragment: WishListFragment) : (Event<Boolean?>) -> Unit {
    override fun invoke(event: Event<Boolean?>) {
        event.getContentIfNotHandled()?.let { showPlaceholders ->
            if (fragment.isAdded && (fragment.viewModel.wishlistItems.value == null || showPlaceholders)) {
                fragment.wishListAdapter.addPlaceholders(WishListRepository.getInstance().itemCount.value ?: 0)
            }
        }
    }
}
