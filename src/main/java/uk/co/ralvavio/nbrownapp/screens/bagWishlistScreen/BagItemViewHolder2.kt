package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen.BagItemBinding

class BagItemViewHolder2(
    internal val binding: BagItemBinding,
    internal val onColourChange: (BagWishlistPageObject, String) -> Unit,
    internal val onSizeChange: (BagWishlistPageObject, String) -> Unit,
    internal val onQuantityChange: (BagWishlistPageObject, Int) -> Unit,
    internal val onProductDeleted: (BagWishlistPageObject) -> Unit,
    internal val onProductMoved: (BagWishlistPageObject) -> Unit,
    internal val goToPDP: (BagWishlistPageObject) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * View type 0; it must differ from every other view type the same adapter returns.
         */
        const val ITEM_VIEW_TYPE = 0
    }
}
