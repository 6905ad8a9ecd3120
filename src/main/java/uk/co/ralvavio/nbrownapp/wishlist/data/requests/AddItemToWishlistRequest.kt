/*
 * Body for addItemToWishlist: a site, an optional target wishlist id, and the products to add,
 * each under the service's JSON key.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class AddItemToWishlistRequest(
    @Json(name = "wishlistId") val wishlistId: String?,
    @Json(name = "siteId") val siteId: String,
    @Json(name = "products") val products: List<Product>,
) {
    /**
     * One product line; quantity is 1 when the caller or the JSON leaves it out.
     */
    @JsonClass(generateAdapter = true)
    class Product(
        @Json(name = "productNo") val sku5: Sku5,
        @Json(name = "productOptionNo") val optionCode: String?,
        @Json(name = "quantity") val quantity: Int = 1,
        @Json(name = "offerNumber") val offerNumber: Int,
    )
}
