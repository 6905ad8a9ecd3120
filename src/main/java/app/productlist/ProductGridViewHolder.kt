package app.productlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemProductCardBinding

/**
 * ViewHolder for product list items.
 * Click and wishlist handlers are represented as lambda function types.
 */
class ProductGridViewHolder(
    view: View,
    val onItemClickListener: (Product2, Int) -> Unit,
    val onWishlistClickListener: (Product2, Int) -> Boolean,
    val showWishlistButton: Boolean = true
) : RecyclerView.ViewHolder(view) {

    /**
     * ItemProductCardBinding is bound to itemView, so the view passed in must contain that
     * layout's views.
     */
    val binding = ItemProductCardBinding.bind(itemView)
}
