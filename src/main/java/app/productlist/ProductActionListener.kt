/*
 * Handles taps on a product card and on its wishlist heart, sending card taps to the holder's item
 * callback and wishlist taps to its wishlist callback, then redrawing the heart.
 */
package app.productlist

import android.view.View
import app.config.AnalyticsEventData
import uk.co.ralvavio.nbrownapp.DrawableIds

/**
 * Click listener for product tile interactions (view and wishlist).
 */
class ProductActionListener(
    private val viewHolder: ProductCardBinder,
    private val product: Product2,
    private val position: Int,
    private val clickType: Int
) : View.OnClickListener {

    companion object {
        const val CLICK_CARD = 0
        const val CLICK_WISHLIST = 1
    }

    override fun onClick(v: View) {
        // Any clickType other than CLICK_CARD, not only CLICK_WISHLIST, runs the wishlist branch.
        when (clickType) {
            CLICK_CARD -> {
                viewHolder.onItemClickListener.onProductClick(product.sku, product.name, product.price, position)
            }
            else -> {
                // The callback's Boolean result becomes the new wishlist state and is written back
                // into the shared Product2, so a later bindProduct shows the same heart.
                product.isInWishlist = viewHolder.onWishlistClickListener.onWishlistClick(
                    product.sku,
                    product.name,
                    product.price,
                    AnalyticsEventData(price = product.price, positionInList = position),
                    product.offerNumber,
                )
                if (product.isInWishlist) {
                    viewHolder.binding.btnWishlistToggle.setImageResource(
                        DrawableIds.ic_heart_solid_filled
                    )
                } else {
                    viewHolder.binding.btnWishlistToggle.setImageResource(
                        DrawableIds.ic_heart_solid
                    )
                }
            }
        }
    }
}
