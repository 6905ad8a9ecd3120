/*
 * Builds a RemoveFromWishlistEvent from the given currency and value, taking the product id from
 * the wishlist item supplied at construction.
 */
package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import uk.co.ralvavio.nbrownapp.core.analytics.ProductItem
import uk.co.ralvavio.nbrownapp.core.analytics.RemoveFromWishlistEvent
import uk.co.ralvavio.nbrownapp.database.WishListItem

internal class ProductAnalyticsFactory(private val wishlistItem: WishListItem) :
    (String, Double, ProductItem) -> RemoveFromWishlistEvent {
    /**
     * The product id always comes from the stored item's sku5, so each factory instance serves
     * only that one item.
     */
    override fun invoke(currency: String, value: Double, product: ProductItem): RemoveFromWishlistEvent =
        RemoveFromWishlistEvent(
            currency = currency,
            value = value,
            productId = wishlistItem.sku5
        )
}
