/*
 * Handles grid tile taps by calling the holder's lambdas, reading bindingAdapterPosition at click
 * time rather than a position captured at bind.
 */
package app.productlist

import android.view.View
import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * Click listener for product grid item interactions (view and wishlist).
 */
class ProductClickListener(
    private val viewHolder: ProductGridViewHolder,
    private val product: Product2,
    private val clickType: Int
) : View.OnClickListener {

    companion object {
        const val CLICK_CARD = 0
        const val CLICK_WISHLIST = 1
    }

    override fun onClick(v: View) {
        when (clickType) {
            CLICK_CARD -> {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no
                // longer attached to an adapter position.
                viewHolder.onItemClickListener(product, viewHolder.bindingAdapterPosition)
            }
            else -> {
                // The lambda's result becomes the product's wishlist state and picks the filled or
                // plain heart; every clickType other than CLICK_CARD lands here.
                product.isInWishlist = viewHolder.onWishlistClickListener(product, viewHolder.bindingAdapterPosition)
                if (product.isInWishlist) {
                    viewHolder.binding.wishlistToggle.setImageResource(
                        DrawableIds.ic_heart_solid_filled
                    )
                } else {
                    viewHolder.binding.wishlistToggle.setImageResource(
                        DrawableIds.ic_heart_solid
                    )
                }
            }
        }
    }
}
