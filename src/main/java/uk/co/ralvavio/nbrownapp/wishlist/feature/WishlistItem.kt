/*
 * Holds one wishlist entry's display data together with its full product details.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption
import app.di.ImageUrl

class WishlistItem(
    val sku: Sku5,
    val name: String,
    val imageUrl: ImageUrl,
    val price: String,
    val badge: String?,
    val inStock: Boolean,
    val selectedVariant: SkuOption,
    val variants: List<SkuOption>,
    val product: ProductDetails,
) {
    /**
     * An empty companion so extensions such as createSampleItem can be called as
     * WishlistItem.createSampleItem().
     */
    companion object
}
