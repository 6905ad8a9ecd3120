package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.DiffUtil

class BagItemDiffCallback2 : DiffUtil.ItemCallback<BagWishlistListItem>() {
    /**
     * Any change counts as a different item, so DiffUtil removes and reinserts the row instead of
     * rebinding it.
     */
    override fun areItemsTheSame(o: BagWishlistListItem, n: BagWishlistListItem) = (o == n)
    override fun areContentsTheSame(o: BagWishlistListItem, n: BagWishlistListItem) = (o == n)
}
