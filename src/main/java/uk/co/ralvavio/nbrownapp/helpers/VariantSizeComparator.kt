/*
 * Orders variants by where their size first appears in the product's colourSizes. A size absent
 * from it gets index -1 and so sorts before every listed size, and equal positions compare as 0.
 */
package uk.co.ralvavio.nbrownapp.helpers

import app.content.model.ProductDetailsObject
import app.content.model.ProductVariant

internal class VariantSizeComparator(private val product: ProductDetailsObject) :
    Comparator<ProductVariant> {
    override fun compare(o1: ProductVariant, o2: ProductVariant): Int {
        return product.colourSizes.indexOf(
            o1.size
        ).compareTo(
            product.colourSizes.indexOf(
                o2.size
            )
        )
    }
}
