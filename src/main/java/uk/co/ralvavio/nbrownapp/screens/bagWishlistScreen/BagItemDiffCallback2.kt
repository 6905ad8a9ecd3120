package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.DiffUtil

class BagItemDiffCallback2 : DiffUtil.ItemCallback<BagWishlistViewModel>() {
    /**
     * Any change counts as a different item, so DiffUtil removes and reinserts the row instead of
     * rebinding it.
     */
    override fun areItemsTheSame(o: BagWishlistViewModel, n: BagWishlistViewModel) = (o == n)
    override fun areContentsTheSame(o: BagWishlistViewModel, n: BagWishlistViewModel) = (o == n)
}
