/*
 * A flow collector that turns each list of saved sku and product pairs into wishlist items and
 * emits the whole list to upstream, once for each list it receives. The order of the input is
 * kept, and each item also keeps its full product details for later actions.
 */
package uk.co.ralvavio.nbrownapp.wishlist.feature

import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.products.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.TextValue
import uk.co.ralvavio.nbrownapp.wishlist.feature.components.SkuOption

// Maps each (sku, product) pair to a wishlist item, falling back to the first variant
// when the saved sku is not among the product's variants
class WishlistItemsFlowMapper(
    val upstream: FlowCollector<List<WishlistItem>>
) : FlowCollector<List<Pair<TextValue, ProductDetails>>> {
    override suspend fun emit(value: List<Pair<TextValue, ProductDetails>>) {
        upstream.emit(
            value.map { (skuCode, details) ->
                val selectedVariant = details.variants.find {
                    it.variantCode == skuCode
                } ?: details.variants.first()

                // AddSelectedVariantAction later looks up the chosen variant again in the product
                // stored on this item, by its sku7.
                WishlistItem(
                    itemNumber = details.productNumber,
                    itemName = details.productName,
                    headerImageUrl = selectedVariant.images.mainImage,
                    formattedPrice = formatPrice(selectedVariant.price, details.currency),
                    formattedSalePrice = selectedVariant.wasPrice?.let { formatPrice(it, details.currency) },
                    isOutOfStock = selectedVariant.outOfStockNotReturning,
                    selectedVariant = SkuOption(
                        colour = selectedVariant.colour,
                        size = selectedVariant.size,
                        sku7 = selectedVariant.variantCode
                    ),
                    skuOptions = details.variants.map {
                        SkuOption(
                            colour = it.colour,
                            size = it.size,
                            sku7 = it.variantCode
                        )
                    },
                    product = details
                )
            }
        )
    }
}
