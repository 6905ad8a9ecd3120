/*
 * Maps product details to one product per size, named by that size. Only the first variant listed
 * for each size is kept, so its stock and sale flags alone decide which product type is built.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

class VariantProductsProvider(private val details: ProductDetails) : () -> Collection<BaseProduct> {
    override fun invoke(): Collection<BaseProduct> =
        details.variants.distinctBy { it.size }.map {
            // Out of stock is checked first, so an out-of-stock sale item is a BasicProduct; an
            // in-stock variant with onSale true but wasPrice null becomes a plain PricedProduct.
            when {
                it.isOos -> BasicProduct(it.sku7, it.size)
                it.onSale && it.wasPrice != null ->
                    SalePricedProduct(
                        it.sku7,
                        it.size,
                        it.price,
                        details.currency,
                        it.wasPrice!!
                    )
                else -> PricedProduct(it.sku7, it.size, it.price, details.currency)
            }
        }
}
