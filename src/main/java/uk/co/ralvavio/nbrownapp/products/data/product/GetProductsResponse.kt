/*
 * Moshi-parsed top-level response that holds a required list of ProductDetails under the JSON key
 * products.
 */
package uk.co.ralvavio.nbrownapp.products.data.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetProductsResponse(
    @Json(name = "products")
    val products: List<ProductDetails>
) {
    companion object GetProductsResponseCompanion
}
