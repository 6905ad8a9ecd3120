package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.DiffUtil

class BagItemDiffCallback : DiffUtil.ItemCallback<BagPageObject>() {

    /**
     * Called by the DiffUtil to decide whether two objects represent
     * the same Item.
     *
     * Items are compared by full equality.
     */
    override fun areItemsTheSame(oldItem: BagPageObject, newItem: BagPageObject): Boolean {
        // Uses BagPageObject's equals.
        return oldItem == newItem
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have
     * the same data.
     *
     * If not, DiffUtil will know to update the associated view with the
     * new data.
     */
    override fun areContentsTheSame(oldItem: BagPageObject, newItem: BagPageObject): Boolean {
        // Same test as areItemsTheSame, so a changed item is handled as a removal plus an insert,
        // never an in-place update.
        return oldItem == newItem
    }
}
