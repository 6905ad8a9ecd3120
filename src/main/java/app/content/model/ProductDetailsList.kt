package app.content.model

import vf.c_2

/**
 * Products default to an empty list, so callers can iterate without a null check.
 */
data class ProductDetailsList(
    @c_2("products")
    val products: List<ProductDetailsObject> = emptyList()
) {
    override fun toString(): String {
        return "ProductDetailsListObject(products=$products)"
    }
}
