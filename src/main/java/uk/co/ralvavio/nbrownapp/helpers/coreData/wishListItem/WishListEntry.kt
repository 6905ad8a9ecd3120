package uk.co.ralvavio.nbrownapp.helpers.coreData.wishListItem

import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import uk.co.ralvavio.nbrownapp.database.WishListItem

/**
 * A wishlist item together with its product and the product's variant.
 */
class WishListEntry(
    val wishlistItem: WishListItem,
    val product: ProductDetailsObject,
    val variant: ProductVariant
)
