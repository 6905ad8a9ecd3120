/*
 * View holder for one bag or wishlist row that carries the row's binding and the callbacks for
 * colour, size, quantity, delete, move and product-page actions, and that can cap the product
 * image height.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import androidx.recyclerview.widget.RecyclerView
import app.databinding.BagWishlistItemBinding

class BagWishlistItemViewHolder(
    internal val binding: BagWishlistItemBinding,
    internal val onColourChange: (BagWishlistPageObject, String) -> Unit,
    internal val onSizeChange: (BagWishlistPageObject, String) -> Unit,
    internal val onQuantityChange: (BagWishlistPageObject, Int) -> Unit,
    internal val onProductDeleted: (BagWishlistPageObject) -> Unit,
    internal val onProductMoved: (BagWishlistPageObject) -> Unit,
    internal val goToPDP: (BagWishlistPageObject) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The view type value used for these rows.
         */
        const val ITEM_VIEW_TYPE = 0
    }

    /** Once the product image is laid out, keeps it no taller than it is wide. */
    fun adjustImageBoundsIfNeeded() {
        val image = binding.productImage
        // Width is 0 before layout, so nothing happens then; for example, width 300 and height 400
        // set maxHeight to 300.
        if (image.width > 0 && image.height > image.width) image.maxHeight = image.width
    }
}
