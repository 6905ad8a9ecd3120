/*
 * Summary of SKU, name and thumbnail URL; DistinctSkuProductsProvider uses it for colours with
 * every variant out of stock.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import app.di.ImageUrl
import uk.co.ralvavio.nbrownapp.utils.Sku7

class ThumbnailProduct(
    sku7: Sku7,
    name: String,
    thumbnailUrl: ImageUrl,
) :
    BaseProductSummary(sku7, name, thumbnailUrl) {
    companion object
}
