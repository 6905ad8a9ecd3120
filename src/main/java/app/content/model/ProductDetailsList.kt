/*
 * Gson model for a list of products; a missing "products" field keeps the empty-list default.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class ProductDetailsList(
    @SerializedName("products")
    val products: List<ProductDetailsObject> = emptyList()
) {
    override fun toString(): String {
        return "ProductDetailsListObject(products=$products)"
    }
}
