/*
 * Body for updateItemInWishlist: it names the site, product and offer, the current option code
 * (which may be null), and the required new option code sent as modifiedProductOptionNo.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku5

@JsonClass(generateAdapter = true)
class UpdateItemInWishlistRequest(
    @Json(name = "siteId") val siteId: String,
    @Json(name = "productNo") val sku5: Sku5,
    @Json(name = "offerNumber") val offerNumber: Int,
    @Json(name = "productOptionNo") val optionCode: String?,
    @Json(name = "modifiedProductOptionNo") val newOptionCode: String,
)
