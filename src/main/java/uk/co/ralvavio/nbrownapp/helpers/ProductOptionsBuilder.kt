package uk.co.ralvavio.nbrownapp.helpers

import logging.Logger2
import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant
import uk.co.ralvavio.nbrownapp.network.objects.images.ImageRequestFactory
import uk.co.ralvavio.nbrownapp.network.repositories.RepositoryAccessor
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.SizeColourOption

class ProductOptionsBuilder {

    companion object {

        /**
         * Returns ceil(n / limit) - 1, which is the number of pages after the first. With limit
         * 30: 30 items → 0, 31 → 1, 60 → 1, 65 → 2. An empty list gives 0.
         */
        fun countPages(sku5s: List<String>): Int {
            if (sku5s.isEmpty())
                return 0

            val totalItems = sku5s.size
            // The value is truncated to Int. Anything below 1 falls back to 30, which also avoids
            // modulo by zero.
            val pageLimit = RepositoryAccessor.getRepository().getDouble("productApiPageLimit").toInt().takeIf {
                it >= 1
            } ?: 30
            val f = totalItems % pageLimit
            val lastPageFull = if (f == 0) 1 else 0
            val base = totalItems - f
            return ((base / pageLimit) - lastPageFull)
        }

        /**
         * Creates a SizeColourOption for each size available in the selected variant's colour,
         * marking the one that matches the selected size.
         */
        fun buildSizeOptions(
            selectedSize: String?,
            selectedVariant: ProductVariant,
            product: ProductDetailsObject
        ): List<SizeColourOption> {
            // A selected variant with no size yields no options at all.
            if (selectedVariant.size.isNullOrEmpty()) {
                return emptyList()
            }

            // Without a colour on the selection, variants of every colour are offered.
            val productVariantsOfSelectedColour =
                if (selectedVariant.colour.isNullOrEmpty()) {
                    product.variants
                } else {
                    product.variants.filter {
                        it.colour == selectedVariant.colour
                    }
                }

            val sizeOptions =
                productVariantsOfSelectedColour.filterNot {
                    // These placeholder sizes are matched case-insensitively and never shown as
                    // options. A null size matches neither.
                    it.size.equals("NO SIZE", ignoreCase = true) or
                            it.size.equals("ONE SIZE", ignoreCase = true)
                }.sortedWith(VariantSizeComparator(product))

            // A variant counts as selected only when its size is non-empty and equals
            // selectedSize. Size options carry no image, hence the empty string.
            return sizeOptions.map { productVariant ->
                SizeColourOption(
                    productVariant.outOfStockNotReturning == true,
                    productVariant.size ?: "",
                    "",
                    productVariant.size.isNullOrEmpty().not() &&
                            productVariant.size == selectedSize,
                    productVariant.price,
                    productVariant.wasPrice
                )
            }
        }

    }//END COMPANION

    private val imageUrlBuilder = ImageRequestFactory.create()

    /**
     * Creates a SizeColourOption for each colour of the product, marking colours
     * that have no available variant.
     */
    fun buildColourOptions(product: ProductDetailsObject): ArrayList<SizeColourOption> {
        // A null colourOptions list gives an empty result.
        val colours = product.colourOptions?.filterNot {
            it.equals("NO COLOUR", ignoreCase = true)
        }

        // iterate through colours, and find the first matching variant
        // which is in stock
        val colourOptions = ArrayList<SizeColourOption>()
        colours?.forEach { colour ->
            val firstVariant = product.variants.firstOrNull {
                it.colour == colour && it.outOfStockNotReturning != true
            }
            // the image comes from the first variant in this colour, whatever its stock
            val selectedVariant = product.variants.firstOrNull {
                it.colour == colour
            }

            // Colours with no variant at all are skipped rather than shown.
            if (selectedVariant == null) {
                Logger2.d( "colour option does not have a matching variant for this product")
                return@forEach
            }

            // The first argument is true when every variant of this colour is
            // outOfStockNotReturning. The image width is 80% of width, for example 1000 → 800.
            colourOptions.add(
                SizeColourOption(
                    (firstVariant == null),
                    colour,
                    selectedVariant.variantImage?.heroImage?.let {
                        imageUrlBuilder.pickSizedUrl(
                            (imageUrlBuilder.width * 0.80).toInt(),
                            it
                        )
                    }
                )
            )
        }
        return colourOptions;
    }
}
