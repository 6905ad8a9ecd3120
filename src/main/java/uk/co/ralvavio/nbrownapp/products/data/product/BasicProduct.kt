/*
 * Unpriced product; VariantProductsProvider builds one for an out-of-stock size.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import uk.co.ralvavio.nbrownapp.utils.Sku7

class BasicProduct(sku7: Sku7, name: String) : BaseProduct(sku7, name) {
    companion object
}
