/*
 * Receives the result of removing a swiped bag item. Success saves the item to the wishlist and
 * failure rebinds the row; either way, the delete flag is cleared.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import ui.message.Event

class BagItemRemoveCallback(val fragment: BagFragment, val item: BagWishlistPageObject?, val adapter: BagAdapter, val viewHolder: RecyclerView.ViewHolder) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            item?.let { fragment.saveItemToWishlist(it) }
        } else {
            // Rebinding the row at its current position restores its view after a failed removal.
            adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
        }
        // clear delete item clicked state
        fragment.viewModel.deleteItemClicked.value = Event(false)
    }
}
