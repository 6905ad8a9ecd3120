/*
 * Body for removeItemFromWishlist, naming the site and one product line; quantity is 0 when not
 * supplied, unlike the add request's default of 1.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class RemoveItemFromWishlistRequest(
    @Json(name = "siteId") val siteId: String,
    @Json(name = "productNo") val sku5: Sku5,
    @Json(name = "productOptionNo") val productOptionNo: String?,
    @Json(name = "quantity") val quantity: Int = 0,
    @Json(name = "offerNumber") val offerNumber: Int,
)
