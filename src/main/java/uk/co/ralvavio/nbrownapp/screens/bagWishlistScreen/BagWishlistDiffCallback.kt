package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.DiffUtil

class BagWishlistDiffCallback : DiffUtil.ItemCallback<BagWishlistListItem>() {
    /**
     * Any change counts as a different item, so DiffUtil removes and reinserts the row instead of
     * rebinding it.
     */
    override fun areItemsTheSame(oldItem: BagWishlistListItem, newItem: BagWishlistListItem) = (oldItem == newItem)
    override fun areContentsTheSame(oldItem: BagWishlistListItem, newItem: BagWishlistListItem) = (oldItem == newItem)
}
