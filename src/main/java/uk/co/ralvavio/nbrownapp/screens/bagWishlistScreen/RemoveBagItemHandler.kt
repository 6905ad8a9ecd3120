/*
 * Handles the outcome of a bag item removal: on failure it rebinds the row at its current
 * position, and it always resets the delete-clicked event to false.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import ui.message.Event

class RemoveBagItemHandler(
    private val adapter: BagAdapter,
    private val viewHolder: RecyclerView.ViewHolder,
    private val fragment: BagFragment,
) : (Boolean) -> Unit {

    override fun invoke(removed: Boolean) {
        if (!removed) {
            adapter.notifyItemChanged(
                viewHolder.bindingAdapterPosition,
            )
        }
        fragment.viewModel.deleteItemClicked.value = Event(false)
    }

}
