/*
 * Adds the product to the wish list when the error snackbar action from AddToBagCallback is
 * tapped.
 */
package uk.co.ralvavio.nbrownapp.screens.productDetailsPage.delivery

import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant

/** Add the product to the wish list */
class AddToWishListLambda(val fragment: UnlimitedDeliveryFragment, val sku: String, val productVariant: ProductVariant, val productDetailsObject: ProductDetailsObject) :
    Function0<Unit> {
    override fun invoke() {
        // substring(0, 5) needs a sku of at least five characters. A null sku9 is sent as empty.
        fragment.wishListHelper.addProduct(sku.substring(0, 5), sku, productVariant.sku9.orEmpty(), productDetailsObject.length)
    }
}
