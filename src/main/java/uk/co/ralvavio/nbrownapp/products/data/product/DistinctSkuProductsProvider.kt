/*
 * Turns product details into one summary per colour, named by that colour. The colour gets a
 * ProductSummary when any of its variants is in stock, otherwise a ThumbnailProduct. In both cases
 * the first variant listed for the colour supplies the SKU and main image.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

class DistinctSkuProductsProvider(private val details: ProductDetails) : () -> Collection<BaseProductSummary> {
    override fun invoke(): Collection<BaseProductSummary> {
        return details.variants.distinctBy { it.colour }.map { variant ->
            if (details.variants.any { it.colour == variant.colour && !it.isOos }) {
                ProductSummary(variant.sku7, variant.colour, variant.images.main)
            } else {
                ThumbnailProduct(variant.sku7, variant.colour, variant.images.main)
            }
        }
    }
}
